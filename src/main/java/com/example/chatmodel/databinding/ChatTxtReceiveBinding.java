/*
 * Wraps the chat_txt_receive layout in a ViewBinding that looks up its five child views once and
 * keeps them in public final fields. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required id under that root and throws a NullPointerException
 * naming the first one that is absent. Otherwise it builds the holder through the private
 * constructor, and getRoot hands back the top LinearLayout.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChatTxtReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final RoundedImageView ivUserhead;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvUserid;

  /**
   * Private, so instances only come from bind, which has already checked each argument against
   * null.
   */
  private ChatTxtReceiveBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull RoundedImageView ivUserhead, @NonNull TextView timestamp,
      @NonNull TextView tvChatcontent, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
    this.tvUserid = tvUserid;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root element's layout_ attributes, so whoever
   * adds the root later must give it layout params.
   */
  @NonNull
  public static ChatTxtReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTxtReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent here only supplies layout params for the root,
    // and attaching is done by hand below so bind receives the same root either way.
    View root = inflater.inflate(R.layout.chat_txt_receive, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTxtReceiveBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = (RelativeLayout) rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      RoundedImageView ivUserhead = (RoundedImageView) rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = (TextView) rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = (TextView) rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout, for example when bind is given a child instead of the
      // layout root.
      return new ChatTxtReceiveBinding((LinearLayout) rootView, bubble, ivUserhead, timestamp,
          tvChatcontent, tvUserid);
    }
    // Reached only through a break, so id holds the lookup that failed. If timestamp and tv_userid
    // are both absent, the message names timestamp because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
