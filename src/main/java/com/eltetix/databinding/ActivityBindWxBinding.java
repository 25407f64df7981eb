/*
 * Binds the activity_bind_wx layout. inflate creates the tree and passes its root to bind, which
 * finds the btn_save button and the iv_code image and keeps them with the LinearLayout root.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityBindWxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSave;

  public final ImageView ivCode;

  private ActivityBindWxBinding(LinearLayout rootView, Button btnSave, ImageView ivCode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivCode = ivCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBindWxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBindWxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With false here, parent only supplies layout parameters, and the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBindWxBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new ActivityBindWxBinding((LinearLayout) rootView, btnSave, ivCode);
    }
    // This is reached only by a break, with id still set to the lookup that returned null.
    // getResourceName turns that ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
