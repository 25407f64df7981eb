/*
 * Binds the guard_config_item layout to typed references for its FrameLayout root, one
 * LinearLayout and three TextViews. Both inflate overloads build the view tree and pass it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up every child by id
 * and throws if one is absent, so each public field is non-null once an instance exists.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class GuardConfigItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDiamon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private GuardConfigItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvDiamon, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvDiamon = tvDiamon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false holds back
    // attaching so that only attachToParent decides; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.guard_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardConfigItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_diamon;
      TextView tvDiamon = rootView.findViewById(id);
      if (tvDiamon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new GuardConfigItemBinding((FrameLayout) rootView, llItem, tvDiamon, tvName, tvPrice);
    }
    // getResourceName turns the int id back into its package:type/entry name, so a missing tv_name
    // gives a readable message rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
