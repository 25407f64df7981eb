/*
 * Holds typed references to the nine child views of the commont_item layout under a LinearLayout
 * root. The static inflate overloads build the tree and pass it to bind. bind searches the tree
 * for each ID in field order and constructs the holder only when every lookup succeeds. The first
 * lookup that fails ends binding with a NullPointerException naming that ID.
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

import com.eltetix.R;
import com.eltetix.widget.RoundedImageView;

public final class CommontItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This RoundedImageView comes from the com.eltetix.widget package, not the library class used by
   * CardItemBinding, so the view with ID iv_avatar must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivRenzhen;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private CommontItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivPraise, @NonNull ImageView ivRenzhen, @NonNull LinearLayout llPraise,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPraise = ivPraise;
    this.ivRenzhen = ivRenzhen;
    this.llPraise = llPraise;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommontItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to false, inflate returns the layout's own root rather than parent,
    // and bind needs that root for its cast.
    View root = inflater.inflate(R.layout.commont_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommontItemBinding bind(@NonNull View rootView) {
    int id;
    // With nine lookups, a layout missing several views still reports only the first in this
    // order; for example, iv_praise is reported ahead of tv_name.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_renzhen;
      ImageView ivRenzhen = rootView.findViewById(id);
      if (ivRenzhen == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws a ClassCastException if the
      // layout root is not a LinearLayout.
      return new CommontItemBinding((LinearLayout) rootView, ivAvatar, ivPraise, ivRenzhen, llPraise,
          tvContent, tvName, tvNum, tvTime, tvType);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, and that
    // exception then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
