/*
 * Binds the activity_photo_preview layout to a RelativeLayout root and fourteen typed child views,
 * including a ViewPager and several LinearLayout groups with their icons and labels. Callers get
 * an instance either from inflate, which inflates the layout and then calls bind, or by passing an
 * existing root to bind. bind looks up each child in a fixed order and returns a binding only if
 * all are present. On the first missing view it throws NullPointerException carrying that view's
 * resource name, so no partly filled binding is ever returned.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.eltetix.R;

/**
 * A view binding class for the layout file activity_photo_preview.xml.
 */
public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the view with the btn_paycard id only needs to be a TextView or a
   * subclass; a Button qualifies because Button extends TextView.
   */
  @NonNull
  public final TextView btnPaycard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPraise;

  /**
   * An AndroidX ViewPager; the cast in bind fails if the layout puts a different pager class under
   * this id.
   */
  @NonNull
  public final ViewPager photo;

  @NonNull
  public final TextView tvCommont;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTiptitle;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * Private so that the only way to build an instance is through bind, after every view has been
   * found.
   */
  private ActivityPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPaycard, @NonNull ImageView ivBack, @NonNull ImageView ivGift,
      @NonNull ImageView ivLike, @NonNull LinearLayout llGift, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llPraise, @NonNull ViewPager photo, @NonNull TextView tvCommont,
      @NonNull TextView tvGift, @NonNull TextView tvLike, @NonNull TextView tvTip,
      @NonNull TextView tvTiptitle, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.btnPaycard = btnPaycard;
    this.ivBack = ivBack;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.llGift = llGift;
    this.llPay = llPay;
    this.llPraise = llPraise;
    this.photo = photo;
    this.tvCommont = tvCommont;
    this.tvGift = tvGift;
    this.tvLike = tvLike;
    this.tvTip = tvTip;
    this.tvTiptitle = tvTiptitle;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; the parent only shapes its
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still set
    // to the lookup that failed; if ll_pay and tv_tip were both missing, ll_pay would be reported
    // because it is looked up first.
    missingId: {
      id = R.id.btn_paycard;
      TextView btnPaycard = (TextView) rootView.findViewById(id);
      if (btnPaycard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = (LinearLayout) rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = (LinearLayout) rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = (LinearLayout) rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.photo;
      ViewPager photo = (ViewPager) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_commont;
      TextView tvCommont = (TextView) rootView.findViewById(id);
      if (tvCommont == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = (TextView) rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tiptitle;
      TextView tvTiptitle = (TextView) rootView.findViewById(id);
      if (tvTiptitle == null) {
        break missingId;
      }

      // Last lookup; a failure here means all thirteen earlier views were found.
      id = R.id.tv_watchNum;
      TextView tvWatchNum = (TextView) rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root element
      // has a different type.
      return new ActivityPhotoPreviewBinding((RelativeLayout) rootView, btnPaycard, ivBack, ivGift,
          ivLike, llGift, llPay, llPraise, photo, tvCommont, tvGift, tvLike, tvTip, tvTiptitle,
          tvWatchNum);
    }
    // getResourceName gives the full package:type/entry name for the failed id, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
