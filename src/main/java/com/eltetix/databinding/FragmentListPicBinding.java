/*
 * Holds typed references to the RelativeLayout root of fragment_list_pic and to seven views found
 * within it: an ImageView, a RecyclerView, a SmartRefreshLayout, two TextViews and two
 * RelativeLayouts. A caller inflates through either inflate method or passes an existing root to
 * bind. bind checks every id before it constructs anything and reports the first absent one
 * through a NullPointerException.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltetix.R;

public final class FragmentListPicBinding implements ViewBinding {
  /**
   * Private, and returned unchanged by getRoot, so the fragment can hand the same root view back
   * as its content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvVideoDisturb;

  @NonNull
  public final TextView tvVoiceDisturb;

  @NonNull
  public final RelativeLayout videoSetting;

  @NonNull
  public final RelativeLayout voiceSetting;

  private FragmentListPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTop,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvVideoDisturb, @NonNull TextView tvVoiceDisturb,
      @NonNull RelativeLayout videoSetting, @NonNull RelativeLayout voiceSetting) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvVideoDisturb = tvVideoDisturb;
    this.tvVoiceDisturb = tvVoiceDisturb;
    this.videoSetting = videoSetting;
    this.voiceSetting = voiceSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, which leaves the root without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root even when a parent is given, and attaching
    // happens separately afterwards.
    View root = inflater.inflate(R.layout.fragment_list_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    // Lookups run in the order ivTop, recycler, refreshLayout, tvVideoDisturb, tvVoiceDisturb,
    // videoSetting, voiceSetting, and the first null ends the block. When several views are
    // absent, this order decides which id the error names.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_video_disturb;
      TextView tvVideoDisturb = rootView.findViewById(id);
      if (tvVideoDisturb == null) {
        break missingId;
      }

      id = R.id.tv_voice_disturb;
      TextView tvVoiceDisturb = rootView.findViewById(id);
      if (tvVoiceDisturb == null) {
        break missingId;
      }

      id = R.id.video_setting;
      RelativeLayout videoSetting = rootView.findViewById(id);
      if (videoSetting == null) {
        break missingId;
      }

      id = R.id.voice_setting;
      RelativeLayout voiceSetting = rootView.findViewById(id);
      if (voiceSetting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new FragmentListPicBinding((RelativeLayout) rootView, ivTop, recycler, refreshLayout,
          tvVideoDisturb, tvVoiceDisturb, videoSetting, voiceSetting);
    }
    // For example, a root that lacks only video_setting leaves id at R.id.video_setting, and that
    // name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
