/*
 * Binds the activity_cash layout, whose root is a RelativeLayout holding ten looked-up children:
 * two RelativeLayouts, an EditText for the amount, a back image and six TextViews. inflate creates
 * the tree and optionally attaches it, then bind resolves every child by ID. bind fails on the
 * first absent child and otherwise returns a holder whose public final fields point at those
 * views. Callers set getRoot as the content view and then work through the fields.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityCashBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout btnCash;

  public final EditText etCashAmount;

  public final ImageView ivBack;

  public final RelativeLayout rlStart;

  public final TextView tvGuanli;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final TextView tvToAmount;

  public final TextView tvTotal;

  public final TextView tvYuAmount;

  private ActivityCashBinding(RelativeLayout rootView, RelativeLayout btnCash,
      EditText etCashAmount, ImageView ivBack, RelativeLayout rlStart, TextView tvGuanli,
      TextView tvSubtitle, TextView tvTitle, TextView tvToAmount, TextView tvTotal,
      TextView tvYuAmount) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.etCashAmount = etCashAmount;
    this.ivBack = ivBack;
    this.rlStart = rlStart;
    this.tvGuanli = tvGuanli;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvToAmount = tvToAmount;
    this.tvTotal = tvTotal;
    this.tvYuAmount = tvYuAmount;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the concrete root type without a
   * cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by the addView call below and not by inflate, which uses parent
    // only for layout parameters. With attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCashBinding bind(View rootView) {
    int id;
    // The ten lookups run in field order, from btn_cash through tv_yu_amount. id is reassigned
    // before each search, so when, say, tv_total is missing, the break leaves id equal to tv_total
    // and the lookup of tv_yu_amount never runs.
    missingId: {
      id = R.id.btn_cash;
      // btn_cash is typed as a RelativeLayout, so the view with this ID must be a RelativeLayout
      // or the assignment throws ClassCastException.
      RelativeLayout btnCash = rootView.findViewById(id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.et_cash_amount;
      EditText etCashAmount = rootView.findViewById(id);
      if (etCashAmount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = rootView.findViewById(id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.tv_guanli;
      TextView tvGuanli = rootView.findViewById(id);
      if (tvGuanli == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_amount;
      TextView tvToAmount = rootView.findViewById(id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_yu_amount;
      TextView tvYuAmount = rootView.findViewById(id);
      if (tvYuAmount == null) {
        break missingId;
      }

      // Construction happens only when every lookup returned a view. The root must be a
      // RelativeLayout for this cast to pass.
      return new ActivityCashBinding((RelativeLayout) rootView, btnCash, etCashAmount, ivBack,
          rlStart, tvGuanli, tvSubtitle, tvTitle, tvToAmount, tvTotal, tvYuAmount);
    }
    // The resource name is built from the ID that failed, and it becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
