/*
 * Binds the activity_change_info layout. inflate builds a LinearLayout tree from it and passes the
 * root to bind. bind looks up an EditText, a back image and three TextViews, and stores them in
 * public final fields. An instance comes only from bind, so a caller never sees a holder with a
 * missing view.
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

public final class ActivityChangeInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etName;

  public final ImageView ivBack;

  public final TextView tvDown;

  public final TextView tvLimit;

  public final TextView tvTitle;

  private ActivityChangeInfoBinding(LinearLayout rootView, EditText etName, ImageView ivBack,
      TextView tvDown, TextView tvLimit, TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvDown = tvDown;
    this.tvLimit = tvLimit;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches here. The parent only supplies layout parameters, and addView below
   * attaches the root when attachToParent is true, which also means the parent must not be null
   * then.
   */
  public static ActivityChangeInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangeInfoBinding bind(View rootView) {
    int id;
    // The lookups stop at the first null in the order et_name, iv_back, tv_down, tv_limit,
    // tv_title. For example, a layout without tv_limit breaks with id equal to tv_limit, and
    // tv_title is never searched.
    missingId: {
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

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChangeInfoBinding((LinearLayout) rootView, etName, ivBack, tvDown,
          tvLimit, tvTitle);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
