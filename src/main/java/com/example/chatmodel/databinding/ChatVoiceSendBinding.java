/*
 * Wraps the chat_voice_send layout in a ViewBinding. It stores its seven child views, two of them
 * ImageViews (iv_voice and msg_status) beside a progress bar and two text views, under a
 * LinearLayout root. The inflate overloads inflate detached, optionally attach to the given
 * parent, and then defer to bind. bind looks each id up in a fixed order and throws a
 * NullPointerException naming the first missing one. When all are found, it builds the unchanging
 * holder.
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

public final class ChatVoiceSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a LinearLayout in the layout, matching the cast in bind.
   */
  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final RoundedImageView ivUserhead;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  /**
   * Only called from bind, with every reference already null-checked and cast.
   */
  private ChatVoiceSendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubble,
      @NonNull RoundedImageView ivUserhead, @NonNull ImageView ivVoice,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar, @NonNull TextView timestamp,
      @NonNull TextView tvChatcontent) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.ivVoice = ivVoice;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
  }

  /**
   * Returns the same LinearLayout bind was given, already typed, so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not turned into layout params, and the
   * caller sets them when adding the view.
   */
  @NonNull
  public static ChatVoiceSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the root itself. That is what bind needs,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.chat_voice_send, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceSendBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Checks bubble, iv_userhead, iv_voice, msg_status, progress_bar, timestamp and tv_chatcontent
    // in that order, and the first null decides the reported id.
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = (LinearLayout) rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      RoundedImageView ivUserhead = (RoundedImageView) rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      // iv_voice and msg_status are both ImageView, so swapping their element types in the layout
      // would still pass the casts.
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = (ImageView) rootView.findViewById(id);
      if (msgStatus == null) {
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

      // Reached with all seven views present. It fails with ClassCastException only if the root is
      // not a LinearLayout.
      return new ChatVoiceSendBinding((LinearLayout) rootView, bubble, ivUserhead, ivVoice,
          msgStatus, progressBar, timestamp, tvChatcontent);
    }
    // With msg_status and progress_bar both missing, id is msg_status here, since that lookup runs
    // first and breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
