/*
 * Binds the layout_send_message_bar resource to typed final fields: a LinearLayout root with an
 * EditText, two ImageViews and two TextViews. inflate produces the root and hands it to bind,
 * which searches five ids in order and returns a binding only when each one is present. The first
 * absent id raises NullPointerException.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;

public final class LayoutSendMessageBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final EditText sendEdt;

  @NonNull
  public final TextView sendVoiceBtn;

  @NonNull
  public final ImageView voiceSwitch;

  private LayoutSendMessageBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView plusIv,
      @NonNull TextView sendBtn, @NonNull EditText sendEdt, @NonNull TextView sendVoiceBtn,
      @NonNull ImageView voiceSwitch) {
    this.rootView = rootView;
    this.plusIv = plusIv;
    this.sendBtn = sendBtn;
    this.sendEdt = sendEdt;
    this.sendVoiceBtn = sendVoiceBtn;
    this.voiceSwitch = voiceSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added to parent once
    // below, after the parent has supplied layout params.
    View root = inflater.inflate(R.layout.layout_send_message_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendMessageBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each search, so after an early break it holds the first id not
    // found. The order is plus_iv, send_btn, send_edt, send_voice_btn, voice_switch.
    missingId: {
      id = R.id.plus_iv;
      ImageView plusIv = (ImageView) rootView.findViewById(id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = (TextView) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_edt;
      EditText sendEdt = (EditText) rootView.findViewById(id);
      if (sendEdt == null) {
        break missingId;
      }

      id = R.id.send_voice_btn;
      TextView sendVoiceBtn = (TextView) rootView.findViewById(id);
      if (sendVoiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_switch;
      ImageView voiceSwitch = (ImageView) rootView.findViewById(id);
      if (voiceSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutSendMessageBarBinding((LinearLayout) rootView, plusIv, sendBtn, sendEdt,
          sendVoiceBtn, voiceSwitch);
    }
    // The resource name of the failing id, such as the one for send_edt, is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
