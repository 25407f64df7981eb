/*
 * Binds the header_view layout to typed references for its LinearLayout root and sixteen children:
 * a RoundedImageView, an ImageView, two LinearLayouts, a RelativeLayout and eleven TextViews. Both
 * inflate overloads inflate the layout and pass the tree to bind, and callers may call bind
 * directly on a tree inflated elsewhere. bind resolves every child by id in the order the fields
 * are declared and gives up at the first one not found. The result is an immutable holder whose
 * public fields are all non-null, so callers can read and update the views directly.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

/**
 * The fields are final and set once in the constructor, so an instance always points at the same
 * views it was bound to.
 */
public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RelativeLayout relAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCaifu;

  @NonNull
  public final TextView tvDimond;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMeili;

  @NonNull
  public final TextView tvName;

  /**
   * The argument order must match the call in bind; the thirteen trailing TextView parameters
   * share one type, so swapping two would still compile but bind the wrong views.
   */
  private HeaderViewBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivMore, @NonNull LinearLayout llDiamond, @NonNull LinearLayout llGift,
      @NonNull RelativeLayout relAge, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvCaifu, @NonNull TextView tvDimond, @NonNull TextView tvFans,
      @NonNull TextView tvFollow, @NonNull TextView tvGift, @NonNull TextView tvId,
      @NonNull TextView tvLevel, @NonNull TextView tvMeili, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.llDiamond = llDiamond;
    this.llGift = llGift;
    this.relAge = relAge;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvCaifu = tvCaifu;
    this.tvDimond = tvDimond;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvMeili = tvMeili;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to calling the full overload with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params; the inflater never attaches it
    // here.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which needs a non-null parent, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // Each lookup covers the root and all its descendants, so ids repeated across layouts, such
      // as tv_name, resolve only within this tree.
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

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

      id = R.id.tv_caifu;
      TextView tvCaifu = rootView.findViewById(id);
      if (tvCaifu == null) {
        break missingId;
      }

      id = R.id.tv_dimond;
      TextView tvDimond = rootView.findViewById(id);
      if (tvDimond == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_meili;
      TextView tvMeili = rootView.findViewById(id);
      if (tvMeili == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the root of header_view to be a LinearLayout; any other root throws
      // ClassCastException after all sixteen lookups have passed.
      return new HeaderViewBinding((LinearLayout) rootView, ivAvatar, ivMore, llDiamond, llGift,
          relAge, tvAge, tvArea, tvCaifu, tvDimond, tvFans, tvFollow, tvGift, tvId, tvLevel,
          tvMeili, tvName);
    }
    // id is left at the first id whose lookup failed, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
