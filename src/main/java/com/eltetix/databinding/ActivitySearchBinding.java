/*
 * Binds the activity_search layout, exposing its eleven required child views as public final
 * fields next to the LinearLayout root. These include the search button, the text field, a result
 * LinearLayout and its image and text views. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind looks up each child by ID in a fixed order and calls the
 * private constructor only when every one is present. A binding therefore either holds all the
 * views or is not created at all.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the exact view that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final ImageView ivRenzhen;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvType;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etContent, @NonNull RoundedImageView ivImg, @NonNull ImageView ivRenzhen,
      @NonNull LinearLayout llResult, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvName, @NonNull TextView tvResult, @NonNull TextView tvSign,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etContent = etContent;
    this.ivImg = ivImg;
    this.ivRenzhen = ivRenzhen;
    this.llResult = llResult;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvSign = tvSign;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_*
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done separately
    // so the returned view stays the layout root; a null parent with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // findViewById searches the whole tree below rootView, and the lookups run in field order. For
    // example, if et_content and tv_age are both absent, btn_search is found, et_content returns
    // null, and only et_content is reported. tv_age surfaces on a later call, once et_content
    // exists.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The generic findViewById result is cast to RoundedImageView on assignment. A view of
      // another class under iv_img throws ClassCastException here rather than taking the
      // missing-ID path.
      RoundedImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_renzhen;
      ImageView ivRenzhen = rootView.findViewById(id);
      if (ivRenzhen == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eleven lookups pass, so a root of another
      // type throws ClassCastException at this point.
      return new ActivitySearchBinding((LinearLayout) rootView, btnSearch, etContent, ivImg,
          ivRenzhen, llResult, tvAge, tvArea, tvName, tvResult, tvSign, tvType);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name ending in id/ and the entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
