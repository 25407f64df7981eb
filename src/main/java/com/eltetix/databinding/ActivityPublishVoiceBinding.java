/*
 * Gives typed access to the twenty-two child views of the activity_publish_voice layout, so
 * callers skip their own id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find. A complete set goes to the private constructor; a gap becomes a NullPointerException that
 * names the missing id. The root element must be a CoordinatorLayout, or the cast in bind fails.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eltetix.R;
import com.eltetix.widget.NoScrollViewPager;

public final class ActivityPublishVoiceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView freeShare;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RelativeLayout llCard;

  @NonNull
  public final LinearLayout llPlayLayout;

  @NonNull
  public final LinearLayout llVcardLimit;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbMatched;

  @NonNull
  public final RelativeLayout relRecordLayout;

  @NonNull
  public final RelativeLayout relVcard;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLikenum;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvVcard;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private, so instances come only from bind, which passes in the root and all children already
   * resolved; the constructor itself checks nothing.
   */
  private ActivityPublishVoiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView freeShare, @NonNull ImageView heart,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivFilter,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecord, @NonNull RelativeLayout llCard,
      @NonNull LinearLayout llPlayLayout, @NonNull LinearLayout llVcardLimit,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbMatched,
      @NonNull RelativeLayout relRecordLayout, @NonNull RelativeLayout relVcard,
      @NonNull RadioGroup rg, @NonNull Toolbar toolbar, @NonNull TextView tvLikenum,
      @NonNull TextView tvLimitTime, @NonNull TextView tvReceived, @NonNull TextView tvVcard,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.freeShare = freeShare;
    this.heart = heart;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivFilter = ivFilter;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.llCard = llCard;
    this.llPlayLayout = llPlayLayout;
    this.llVcardLimit = llVcardLimit;
    this.rbAll = rbAll;
    this.rbMatched = rbMatched;
    this.relRecordLayout = relRecordLayout;
    this.relVcard = relVcard;
    this.rg = rg;
    this.toolbar = toolbar;
    this.tvLikenum = tvLikenum;
    this.tvLimitTime = tvLimitTime;
    this.tvReceived = tvReceived;
    this.tvVcard = tvVcard;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes get no LayoutParams from a container, and
   * the root is returned detached.
   */
  @NonNull
  public static ActivityPublishVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true LayoutInflater.inflate
    // returns the parent instead of the new root, and bind needs the root; passing parent still
    // lets LayoutParams be built for it.
    View root = inflater.inflate(R.layout.activity_publish_voice, parent, false);
    // Attaching is done by hand; a true flag with a null parent throws NullPointerException here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent in the attach case.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // which skips the return; the constructor call is reached only when all lookups succeed.
    missingId: {
      // findViewById searches rootView and all its descendants, so a child may sit at any depth.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.free_share;
      TextView freeShare = rootView.findViewById(id);
      if (freeShare == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_card;
      RelativeLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_play_layout;
      LinearLayout llPlayLayout = rootView.findViewById(id);
      if (llPlayLayout == null) {
        break missingId;
      }

      id = R.id.ll_vcard_limit;
      LinearLayout llVcardLimit = rootView.findViewById(id);
      if (llVcardLimit == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_matched;
      RadioButton rbMatched = rootView.findViewById(id);
      if (rbMatched == null) {
        break missingId;
      }

      id = R.id.rel_record_layout;
      RelativeLayout relRecordLayout = rootView.findViewById(id);
      if (relRecordLayout == null) {
        break missingId;
      }

      id = R.id.rel_vcard;
      RelativeLayout relVcard = rootView.findViewById(id);
      if (relVcard == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_likenum;
      TextView tvLikenum = rootView.findViewById(id);
      if (tvLikenum == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = rootView.findViewById(id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_vcard;
      TextView tvVcard = rootView.findViewById(id);
      if (tvVcard == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: with both iv_play and viewpager absent, the
      // block breaks at iv_play and this line never runs.
      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast expects the root element to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityPublishVoiceBinding((CoordinatorLayout) rootView, appbar, freeShare, heart,
          ivBack, ivDelete, ivFilter, ivPlay, ivRecord, llCard, llPlayLayout, llVcardLimit, rbAll,
          rbMatched, relRecordLayout, relVcard, rg, toolbar, tvLikenum, tvLimitTime, tvReceived,
          tvVcard, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
