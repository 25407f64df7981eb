/*
 * Binds the charge_history_item layout: a LinearLayout root with five TextView children held as
 * public final fields. Callers inflate through the static factories or bind an existing view, and
 * both paths end in bind. bind checks every child before it constructs the holder, so a returned
 * instance has no null fields.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ChargeHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChargeAmount;

  @NonNull
  public final TextView tvChargeDes;

  @NonNull
  public final TextView tvChargeTime;

  @NonNull
  public final TextView tvChargeWay;

  /**
   * Looked up through R.id.tv_time, an ID that other layouts also use; findViewById searches only
   * this root's own subtree, so views from those other layouts are never picked up.
   */
  @NonNull
  public final TextView tvTime;

  private ChargeHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChargeAmount, @NonNull TextView tvChargeDes,
      @NonNull TextView tvChargeTime, @NonNull TextView tvChargeWay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvChargeAmount = tvChargeAmount;
    this.tvChargeDes = tvChargeDes;
    this.tvChargeTime = tvChargeTime;
    this.tvChargeWay = tvChargeWay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.charge_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and only the first absent ID is reported even when several are
      // missing.
      id = R.id.tv_charge_amount;
      TextView tvChargeAmount = rootView.findViewById(id);
      if (tvChargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_charge_des;
      TextView tvChargeDes = rootView.findViewById(id);
      if (tvChargeDes == null) {
        break missingId;
      }

      id = R.id.tv_charge_time;
      TextView tvChargeTime = rootView.findViewById(id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_charge_way;
      TextView tvChargeWay = rootView.findViewById(id);
      if (tvChargeWay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All five children were found at this point; the root cast throws a ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ChargeHistoryItemBinding((LinearLayout) rootView, tvChargeAmount, tvChargeDes,
          tvChargeTime, tvChargeWay, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
