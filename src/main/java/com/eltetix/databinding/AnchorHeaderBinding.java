/*
 * Gives typed access to the anchor_header layout: a LinearLayout root holding twenty-five required
 * child views, made up of layouts, image views (one of them a RoundedImageView) and text views.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up each child
 * by ID in a fixed order and stores them all in one immutable instance. The first ID not found
 * stops the lookups and makes bind throw, so a returned binding has every field non-null and no
 * partial binding is ever built.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class AnchorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGuard;

  @NonNull
  public final ImageView ivAudio;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view with ID iv_avatar
   * must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivRenzhen;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llCaifu;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llGift;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields around it, so the view with ID ll_me
   * must match that type.
   */
  @NonNull
  public final RelativeLayout llMe;

  @NonNull
  public final LinearLayout llMeili;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCaifu;

  @NonNull
  public final TextView tvDimond;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGuard;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMeili;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSoundType;

  /**
   * Takes the root first, then the children in the same order bind finds them. It only stores
   * references and checks nothing, which is why it is private and reached only through bind.
   */
  private AnchorHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGuard,
      @NonNull ImageView ivAudio, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivRenzhen,
      @NonNull LinearLayout llAnchor, @NonNull LinearLayout llCaifu,
      @NonNull LinearLayout llDiamond, @NonNull LinearLayout llGift, @NonNull RelativeLayout llMe,
      @NonNull LinearLayout llMeili, @NonNull LinearLayout llVoice, @NonNull TextView tvAge,
      @NonNull TextView tvArea, @NonNull TextView tvCaifu, @NonNull TextView tvDimond,
      @NonNull TextView tvDuration, @NonNull TextView tvFans, @NonNull TextView tvFollowNum,
      @NonNull TextView tvGift, @NonNull TextView tvGuard, @NonNull TextView tvId,
      @NonNull TextView tvMeili, @NonNull TextView tvName, @NonNull TextView tvSign,
      @NonNull TextView tvSoundType) {
    this.rootView = rootView;
    this.flGuard = flGuard;
    this.ivAudio = ivAudio;
    this.ivAvatar = ivAvatar;
    this.ivRenzhen = ivRenzhen;
    this.llAnchor = llAnchor;
    this.llCaifu = llCaifu;
    this.llDiamond = llDiamond;
    this.llGift = llGift;
    this.llMe = llMe;
    this.llMeili = llMeili;
    this.llVoice = llVoice;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvCaifu = tvCaifu;
    this.tvDimond = tvDimond;
    this.tvDuration = tvDuration;
    this.tvFans = tvFans;
    this.tvFollowNum = tvFollowNum;
    this.tvGift = tvGift;
    this.tvGuard = tvGuard;
    this.tvId = tvId;
    this.tvMeili = tvMeili;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvSoundType = tvSoundType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so the call returns the layout root itself.
    // parent still supplies layout params, and attachment happens below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.anchor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorHeaderBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break happens it names the view that was
    // being searched for.
    int id;
    missingId: {
      id = R.id.fl_guard;
      // findViewById is generic, so each result is cast to the declared local type. A view found
      // under the right ID but of another class throws ClassCastException instead of reaching the
      // null check.
      FrameLayout flGuard = rootView.findViewById(id);
      if (flGuard == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_renzhen;
      ImageView ivRenzhen = rootView.findViewById(id);
      if (ivRenzhen == null) {
        break missingId;
      }

      id = R.id.ll_anchor;
      LinearLayout llAnchor = rootView.findViewById(id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.ll_caifu;
      LinearLayout llCaifu = rootView.findViewById(id);
      if (llCaifu == null) {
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

      id = R.id.ll_me;
      RelativeLayout llMe = rootView.findViewById(id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_meili;
      LinearLayout llMeili = rootView.findViewById(id);
      if (llMeili == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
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

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_guard;
      TextView tvGuard = rootView.findViewById(id);
      if (tvGuard == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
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

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-five IDs resolved to
      // non-null views.
      id = R.id.tv_soundType;
      TextView tvSoundType = rootView.findViewById(id);
      if (tvSoundType == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many share the TextView or
      // LinearLayout type, so a swapped pair would still compile but bind the wrong views.
      return new AnchorHeaderBinding((LinearLayout) rootView, flGuard, ivAudio, ivAvatar, ivRenzhen,
          llAnchor, llCaifu, llDiamond, llGift, llMe, llMeili, llVoice, tvAge, tvArea, tvCaifu,
          tvDimond, tvDuration, tvFans, tvFollowNum, tvGift, tvGuard, tvId, tvMeili, tvName, tvSign,
          tvSoundType);
    }
    // Runs only after a break. getResourceName maps the integer ID to its resource name, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
