/*
 * Holds typed references to the sent gift chat row: a LinearLayout root with an ImageView, a
 * timestamp TextView and a text TextView. inflate builds the row and passes the root to bind. bind
 * looks up each child and either returns a complete holder or throws naming the first missing id.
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

/**
 * This binding has no RoundedImageView field, unlike the other chat row bindings in this package,
 * so only the image, timestamp and text are reachable here.
 */
public final class ChatGiftSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvTxt;

  private ChatGiftSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView timestamp, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.timestamp = timestamp;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the row is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only gives the root layout params from it; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.chat_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGiftSendBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Order is iv_img, timestamp, tv_txt. If iv_img and timestamp are found but tv_txt is missing,
    // id holds tv_txt and the exception names it.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = rootView.findViewById(id);
      if (tvTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ChatGiftSendBinding((LinearLayout) rootView, ivImg, timestamp, tvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
