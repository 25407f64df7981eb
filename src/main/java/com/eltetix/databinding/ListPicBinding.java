/*
 * Holds typed references to the list_pic layout: a RelativeLayout root and ten views found by id.
 * inflate creates the tree and passes it to bind. bind resolves the ids in a fixed order and
 * either returns the filled holder or throws, naming the first id not found. All fields are final,
 * so each binding stays fixed to one tree.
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
 * Each instance holds ten non-null view references, since the private constructor is called only
 * from bind after every lookup succeeds.
 */
public final class ListPicBinding implements ViewBinding {
  /**
   * RelativeLayout, matching the cast bind applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final ImageView ivRenzhen;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llGuard;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvVoiceType;

  /**
   * Assigns the references as given; nulls are already excluded by bind.
   */
  private ListPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCall,
      @NonNull RoundedImageView ivImg, @NonNull ImageView ivRenzhen, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llGuard, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvVoiceType) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivImg = ivImg;
    this.ivRenzhen = ivRenzhen;
    this.ivVoice = ivVoice;
    this.llGuard = llGuard;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvVoiceType = tvVoiceType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so that bind receives the layout root itself; parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.list_pic, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id. For example,
    // with iv_call, iv_img and iv_renzhen found but iv_voice absent, the block exits with id equal
    // to R.id.iv_voice, and no later view such as tv_name is checked.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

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

      id = R.id.ll_guard;
      LinearLayout llGuard = rootView.findViewById(id);
      if (llGuard == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_voice_type;
      TextView tvVoiceType = rootView.findViewById(id);
      if (tvVoiceType == null) {
        break missingId;
      }

      return new ListPicBinding((RelativeLayout) rootView, ivCall, ivImg, ivRenzhen, ivVoice,
          llGuard, tvAge, tvArea, tvName, tvNum, tvVoiceType);
    }
    // Converts the id to its package:type/entry resource name for the message. An id unknown to
    // these resources makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
