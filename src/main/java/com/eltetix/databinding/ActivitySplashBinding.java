/*
 * Binds the activity_splash layout to six required views under a RelativeLayout root: a CheckBox,
 * an ImageView, three LinearLayouts and a TextView. inflate builds the views from the layout
 * resource and hands the root to bind. bind fetches each child by ID in field order and constructs
 * the binding only if all six exist, so the public fields are never null.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final TextView tvPolicy;

  /**
   * bind is the only caller, after all six lookups returned non-null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkAgreement, @NonNull ImageView ivBg, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llVisitor, @NonNull LinearLayout llWeixin, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.checkAgreement = checkAgreement;
    this.ivBg = ivBg;
    this.llLogin = llLogin;
    this.llVisitor = llVisitor;
    this.llWeixin = llWeixin;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout root rather than the parent, which bind needs.
    // If attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The search stops at the first null. If check_agreement is missing, the message names it even
    // when ll_login or tv_policy are absent too.
    missingId: {
      id = R.id.check_agreement;
      CheckBox checkAgreement = rootView.findViewById(id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_visitor;
      LinearLayout llVisitor = rootView.findViewById(id);
      if (llVisitor == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException for any other root class, even after
      // every child was found.
      return new ActivitySplashBinding((RelativeLayout) rootView, checkAgreement, ivBg, llLogin,
          llVisitor, llWeixin, tvPolicy);
    }
    // The numeric ID is converted to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
