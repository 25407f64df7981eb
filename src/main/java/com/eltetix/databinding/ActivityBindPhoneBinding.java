/*
 * Gives typed access to the views of the activity_bind_phone layout. inflate builds the view tree
 * from that layout, attaches it to a parent if asked, and then hands the root to bind. bind finds
 * the five child views by ID and keeps them, with the LinearLayout root, in final fields. Callers
 * use getRoot as the content view and read the public fields, so they need no further lookups.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etCard;

  public final EditText etName;

  public final ImageView ivBack;

  public final TextView tvDown;

  public final TextView tvTitle;

  private ActivityBindPhoneBinding(LinearLayout rootView, EditText etCard, EditText etName,
      ImageView ivBack, TextView tvDown, TextView tvTitle) {
    this.rootView = rootView;
    this.etCard = etCard;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvDown = tvDown;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so inflation can take layout parameters from it, and attaching
    // stays false. The addView below does the attaching, so calling with attachToParent true and a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBindPhoneBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID that
    // returned null. Only the first missing view, in the order et_card, et_name, iv_back, tv_down,
    // tv_title, is reported.
    missingId: {
      id = R.id.et_card;
      EditText etCard = rootView.findViewById(id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etCard, etName, ivBack, tvDown,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
