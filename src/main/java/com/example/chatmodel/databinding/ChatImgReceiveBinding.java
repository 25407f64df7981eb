/*
 * Binds the layout of a received image chat row: a LinearLayout root with a plain ImageView for
 * the picture, a RoundedImageView and a timestamp TextView. inflate creates the row and hands its
 * root to bind. bind verifies each child before constructing the holder, and callers reach the
 * views through the public fields.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChatImgReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain ImageView, while ivUserhead is a RoundedImageView; bind's lookups assign each
   * to its own type, so the layout's views must match.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RoundedImageView ivUserhead;

  @NonNull
  public final TextView timestamp;

  private ChatImgReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RoundedImageView ivUserhead, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImgReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImgReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is explicit below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_img_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImgReceiveBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups go iv_img, iv_userhead, timestamp. For example, with iv_img found and iv_userhead
    // missing, id is left as iv_userhead and the exception names it.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      RoundedImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ChatImgReceiveBinding((LinearLayout) rootView, ivImg, ivUserhead, timestamp);
    }
    // getResourceName expands the id into its full name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
