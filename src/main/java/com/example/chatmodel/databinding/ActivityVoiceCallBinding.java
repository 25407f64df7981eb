/*
 * Holds typed references to the voice call screen, whose root is a RelativeLayout, and to its
 * children: image buttons, ImageViews, TextViews, a RoundedImageView, a Chronometer and nested
 * layouts. inflate creates the tree and passes its root to bind. bind resolves every child before
 * building the holder, so a holder either has all fields set or is never created. Callers keep the
 * holder, reach the root through getRoot and drive the children through the public fields.
 */
package com.example.chatmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatmodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityVoiceCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAnswerCall;

  @NonNull
  public final ImageButton btnRefuseCall;

  @NonNull
  public final ImageView btnSendGift;

  @NonNull
  public final ImageView btnSendPic;

  @NonNull
  public final ImageView btnSmallCall;

  @NonNull
  public final TextView callingTxt;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHandsfree;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final LinearLayout llComingCall;

  /**
   * This field is a RelativeLayout, not a LinearLayout like the other ll fields. bind assigns the
   * lookup to a RelativeLayout variable, so the view with this id must be one or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llGiftLayout;

  @NonNull
  public final LinearLayout llVoiceControl;

  /**
   * This is the same object as rootView, exposed publicly. bind sets it by casting the root
   * instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvNick;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded. rootView and rootLayout receive the same view.
   */
  private ActivityVoiceCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAnswerCall, @NonNull ImageButton btnRefuseCall,
      @NonNull ImageView btnSendGift, @NonNull ImageView btnSendPic,
      @NonNull ImageView btnSmallCall, @NonNull TextView callingTxt,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivGift, @NonNull ImageView ivHandsfree,
      @NonNull ImageView ivMute, @NonNull LinearLayout llComingCall,
      @NonNull RelativeLayout llGiftLayout, @NonNull LinearLayout llVoiceControl,
      @NonNull RelativeLayout rootLayout, @NonNull Chronometer timer, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.btnAnswerCall = btnAnswerCall;
    this.btnRefuseCall = btnRefuseCall;
    this.btnSendGift = btnSendGift;
    this.btnSendPic = btnSendPic;
    this.btnSmallCall = btnSmallCall;
    this.callingTxt = callingTxt;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.ivHandsfree = ivHandsfree;
    this.ivMute = ivMute;
    this.llComingCall = llComingCall;
    this.llGiftLayout = llGiftLayout;
    this.llVoiceControl = llVoiceControl;
    this.rootLayout = rootLayout;
    this.timer = timer;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and attaching is done by hand
   * below. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order, and id always holds the last one tried. For example, if
    // btn_answer_call through ll_gift_layout are found but ll_voice_control is not, the exception
    // names ll_voice_control and the views already found are dropped.
    missingId: {
      id = R.id.btn_answer_call;
      ImageButton btnAnswerCall = rootView.findViewById(id);
      if (btnAnswerCall == null) {
        break missingId;
      }

      id = R.id.btn_refuse_call;
      ImageButton btnRefuseCall = rootView.findViewById(id);
      if (btnRefuseCall == null) {
        break missingId;
      }

      id = R.id.btn_send_gift;
      ImageView btnSendGift = rootView.findViewById(id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.btn_send_pic;
      ImageView btnSendPic = rootView.findViewById(id);
      if (btnSendPic == null) {
        break missingId;
      }

      id = R.id.btn_small_call;
      ImageView btnSmallCall = rootView.findViewById(id);
      if (btnSmallCall == null) {
        break missingId;
      }

      id = R.id.calling_txt;
      TextView callingTxt = rootView.findViewById(id);
      if (callingTxt == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_handsfree;
      ImageView ivHandsfree = rootView.findViewById(id);
      if (ivHandsfree == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ll_coming_call;
      LinearLayout llComingCall = rootView.findViewById(id);
      if (llComingCall == null) {
        break missingId;
      }

      id = R.id.ll_gift_layout;
      RelativeLayout llGiftLayout = rootView.findViewById(id);
      if (llGiftLayout == null) {
        break missingId;
      }

      id = R.id.ll_voice_control;
      LinearLayout llVoiceControl = rootView.findViewById(id);
      if (llVoiceControl == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. A missing earlier view is therefore
      // reported before a wrongly typed root, which throws ClassCastException only once the
      // earlier lookups pass.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView holds the same object as rootLayout.
      return new ActivityVoiceCallBinding((RelativeLayout) rootView, btnAnswerCall, btnRefuseCall,
          btnSendGift, btnSendPic, btnSmallCall, callingTxt, ivAvatar, ivGift, ivHandsfree, ivMute,
          llComingCall, llGiftLayout, llVoiceControl, rootLayout, timer, tvNick);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
