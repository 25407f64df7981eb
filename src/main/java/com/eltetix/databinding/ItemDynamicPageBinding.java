/*
 * Holds typed references to the views of the item_dynamic_page layout: a RelativeLayout root and
 * twenty-three views found under it by id. An instance comes from inflate, which inflates the
 * layout and passes the root to bind, or from bind called on a view that is already inflated. bind
 * looks up every id in a fixed order. It then either builds the holder or throws, naming the first
 * id it could not find. Every field is final, so one binding stays tied to one view tree for its
 * whole life.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;
import com.eltetix.widget.AudioPlayView;
import com.youth.banner.Banner;

/**
 * Every public field points at a view inside the root and is set once by the private constructor.
 * Within this class only bind calls that constructor, so any instance that exists passed all
 * twenty-three lookups.
 */
public final class ItemDynamicPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RoundedImageView ivAvator;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivRenzhen;

  @NonNull
  public final LinearLayout llCommont;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final LinearLayout llTitle2;

  @NonNull
  public final AudioPlayView playView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommont;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete2;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceType;

  @NonNull
  public final FrameLayout voiceCall;

  private ItemDynamicPageBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottom, @NonNull RoundedImageView ivAvator, @NonNull ImageView ivPraise,
      @NonNull ImageView ivRenzhen, @NonNull LinearLayout llCommont,
      @NonNull LinearLayout llPraise, @NonNull LinearLayout llTitle1,
      @NonNull LinearLayout llTitle2, @NonNull AudioPlayView playView, @NonNull TextView tvAge,
      @NonNull TextView tvArea, @NonNull TextView tvCommont, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvDelete2, @NonNull TextView tvIndex,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPraise,
      @NonNull TextView tvTime, @NonNull TextView tvVoiceType, @NonNull FrameLayout voiceCall) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottom = bottom;
    this.ivAvator = ivAvator;
    this.ivPraise = ivPraise;
    this.ivRenzhen = ivRenzhen;
    this.llCommont = llCommont;
    this.llPraise = llPraise;
    this.llTitle1 = llTitle1;
    this.llTitle2 = llTitle2;
    this.playView = playView;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvCommont = tvCommont;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDelete2 = tvDelete2;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
    this.tvVoiceType = tvVoiceType;
    this.voiceCall = voiceCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attach is always false here. With attach true, inflate would return parent rather than the
    // layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_dynamic_page, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so breaking out leaves id holding the view that was
    // missing, and later ids are never checked. For example, if banner and bottom are found but
    // iv_avator is not, the block exits with id equal to R.id.iv_avator and the message names
    // iv_avator, even if tv_age is missing too.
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

      id = R.id.iv_avator;
      RoundedImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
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

      id = R.id.ll_title1;
      LinearLayout llTitle1 = rootView.findViewById(id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.ll_title2;
      LinearLayout llTitle2 = rootView.findViewById(id);
      if (llTitle2 == null) {
        break missingId;
      }

      id = R.id.play_view;
      AudioPlayView playView = rootView.findViewById(id);
      if (playView == null) {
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

      id = R.id.tv_commont;
      TextView tvCommont = rootView.findViewById(id);
      if (tvCommont == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete2;
      TextView tvDelete2 = rootView.findViewById(id);
      if (tvDelete2 == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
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

      id = R.id.tv_voice_type;
      TextView tvVoiceType = rootView.findViewById(id);
      if (tvVoiceType == null) {
        break missingId;
      }

      id = R.id.voice_call;
      FrameLayout voiceCall = rootView.findViewById(id);
      if (voiceCall == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups are non-null. Because the cast comes after the
      // lookups, a root of the wrong class with a missing id reports the missing id, not the wrong
      // class.
      return new ItemDynamicPageBinding((RelativeLayout) rootView, banner, bottom, ivAvator,
          ivPraise, ivRenzhen, llCommont, llPraise, llTitle1, llTitle2, playView, tvAge, tvArea,
          tvCommont, tvContent, tvDate, tvDelete2, tvIndex, tvName, tvNum, tvPraise, tvTime,
          tvVoiceType, voiceCall);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message is
    // readable. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a dedicated exception type, so
    // callers that want to handle it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
