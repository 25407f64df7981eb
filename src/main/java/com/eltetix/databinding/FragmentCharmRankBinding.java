/*
 * Binds the fragment_charm_rank layout. Its root LinearLayout holds a RecyclerView inside a
 * SmartRefreshLayout plus three parallel sets of views numbered 1, 2 and 3, and callers fill these
 * through typed fields. The inflate overloads build the tree and delegate to bind, which resolves
 * all 26 children by id in a fixed order. bind stops at the first missing id and reports it. Once
 * built, a binding never changes which views it refers to.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltetix.R;

@SuppressWarnings("deprecation")
public final class FragmentCharmRankBinding implements ViewBinding {
  /**
   * This field is reachable only through getRoot, and it is typed LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numeric suffix marks one set of the same view kinds: one ImageView, one RoundedImageView,
   * one FrameLayout and five TextViews. Callers choose a set by its suffix, so code that fills
   * slot 2 must use only fields ending in 2.
   */
  @NonNull
  public final ImageView avatorRank1;

  @NonNull
  public final ImageView avatorRank2;

  @NonNull
  public final ImageView avatorRank3;

  @NonNull
  public final RoundedImageView ivAvatar1;

  @NonNull
  public final RoundedImageView ivAvatar2;

  @NonNull
  public final RoundedImageView ivAvatar3;

  /**
   * recyclerview and refreshLayout carry no suffix and are bound once, alongside the three
   * numbered sets.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout relBg1;

  @NonNull
  public final FrameLayout relBg2;

  @NonNull
  public final FrameLayout relBg3;

  @NonNull
  public final TextView tvAge1;

  @NonNull
  public final TextView tvAge2;

  @NonNull
  public final TextView tvAge3;

  @NonNull
  public final TextView tvArea1;

  @NonNull
  public final TextView tvArea2;

  @NonNull
  public final TextView tvArea3;

  @NonNull
  public final TextView tvMeili1;

  @NonNull
  public final TextView tvMeili2;

  @NonNull
  public final TextView tvMeili3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * The constructor takes the root plus 26 children in the same order that bind resolves them.
   * Many parameters share the type TextView, so swapping two arguments would still compile but
   * would bind the wrong views.
   */
  private FragmentCharmRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatorRank1, @NonNull ImageView avatorRank2,
      @NonNull ImageView avatorRank3, @NonNull RoundedImageView ivAvatar1,
      @NonNull RoundedImageView ivAvatar2, @NonNull RoundedImageView ivAvatar3,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout relBg1, @NonNull FrameLayout relBg2, @NonNull FrameLayout relBg3,
      @NonNull TextView tvAge1, @NonNull TextView tvAge2, @NonNull TextView tvAge3,
      @NonNull TextView tvArea1, @NonNull TextView tvArea2, @NonNull TextView tvArea3,
      @NonNull TextView tvMeili1, @NonNull TextView tvMeili2, @NonNull TextView tvMeili3,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3) {
    this.rootView = rootView;
    this.avatorRank1 = avatorRank1;
    this.avatorRank2 = avatorRank2;
    this.avatorRank3 = avatorRank3;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.relBg1 = relBg1;
    this.relBg2 = relBg2;
    this.relBg3 = relBg3;
    this.tvAge1 = tvAge1;
    this.tvAge2 = tvAge2;
    this.tvAge3 = tvAge3;
    this.tvArea1 = tvArea1;
    this.tvArea2 = tvArea2;
    this.tvArea3 = tvArea3;
    this.tvMeili1 = tvMeili1;
    this.tvMeili2 = tvMeili2;
    this.tvMeili3 = tvMeili3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharmRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharmRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params here; the actual attachment
    // happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_charm_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharmRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before it searches, so a break at any point leaves the failing id
    // available after the block.
    missingId: {
      // The three ImageViews are checked first. A layout without avator_rank1 fails here before
      // any other id is tried.
      id = R.id.avator_rank1;
      ImageView avatorRank1 = rootView.findViewById(id);
      if (avatorRank1 == null) {
        break missingId;
      }

      id = R.id.avator_rank2;
      ImageView avatorRank2 = rootView.findViewById(id);
      if (avatorRank2 == null) {
        break missingId;
      }

      id = R.id.avator_rank3;
      ImageView avatorRank3 = rootView.findViewById(id);
      if (avatorRank3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      RoundedImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      RoundedImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      RoundedImageView ivAvatar3 = rootView.findViewById(id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      // The unsuffixed list and refresh views are looked up between the avatar and background
      // views. This follows the alphabetical order of the id names.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_bg1;
      FrameLayout relBg1 = rootView.findViewById(id);
      if (relBg1 == null) {
        break missingId;
      }

      id = R.id.rel_bg2;
      FrameLayout relBg2 = rootView.findViewById(id);
      if (relBg2 == null) {
        break missingId;
      }

      id = R.id.rel_bg3;
      FrameLayout relBg3 = rootView.findViewById(id);
      if (relBg3 == null) {
        break missingId;
      }

      // The fifteen TextView lookups go kind by kind, with numbers rising inside each kind. For
      // example, if tv_area2 and tv_name1 are both absent, the error names tv_area2, because every
      // area lookup runs before any name lookup.
      id = R.id.tv_age1;
      TextView tvAge1 = rootView.findViewById(id);
      if (tvAge1 == null) {
        break missingId;
      }

      id = R.id.tv_age2;
      TextView tvAge2 = rootView.findViewById(id);
      if (tvAge2 == null) {
        break missingId;
      }

      id = R.id.tv_age3;
      TextView tvAge3 = rootView.findViewById(id);
      if (tvAge3 == null) {
        break missingId;
      }

      id = R.id.tv_area1;
      TextView tvArea1 = rootView.findViewById(id);
      if (tvArea1 == null) {
        break missingId;
      }

      id = R.id.tv_area2;
      TextView tvArea2 = rootView.findViewById(id);
      if (tvArea2 == null) {
        break missingId;
      }

      id = R.id.tv_area3;
      TextView tvArea3 = rootView.findViewById(id);
      if (tvArea3 == null) {
        break missingId;
      }

      id = R.id.tv_meili1;
      TextView tvMeili1 = rootView.findViewById(id);
      if (tvMeili1 == null) {
        break missingId;
      }

      id = R.id.tv_meili2;
      TextView tvMeili2 = rootView.findViewById(id);
      if (tvMeili2 == null) {
        break missingId;
      }

      id = R.id.tv_meili3;
      TextView tvMeili3 = rootView.findViewById(id);
      if (tvMeili3 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      // This line is reached only when all 26 lookups return non-null. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentCharmRankBinding((LinearLayout) rootView, avatorRank1, avatorRank2,
          avatorRank3, ivAvatar1, ivAvatar2, ivAvatar3, recyclerview, refreshLayout, relBg1,
          relBg2, relBg3, tvAge1, tvAge2, tvAge3, tvArea1, tvArea2, tvArea3, tvMeili1, tvMeili2,
          tvMeili3, tvName1, tvName2, tvName3, tvValue1, tvValue2, tvValue3);
    }
    // getResourceName turns the numeric id into a package:type/entry string, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
