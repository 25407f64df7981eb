/*
 * Wraps the activity_video_list layout, whose root is a RelativeLayout, in a holder of thirteen
 * typed child views, among them a JzvdStdTikTok player and a RecyclerView. inflate builds the tree
 * and passes its root to bind. bind finds each child by id in field order, stops at the first
 * absent one and throws naming it, and otherwise builds the holder. Every field is final and set
 * once in the constructor.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;
import com.eltetix.widget.JzvdStdTikTok;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRenzhen;

  /**
   * findViewById is generic, so its result is cast to the declared type on assignment: a view of
   * another class under the id player makes bind throw ClassCastException instead of reaching the
   * null check.
   */
  @NonNull
  public final JzvdStdTikTok player;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTime;

  private ActivityVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvator, @NonNull ImageView ivBack, @NonNull ImageView ivCall,
      @NonNull ImageView ivCover, @NonNull ImageView ivRenzhen, @NonNull JzvdStdTikTok player,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlTitle, @NonNull TextView tvAge,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvSetting,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivCover = ivCover;
    this.ivRenzhen = ivRenzhen;
    this.player = player;
    this.recycler = recycler;
    this.rlTitle = rlTitle;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSetting = tvSetting;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, and false makes inflate return that root
    // rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // Lookups run in field order. If iv_call and tv_time are both missing, iv_call is reported,
      // because it is checked third and the block exits there.
      id = R.id.iv_avator;
      RoundedImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_renzhen;
      ImageView ivRenzhen = rootView.findViewById(id);
      if (ivRenzhen == null) {
        break missingId;
      }

      // The view under id player must be a JzvdStdTikTok; a different class throws
      // ClassCastException on this assignment.
      id = R.id.player;
      JzvdStdTikTok player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException, after
      // all thirteen children were found.
      return new ActivityVideoListBinding((RelativeLayout) rootView, ivAvator, ivBack, ivCall,
          ivCover, ivRenzhen, player, recycler, rlTitle, tvAge, tvName, tvPrice, tvSetting, tvTime);
    }
    // The message ends with the resource name of the first missing view, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
