/*
 * Binds the activity_call_setting layout, which has a back image, two RelativeLayout rows, a
 * Switch and three TextViews under a LinearLayout root. inflate creates the tree, attaches it to
 * the parent if asked, and passes the root to bind. bind resolves the seven views in a fixed order
 * and builds the holder only when every lookup succeeds. An instance can only be built there, so
 * each public field refers to a real view.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityCallSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final RelativeLayout rlDynamicPrice;

  public final RelativeLayout rlPrice;

  public final Switch swSwitch;

  public final TextView tvDnamicPrice;

  public final TextView tvPrice;

  public final TextView tvTitle;

  private ActivityCallSettingBinding(LinearLayout rootView, ImageView ivBack,
      RelativeLayout rlDynamicPrice, RelativeLayout rlPrice, Switch swSwitch,
      TextView tvDnamicPrice, TextView tvPrice, TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlDynamicPrice = rlDynamicPrice;
    this.rlPrice = rlPrice;
    this.swSwitch = swSwitch;
    this.tvDnamicPrice = tvDnamicPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCallSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCallSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout parameters, and addView below
    // attaches the root when the caller asks.
    View root = inflater.inflate(R.layout.activity_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCallSettingBinding bind(View rootView) {
    int id;
    // The lookups run in field order and stop at the first null. For example, if both rl_price and
    // tv_title are absent, the break happens with id equal to rl_price, so only rl_price appears
    // in the exception message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_price;
      RelativeLayout rlDynamicPrice = rootView.findViewById(id);
      if (rlDynamicPrice == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.sw_switch;
      // The generic findViewById result is cast to Switch at this assignment, so a view with this
      // ID of another type throws ClassCastException instead of giving null.
      Switch swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_dnamic_price;
      TextView tvDnamicPrice = rootView.findViewById(id);
      if (tvDnamicPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Construction happens only after all seven checks pass. The root must be a LinearLayout or
      // the cast fails.
      return new ActivityCallSettingBinding((LinearLayout) rootView, ivBack, rlDynamicPrice,
          rlPrice, swSwitch, tvDnamicPrice, tvPrice, tvTitle);
    }
    // id names the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
