/*
 * Binds the views of the edit_send_layout resource to typed final fields. The root is a
 * LinearLayout holding one EditText, three ImageViews and two TextViews. Both inflate overloads
 * pass the inflated root to bind, which looks up each child id in turn and builds an instance only
 * when all six are found.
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

public final class EditSendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView voiceBtn;

  @NonNull
  public final ImageView voiceSwitch;

  private EditSendLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivPlus, @NonNull TextView sendBtn,
      @NonNull TextView voiceBtn, @NonNull ImageView voiceSwitch) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.ivEmoji = ivEmoji;
    this.ivPlus = ivPlus;
    this.sendBtn = sendBtn;
    this.voiceBtn = voiceBtn;
    this.voiceSwitch = voiceSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated on its own and its XML layout_
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and the
    // root is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSendLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before searching. After an early break, id therefore names the first
    // absent view in the order edit_content, iv_emoji, iv_plus, send_btn, voice_btn, voice_switch.
    missingId: {
      id = R.id.edit_content;
      EditText editContent = (EditText) rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = (ImageView) rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = (ImageView) rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = (TextView) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      TextView voiceBtn = (TextView) rootView.findViewById(id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_switch;
      ImageView voiceSwitch = (ImageView) rootView.findViewById(id);
      if (voiceSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new EditSendLayoutBinding((LinearLayout) rootView, editContent, ivEmoji, ivPlus,
          sendBtn, voiceBtn, voiceSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
