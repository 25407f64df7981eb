/*
 * Binds the layout of a sent audio-call chat row: a LinearLayout root holding a RelativeLayout
 * bubble, a RoundedImageView, a status ImageView, a ProgressBar, a timestamp and a content
 * TextView. inflate creates the row and passes its root to bind. bind confirms that each child
 * exists before building the holder. A failed check ends in an exception instead of a partly
 * filled holder.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChatAudiocallSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final RoundedImageView ivUserhead;

  /**
   * This field and progressBar appear in this row's binding and not in
   * ChatAudiocallReceiveBinding, so code that handles both rows must not assume either field
   * exists on the receive binding.
   */
  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  /**
   * The constructor is private; bind is the only caller, and it passes the views in the same order
   * as the fields.
   */
  private ChatAudiocallSendBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull RoundedImageView ivUserhead, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull TextView timestamp,
      @NonNull TextView tvChatcontent) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudiocallSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAudiocallSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.chat_audiocall_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAudiocallSendBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups go bubble, iv_userhead, msg_status, progress_bar, timestamp, tv_chatcontent. For
    // example, if progress_bar is absent, id still holds it when the block is left, so the message
    // names progress_bar even if later views are also missing.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      RoundedImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and fails with ClassCastException otherwise.
      return new ChatAudiocallSendBinding((LinearLayout) rootView, bubble, ivUserhead, msgStatus,
          progressBar, timestamp, tvChatcontent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resource name. A caller that
    // catches it can tell which child the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
