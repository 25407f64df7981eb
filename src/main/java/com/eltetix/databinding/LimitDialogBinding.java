/*
 * Wraps the limit_dialog layout, whose root is a LinearLayout rather than a RelativeLayout,
 * together with the two LinearLayouts ll_buy and ll_share. bind finds them in that order and
 * throws, naming the first one missing. inflate and bind are the only ways to get an instance.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class LimitDialogBinding implements ViewBinding {
  /**
   * LinearLayout here, so bind casts the root to LinearLayout and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llShare;

  private LimitDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.llBuy = llBuy;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides the report: if both ll_buy and ll_share are missing, id still holds
    // R.id.ll_buy when the block exits, so only ll_buy is named.
    missingId: {
      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new LimitDialogBinding((LinearLayout) rootView, llBuy, llShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
