/*
 * Binds the dynamic_header_view layout: a LinearLayout root holding three rounded images and nine
 * text views, in sets whose names carry no suffix, 2 or 3. inflate hands the inflated tree to
 * bind, which looks up all twelve children in a fixed order and builds the binding only if every
 * one exists. The fields are final and set once in the private constructor, so callers read views
 * straight from the fields and never search the tree again.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class DynamicHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final RoundedImageView ivImg2;

  @NonNull
  public final RoundedImageView ivImg3;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraise2;

  @NonNull
  public final TextView tvPraise3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  private DynamicHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImg,
      @NonNull RoundedImageView ivImg2, @NonNull RoundedImageView ivImg3, @NonNull TextView tvNum,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvPraise,
      @NonNull TextView tvPraise2, @NonNull TextView tvPraise3, @NonNull TextView tvTime,
      @NonNull TextView tvTime2, @NonNull TextView tvTime3) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvPraise = tvPraise;
    this.tvPraise2 = tvPraise2;
    this.tvPraise3 = tvPraise3;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only lends layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dynamic_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicHeaderViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order the views are listed, and id is reassigned before each one; if
    // tv_praise2 is missing, for example, the break happens with id equal to R.id.tv_praise2 and
    // the tv_praise3 and tv_time lookups are never tried.
    missingId: {
      id = R.id.iv_img;
      RoundedImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      RoundedImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      RoundedImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise2;
      TextView tvPraise2 = rootView.findViewById(id);
      if (tvPraise2 == null) {
        break missingId;
      }

      id = R.id.tv_praise3;
      TextView tvPraise3 = rootView.findViewById(id);
      if (tvPraise3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new DynamicHeaderViewBinding((LinearLayout) rootView, ivImg, ivImg2, ivImg3, tvNum,
          tvNum2, tvNum3, tvPraise, tvPraise2, tvPraise3, tvTime, tvTime2, tvTime3);
    }
    // getResourceName yields the full resource name of the missing ID, for example one ending in
    // id/tv_praise2, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
