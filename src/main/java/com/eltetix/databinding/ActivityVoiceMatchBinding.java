/*
 * Wraps the activity_voice_match layout, rooted in a LinearLayout, in a holder of sixteen child
 * views, including a Chronometer, a CardSlidePanel and a VoiceRecorderHelper. inflate builds the
 * tree and passes its root to bind. bind looks up every child by id in field order, throws naming
 * the first one absent, and otherwise stores all of them with the root in final fields set once in
 * the constructor.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;
import com.eltetix.widget.VoiceRecorderHelper;
import com.eltetix.widget.cardview.CardSlidePanel;

public final class ActivityVoiceMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer audioChronometer;

  @NonNull
  public final CardSlidePanel imageSlidePanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivUnlike;

  /**
   * Declared as a RelativeLayout, so the view under ll_bg must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llLimlitLayout;

  /**
   * Typed as plain View, so any view class under red_dot is accepted and this lookup can fail only
   * by being null.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final RelativeLayout relOper;

  @NonNull
  public final TextView tvBuyTip;

  @NonNull
  public final TextView tvCount;

  /**
   * The view under tv_hint must be a VoiceRecorderHelper; a view of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final VoiceRecorderHelper tvHint;

  private ActivityVoiceMatchBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer audioChronometer, @NonNull CardSlidePanel imageSlidePanel,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivHeader, @NonNull ImageView ivLike,
      @NonNull ImageView ivMe, @NonNull ImageView ivPlay, @NonNull ImageView ivRecord,
      @NonNull ImageView ivUnlike, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llLimlitLayout, @NonNull View redDot, @NonNull RelativeLayout relOper,
      @NonNull TextView tvBuyTip, @NonNull TextView tvCount, @NonNull VoiceRecorderHelper tvHint) {
    this.rootView = rootView;
    this.audioChronometer = audioChronometer;
    this.imageSlidePanel = imageSlidePanel;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.ivMe = ivMe;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.ivUnlike = ivUnlike;
    this.llBg = llBg;
    this.llLimlitLayout = llLimlitLayout;
    this.redDot = redDot;
    this.relOper = relOper;
    this.tvBuyTip = tvBuyTip;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and false makes inflate return the layout root rather
    // than the parent, which bind must receive.
    View root = inflater.inflate(R.layout.activity_voice_match, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceMatchBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // Lookups follow field order, so only the earliest missing view is reported. If
      // image_slide_panel and tv_count are both missing, image_slide_panel is named, because the
      // block exits at the second check.
      id = R.id.audio_chronometer;
      Chronometer audioChronometer = rootView.findViewById(id);
      if (audioChronometer == null) {
        break missingId;
      }

      id = R.id.image_slide_panel;
      CardSlidePanel imageSlidePanel = rootView.findViewById(id);
      if (imageSlidePanel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = rootView.findViewById(id);
      if (ivMe == null) {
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

      id = R.id.iv_unlike;
      ImageView ivUnlike = rootView.findViewById(id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      RelativeLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_limlit_layout;
      LinearLayout llLimlitLayout = rootView.findViewById(id);
      if (llLimlitLayout == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.rel_oper;
      RelativeLayout relOper = rootView.findViewById(id);
      if (relOper == null) {
        break missingId;
      }

      id = R.id.tv_buy_tip;
      TextView tvBuyTip = rootView.findViewById(id);
      if (tvBuyTip == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      VoiceRecorderHelper tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // all sixteen children were found.
      return new ActivityVoiceMatchBinding((LinearLayout) rootView, audioChronometer,
          imageSlidePanel, ivBack, ivHeader, ivLike, ivMe, ivPlay, ivRecord, ivUnlike, llBg,
          llLimlitLayout, redDot, relOper, tvBuyTip, tvCount, tvHint);
    }
    // getResourceName yields a name of the form package:id/entry, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
