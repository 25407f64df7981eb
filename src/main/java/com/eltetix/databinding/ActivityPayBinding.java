/*
 * Binds the activity_pay layout's RelativeLayout root and eight child views, among them a Button,
 * two CheckBoxes and a Toolbar, to typed final fields. Both inflate methods inflate the layout and
 * pass its root to bind. bind looks up the children in a fixed order and either builds the binding
 * or throws NullPointerException naming the first id it did not find.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

/**
 * A view binding class for the layout file activity_pay.xml.
 */
public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox checkAli;

  @NonNull
  public final CheckBox checkWecat;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the AndroidX Toolbar, so the view with the toolbar id must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPaynum;

  @NonNull
  public final TextView tvTitle;

  private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull CheckBox checkAli, @NonNull CheckBox checkWecat, @NonNull ImageView ivBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvDetail, @NonNull TextView tvPaynum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.checkAli = checkAli;
    this.checkWecat = checkWecat;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.tvPaynum = tvPaynum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself; attaching, when asked,
    // is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // A null from any lookup breaks out of this block to the throw, so the reported id is the
    // first missing one in lookup order, which starts with btn_pay.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = (Button) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.check_ali;
      CheckBox checkAli = (CheckBox) rootView.findViewById(id);
      if (checkAli == null) {
        break missingId;
      }

      id = R.id.check_wecat;
      CheckBox checkWecat = (CheckBox) rootView.findViewById(id);
      if (checkWecat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_paynum;
      TextView tvPaynum = (TextView) rootView.findViewById(id);
      if (tvPaynum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPayBinding((RelativeLayout) rootView, btnPay, checkAli, checkWecat, ivBack,
          toolbar, tvDetail, tvPaynum, tvTitle);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
