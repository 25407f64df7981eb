/*
 * Binds the views of R.layout.rank_item, a row whose root is a LinearLayout, to typed final
 * fields. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both routes end in bind, which looks up each child by id and
 * builds the instance through the private constructor. The fields never change once set, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class RankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout relAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMeili;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValueName;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private RankItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull RelativeLayout relAge, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvIndex, @NonNull TextView tvMeili, @NonNull TextView tvName,
      @NonNull TextView tvValueName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.relAge = relAge;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvIndex = tvIndex;
    this.tvMeili = tvMeili;
    this.tvName = tvName;
    this.tvValueName = tvValueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the XML get no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. Passing parent still
    // lets it build layout params for the root, and the addView below does the attaching, so the
    // method returns the row root rather than the parent. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id first and breaks out of this block on the first null. The code
    // after the block then knows which view was missing, and no lookups after the failure are
    // made.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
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

      id = R.id.tv_valueName;
      TextView tvValueName = rootView.findViewById(id);
      if (tvValueName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws a
      // ClassCastException here even when every child was found.
      return new RankItemBinding((LinearLayout) rootView, ivAvatar, relAge, tvAge, tvArea, tvIndex,
          tvMeili, tvName, tvValueName);
    }
    // getResourceName turns the failed id into its full name in package:type/entry form, for
    // example with an entry of iv_avatar, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
