/*
 * Binds the dynamic_item_new layout: a RelativeLayout root with one rounded image and num, praise
 * and time text views. inflate feeds the inflated tree to bind, which resolves the four children
 * in field order and builds the binding only when all are found. The first absent child ends the
 * lookup with an exception naming it.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class DynamicItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTime;

  private DynamicItemNewBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivImg,
      @NonNull TextView tvNum, @NonNull TextView tvPraise, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvNum = tvNum;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of the parent; a given parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.dynamic_item_new, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemNewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first null: if tv_num is missing, id holds R.id.tv_num at the break, and
    // neither tv_praise nor tv_time is searched.
    missingId: {
      id = R.id.iv_img;
      RoundedImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and otherwise throws ClassCastException.
      return new DynamicItemNewBinding((RelativeLayout) rootView, ivImg, tvNum, tvPraise, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
