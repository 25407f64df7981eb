/*
 * Wraps the card_v layout, whose root is a RelativeLayout, and exposes five descendant views as
 * final fields. Every path goes through bind, which finds each child in a fixed order and fails on
 * the first one that is absent.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class CardVBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountOri;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private CardVBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountOri, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvAmount = tvAmount;
    this.tvAmountOri = tvAmountOri;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater; the manual addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.card_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labelled block with id set to the missing
    // view, which skips the constructor call.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_ori;
      TextView tvAmountOri = rootView.findViewById(id);
      if (tvAmountOri == null) {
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

      return new CardVBinding((RelativeLayout) rootView, llItem, tvAmount, tvAmountOri, tvTime,
          tvType);
    }
    // Reached only by a break; getResourceName turns the numeric id into a package:type/entry name
    // for the message, for example the ll_item entry if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
