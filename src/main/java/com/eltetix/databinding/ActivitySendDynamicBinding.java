/*
 * Binds the activity_send_dynamic layout to nine required child views under a LinearLayout root,
 * including an EditText, a RecyclerView, a Switch and several TextViews. inflate turns the layout
 * resource into views and always finishes in bind. bind finds each child by ID in declaration
 * order and throws as soon as one is absent. Only a complete set of views reaches the private
 * constructor, so every public field is non-null for the life of the binding.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivitySendDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView rather than Button, so the view with ID btn_commit need only be a
   * TextView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Switch swSwitch;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSetPrice;

  /**
   * Called from bind alone, with every argument already checked against null.
   */
  private ActivitySendDynamicBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull EditText etContent, @NonNull FrameLayout flBack, @NonNull LinearLayout llTip,
      @NonNull RecyclerView recycler, @NonNull Switch swSwitch, @NonNull TextView tvLimit,
      @NonNull TextView tvPrice, @NonNull TextView tvSetPrice) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.flBack = flBack;
    this.llTip = llTip;
    this.recycler = recycler;
    this.swSwitch = swSwitch;
    this.tvLimit = tvLimit;
    this.tvPrice = tvPrice;
    this.tvSetPrice = tvSetPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller must attach getRoot() wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, LayoutInflater would return the parent instead of the new view. Passing false
    // keeps bind working on the layout's own root, and any attaching happens just below.
    View root = inflater.inflate(R.layout.activity_send_dynamic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with null parent throws
      // NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups stop at the first null, in the order below. With fl_back and tv_price both missing,
    // btn_commit and et_content are found, fl_back fails, and only fl_back appears in the message.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sw_switch;
      // The field type is the platform android.widget.Switch. A view under sw_switch whose class
      // does not extend it fails the cast on this assignment.
      Switch swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_set_price;
      TextView tvSetPrice = rootView.findViewById(id);
      if (tvSetPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type throws ClassCastException
      // only after all nine children were found.
      return new ActivitySendDynamicBinding((LinearLayout) rootView, btnCommit, etContent, flBack,
          llTip, recycler, swSwitch, tvLimit, tvPrice, tvSetPrice);
    }
    // Converts the failing numeric ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
