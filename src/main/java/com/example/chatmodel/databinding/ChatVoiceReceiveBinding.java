/*
 * Wraps the chat_voice_receive layout in a ViewBinding. It holds a LinearLayout bubble, a plain
 * View named dot, an avatar, a voice image, a progress bar and two text views. inflate creates the
 * tree and hands the root to bind. bind resolves the seven ids in order, stops at the first one
 * that cannot be found with a NullPointerException naming it, and otherwise fills the private
 * constructor. Unlike the text layouts, bubble here is typed as LinearLayout, so the layout's
 * bubble element must be one.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChatVoiceReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, not the RelativeLayout used in the text bindings. bind's cast fails if the
   * layout changes the element type without this field changing too.
   */
  @NonNull
  public final LinearLayout bubble;

  /**
   * Typed as plain View, so the layout can use any view class for dot without breaking bind.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final RoundedImageView ivUserhead;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  /**
   * Private so that every instance has passed bind's null checks.
   */
  private ChatVoiceReceiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubble,
      @NonNull View dot, @NonNull RoundedImageView ivUserhead, @NonNull ImageView ivVoice,
      @NonNull ProgressBar progressBar, @NonNull TextView timestamp,
      @NonNull TextView tvChatcontent) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.dot = dot;
    this.ivUserhead = ivUserhead;
    this.ivVoice = ivVoice;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the LinearLayout root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent-derived layout params.
   */
  @NonNull
  public static ChatVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment is handled separately so
    // bind always gets the root view itself rather than the parent.
    View root = inflater.inflate(R.layout.chat_voice_receive, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceReceiveBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = (LinearLayout) rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.dot;
      // No cast is needed because the field type is View. A missing dot still takes the break path
      // and names id/dot.
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      RoundedImageView ivUserhead = (RoundedImageView) rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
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

      // Runs only when all seven views were found. The root cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new ChatVoiceReceiveBinding((LinearLayout) rootView, bubble, dot, ivUserhead, ivVoice,
          progressBar, timestamp, tvChatcontent);
    }
    // Only the first missing id is reported. If iv_voice and timestamp are both gone, the message
    // names iv_voice because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
