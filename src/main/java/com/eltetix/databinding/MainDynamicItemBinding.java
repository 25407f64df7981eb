/*
 * Binds the main_dynamic_item layout: an avatar, like and comment icons, a nested RecyclerView, an
 * age block and nine TextViews under a LinearLayout root. inflate creates the tree from the layout
 * and hands the root to bind. bind runs sixteen typed lookups in a fixed order, leaves at the
 * first null, and otherwise builds the binding through the private constructor. The instance only
 * holds references; it never changes or configures the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class MainDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCommont;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout praiseLayout;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager, so the
   * list shows nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLikenum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTime;

  private MainDynamicItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCommont, @NonNull ImageView ivLike,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout praiseLayout,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout relAge, @NonNull TextView tvAge,
      @NonNull TextView tvArea, @NonNull TextView tvContent, @NonNull TextView tvDelete,
      @NonNull TextView tvFollow, @NonNull TextView tvLikenum, @NonNull TextView tvName,
      @NonNull TextView tvSee, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCommont = ivCommont;
    this.ivLike = ivLike;
    this.llInfo = llInfo;
    this.praiseLayout = praiseLayout;
    this.recycler = recycler;
    this.relAge = relAge;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvFollow = tvFollow;
    this.tvLikenum = tvLikenum;
    this.tvName = tvName;
    this.tvSee = tvSee;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached; the caller
    // adds it to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below is the one place the root is
    // attached, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.main_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDynamicItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookup order decides the report when several views are missing: with both rel_age and
    // tv_time absent, the block exits at rel_age and that id is named.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_commont;
      ImageView ivCommont = rootView.findViewById(id);
      if (ivCommont == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.praise_layout;
      LinearLayout praiseLayout = rootView.findViewById(id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The view under rel_age must be a RelativeLayout; a view of another class under this id
      // fails with ClassCastException rather than the missing-id message.
      id = R.id.rel_age;
      RelativeLayout relAge = rootView.findViewById(id);
      if (relAge == null) {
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_likenum;
      TextView tvLikenum = rootView.findViewById(id);
      if (tvLikenum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments are positional and nine are TextViews, so swapping two of them would still
      // compile but put the wrong view in a field; keep this order in step with the constructor's
      // parameters.
      return new MainDynamicItemBinding((LinearLayout) rootView, ivAvatar, ivCommont, ivLike,
          llInfo, praiseLayout, recycler, relAge, tvAge, tvArea, tvContent, tvDelete, tvFollow,
          tvLikenum, tvName, tvSee, tvTime);
    }
    // getResourceName turns the int id into its resource name, so the message reads like
    // package:id/tv_time instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
