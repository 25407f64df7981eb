/*
 * Binds the activity_change_sign layout, a LinearLayout root with an EditText, a back image and a
 * tv_down TextView. inflate creates the tree and bind resolves the three views, throwing on the
 * first one it cannot find.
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

public final class ActivityChangeSignBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etName;

  public final ImageView ivBack;

  public final TextView tvDown;

  /**
   * The constructor is private, so an instance is made only by bind after all three lookups
   * succeed, and no field is null.
   */
  private ActivityChangeSignBinding(LinearLayout rootView, EditText etName, ImageView ivBack,
      TextView tvDown) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvDown = tvDown;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChangeSignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens separately through addView
    // below.
    View root = inflater.inflate(R.layout.activity_change_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangeSignBinding bind(View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its search, so a failed search leaves that ID for the
      // message after the block.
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

      // The root must be a LinearLayout for this cast to pass.
      return new ActivityChangeSignBinding((LinearLayout) rootView, etName, ivBack, tvDown);
    }
    // This is reached only by a break, and id names the first of et_name, iv_back or tv_down that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
