/*
 * Binds the payment-method layout: a pay button and two CheckBoxes under a LinearLayout root.
 * inflate creates the tree and optionally attaches it. bind then resolves btn_pay, check_ali and
 * check_wecat in that order and fails on the first one absent. Nothing in this class ties the two
 * CheckBoxes together.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class PayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox checkAli;

  @NonNull
  public final CheckBox checkWecat;

  private PayWayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull CheckBox checkAli, @NonNull CheckBox checkWecat) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.checkAli = checkAli;
    this.checkWecat = checkWecat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_way, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If btn_pay and check_ali resolve but check_wecat does not, the block exits with id set to
      // R.id.check_wecat and the exception names it.
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.check_ali;
      CheckBox checkAli = rootView.findViewById(id);
      if (checkAli == null) {
        break missingId;
      }

      id = R.id.check_wecat;
      CheckBox checkWecat = rootView.findViewById(id);
      if (checkWecat == null) {
        break missingId;
      }

      // The root cast requires the layout to have a LinearLayout root.
      return new PayWayBinding((LinearLayout) rootView, btnPay, checkAli, checkWecat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
