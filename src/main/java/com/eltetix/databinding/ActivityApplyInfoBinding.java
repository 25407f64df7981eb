/*
 * View binding for activity_apply_info. inflate builds the layout and passes it to bind, which
 * finds bar, btn_apply and iv_info and wraps bar in its own CommonTitleBarBinding. If any of these
 * views is missing, bind throws a NullPointerException that names the missing ID.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

/**
 * View binding for the activity_apply_info layout, with a LinearLayout root and the title bar included as bar.
 */
public final class ActivityApplyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding bar;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView ivInfo;

  private ActivityApplyInfoBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding bar,
      @NonNull Button btnApply, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnApply = btnApply;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params apply, and does any attaching as a
    // separate step below.
    View root = inflater.inflate(R.layout.activity_apply_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the missing view for
    // the error message below.
    missingId: {
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_bar = CommonTitleBarBinding.bind(bar);

      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityApplyInfoBinding((LinearLayout) rootView, binding_bar, btnApply, ivInfo);
    }
    // getResourceName gives the full package:type/name form, for example
    // "com.eltetix:id/btn_apply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
