/*
 * Holds typed references to the fourteen views of the item_tik_tok layout under a RelativeLayout
 * root. inflate builds the view tree and hands it to bind, and bind can also be called on an
 * existing tree. bind resolves each id in a fixed order and either returns a filled holder or
 * throws with the name of the first id that was not found. The fields are final and set once, so
 * each instance describes exactly one view tree.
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
import com.eltetix.widget.AudioPlayView;
import com.youth.banner.Banner;

/**
 * Any instance has all fourteen fields non-null, because the private constructor is reached only
 * after bind has found every view.
 */
public final class ItemTikTokBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; callers reach it through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llCommont;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final AudioPlayView playView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPaynum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTime;

  /**
   * Copies the already checked references into the final fields, with no checks of its own.
   */
  private ItemTikTokBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottom, @NonNull ImageView ivPraise, @NonNull LinearLayout llCommont,
      @NonNull LinearLayout llPraise, @NonNull AudioPlayView playView, @NonNull LinearLayout top,
      @NonNull TextView tvContent, @NonNull TextView tvDay, @NonNull TextView tvDelete,
      @NonNull TextView tvIndex, @NonNull TextView tvPaynum, @NonNull TextView tvPraise,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottom = bottom;
    this.ivPraise = ivPraise;
    this.llCommont = llCommont;
    this.llPraise = llPraise;
    this.playView = playView;
    this.top = top;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvDelete = tvDelete;
    this.tvIndex = tvIndex;
    this.tvPaynum = tvPaynum;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself, which bind needs.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
    // The root is added manually when requested, and parent must then be non-null or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTikTokBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the missing view. If tv_day and tv_time
    // are both absent, the checks stop at tv_day and only tv_day is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_commont;
      LinearLayout llCommont = rootView.findViewById(id);
      if (llCommont == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.play_view;
      AudioPlayView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_paynum;
      TextView tvPaynum = rootView.findViewById(id);
      if (tvPaynum == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTikTokBinding((RelativeLayout) rootView, banner, bottom, ivPraise, llCommont,
          llPraise, playView, top, tvContent, tvDay, tvDelete, tvIndex, tvPaynum, tvPraise, tvTime);
    }
    // Resolves the id to its package:type/entry name for the message. An id these resources do not
    // know makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
