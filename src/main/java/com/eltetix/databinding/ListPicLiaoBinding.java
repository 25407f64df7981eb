/*
 * Gives typed access to the views of the list_pic_liao layout. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up each required child by id, stops with an
 * exception at the first one absent, and hands the rest to the private constructor. All fields are
 * final and set once there, so a binding always matches the single tree it was built from. Code
 * that already holds an inflated view can call bind directly.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class ListPicLiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final ImageView ivRenzhen;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVoice;

  private ListPicLiaoBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImg,
      @NonNull ImageView ivRenzhen, @NonNull ImageView ivVoice, @NonNull LinearLayout llVoice,
      @NonNull LinearLayout rlLayout, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvChat, @NonNull TextView tvName, @NonNull TextView tvSign,
      @NonNull TextView tvType, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivRenzhen = ivRenzhen;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.rlLayout = rlLayout;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvChat = tvChat;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvType = tvType;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPicLiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPicLiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, so the tree is added once. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.list_pic_liao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPicLiaoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it searched
    // for; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.iv_img;
      RoundedImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_renzhen;
      ImageView ivRenzhen = rootView.findViewById(id);
      if (ivRenzhen == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // but only after the four lookups above have passed.
      LinearLayout rlLayout = (LinearLayout) rootView;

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

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      return new ListPicLiaoBinding((LinearLayout) rootView, ivImg, ivRenzhen, ivVoice, llVoice,
          rlLayout, tvAge, tvArea, tvChat, tvName, tvSign, tvType, tvVoice);
    }
    // Example: with iv_img, iv_renzhen and iv_voice found but ll_voice absent, id is still
    // R.id.ll_voice, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
