/*
 * Binds the incom_history_item layout to typed references for its LinearLayout root, one ImageView
 * and four TextViews. Both inflate overloads build the tree and pass it to bind, which is also
 * public for views inflated elsewhere. bind checks all five children by id in order and stops at
 * the first absent one with a NullPointerException naming it, so an instance exists only when
 * every field holds a view.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class IncomHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance, and each argument has been null-checked
   * there.
   */
  private IncomHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDiamond, @NonNull TextView tvFrom, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDiamond = tvDiamond;
    this.tvFrom = tvFrom;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left detached, so it carries no layout params until
    // a container gives it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its type decide the root's layout params, while false keeps attaching
    // under attachToParent's control.
    View root = inflater.inflate(R.layout.incom_history_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // Each lookup searches the root and its descendants, and the assignment fixes the view type
      // that the layout must supply.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new IncomHistoryItemBinding((LinearLayout) rootView, ivIcon, tvDiamond, tvFrom, tvTime,
          tvType);
    }
    // Since id holds the first id whose lookup came back null, a missing tv_time yields one
    // message naming tv_time, even if tv_type is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
