/*
 * Binds the dynamic_item layout: a LinearLayout root containing a like icon, a nested RecyclerView
 * and three text views. inflate creates the tree and passes it to bind, which fetches each child
 * by ID and returns a binding only when all five exist. The binding does not configure the
 * RecyclerView it exposes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class DynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvLikenum;

  @NonNull
  public final TextView tvTime;

  private DynamicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike,
      @NonNull RecyclerView recycler, @NonNull TextView tvDynamic, @NonNull TextView tvLikenum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.recycler = recycler;
    this.tvDynamic = tvDynamic;
    this.tvLikenum = tvLikenum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater returns the row's own LinearLayout; the optional parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.dynamic_item, parent, false);
    // Attaching is done by hand, so a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, and a null result breaks out with that ID;
    // a layout lacking tv_likenum therefore fails naming tv_likenum, and tv_time is never checked.
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_likenum;
      TextView tvLikenum = rootView.findViewById(id);
      if (tvLikenum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DynamicItemBinding((LinearLayout) rootView, ivLike, recycler, tvDynamic, tvLikenum,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
