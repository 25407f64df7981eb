/*
 * Binds R.layout.receive_voice_item to twelve typed child views plus its root. inflate creates the
 * view tree and hands it to bind, which resolves each child by id in a fixed order and throws on
 * the first absent one. A returned binding therefore always holds non-null views. The child fields
 * are public and final for direct reading; only the root is private and exposed through getRoot.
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

import com.eltetix.R;
import com.eltetix.widget.RoundedImageView;

/**
 * Holds the views of R.layout.receive_voice_item, rooted at a RelativeLayout. The avatar type
 * comes from com.eltetix.widget, not from the rounded image library that the other item
 * bindings use.
 */
public final class ReceiveVoiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvator;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivPalyTag;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llMatch;

  @NonNull
  public final RelativeLayout llVoice;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ReceiveVoiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvator, @NonNull ImageView ivDot, @NonNull ImageView ivPalyTag,
      @NonNull ImageView ivStatus, @NonNull ImageView ivTag, @NonNull LinearLayout llMatch,
      @NonNull RelativeLayout llVoice, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvLength, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivDot = ivDot;
    this.ivPalyTag = ivPalyTag;
    this.ivStatus = ivStatus;
    this.ivTag = ivTag;
    this.llMatch = llMatch;
    this.llVoice = llVoice;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvLength = tvLength;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so
    // inflate always returns the layout's own root instead of the parent. A true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.receive_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveVoiceItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookup order matches the constructor's parameter order, and only the first missing view
    // in this order is reported. For example, with both iv_dot and tv_time absent, the message
    // names iv_dot.
    missingId: {
      id = R.id.iv_avator;
      RoundedImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_paly_tag;
      ImageView ivPalyTag = rootView.findViewById(id);
      if (ivPalyTag == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_match;
      LinearLayout llMatch = rootView.findViewById(id);
      if (llMatch == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      // The type is checked only by the cast on assignment, so a view with id ll_voice that is not
      // a RelativeLayout throws ClassCastException rather than the missing-view exception.
      RelativeLayout llVoice = rootView.findViewById(id);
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

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type; any other root type
      // throws ClassCastException.
      return new ReceiveVoiceItemBinding((RelativeLayout) rootView, ivAvator, ivDot, ivPalyTag,
          ivStatus, ivTag, llMatch, llVoice, tvAge, tvArea, tvLength, tvStatus, tvTime);
    }
    // Reached only through a break, when id holds the lookup that returned null; getResourceName
    // maps it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
