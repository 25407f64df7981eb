/*
 * Binds the matched_voice_item layout, whose root is a RelativeLayout rather than a LinearLayout,
 * so getRoot and the constructor use that type. inflate builds the tree and passes it to bind.
 * bind looks up nine views in a fixed order, leaves the labeled block at the first null, and
 * reports that id through an exception.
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

public final class MatchedVoiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This RoundedImageView is com.eltetix.widget.RoundedImageView, not the library class of the
   * same name used by other bindings. The XML tag must name this one, or the lookup fails.
   */
  @NonNull
  public final RoundedImageView ivAvator;

  /**
   * ivStatus and tvStatus are separate views under different ids; bind looks up both and fails if
   * either is missing.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llMatch;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private MatchedVoiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvator, @NonNull ImageView ivStatus, @NonNull ImageView ivTag,
      @NonNull LinearLayout llMatch, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivStatus = ivStatus;
    this.ivTag = ivTag;
    this.llMatch = llMatch;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast, the same object the inflater produced.
    return rootView;
  }

  @NonNull
  public static MatchedVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the root is then added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.matched_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedVoiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: if every view but tv_area is present, five lookups succeed, the sixth returns null,
    // and the exception names tv_area; tv_name and later are never searched.
    missingId: {
      id = R.id.iv_avator;
      RoundedImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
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

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only once all nine children were found.
      return new MatchedVoiceItemBinding((RelativeLayout) rootView, ivAvator, ivStatus, ivTag,
          llMatch, tvAge, tvArea, tvName, tvStatus, tvTime);
    }
    // Reached only by a break, so id always holds a value set inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
