/*
 * Binds the activity_received_voice layout to typed fields for its twenty children: image buttons,
 * text views, two radio buttons in a RadioGroup, several containers and a RecyclerView. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves each id in a
 * fixed order and stops at the first one that is absent. When all are found it builds the binding
 * around a LinearLayout root; otherwise it throws NullPointerException naming that id.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class ActivityReceivedVoiceBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final and set only by the constructor; since bind calls it after every
   * lookup succeeded, none of them is null on an instance bind returns.
   */
  @NonNull
  public final TextView freeShare;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RelativeLayout llCard;

  @NonNull
  public final LinearLayout llPlayLayout;

  @NonNull
  public final LinearLayout llVcardLimit;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbMatched;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relRecordLayout;

  @NonNull
  public final RelativeLayout relVcard;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvLikenum;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvVcard;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores what it is given
   * without checking.
   */
  private ActivityReceivedVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView freeShare, @NonNull ImageView heart, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivFilter, @NonNull ImageView ivPlay,
      @NonNull ImageView ivRecord, @NonNull RelativeLayout llCard,
      @NonNull LinearLayout llPlayLayout, @NonNull LinearLayout llVcardLimit,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbMatched,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relRecordLayout,
      @NonNull RelativeLayout relVcard, @NonNull RadioGroup rg, @NonNull TextView tvLikenum,
      @NonNull TextView tvLimitTime, @NonNull TextView tvReceived, @NonNull TextView tvVcard) {
    this.rootView = rootView;
    this.freeShare = freeShare;
    this.heart = heart;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivFilter = ivFilter;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.llCard = llCard;
    this.llPlayLayout = llPlayLayout;
    this.llVcardLimit = llVcardLimit;
    this.rbAll = rbAll;
    this.rbMatched = rbMatched;
    this.recyclerView = recyclerView;
    this.relRecordLayout = relRecordLayout;
    this.relVcard = relVcard;
    this.rg = rg;
    this.tvLikenum = tvLikenum;
    this.tvLimitTime = tvLimitTime;
    this.tvReceived = tvReceived;
    this.tvVcard = tvVcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate's return value as the new root, since with true it would return
    // parent, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_received_voice, parent, false);
    // Manual attach; when attachToParent is true, parent must be non-null or addView throws before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return; id then still holds
    // the id that failed, which the code after the block reports.
    missingId: {
      // findViewById checks rootView itself and every descendant, so children need not be direct
      // children of the root.
      id = R.id.free_share;
      TextView freeShare = rootView.findViewById(id);
      if (freeShare == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_card;
      RelativeLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_play_layout;
      LinearLayout llPlayLayout = rootView.findViewById(id);
      if (llPlayLayout == null) {
        break missingId;
      }

      id = R.id.ll_vcard_limit;
      LinearLayout llVcardLimit = rootView.findViewById(id);
      if (llVcardLimit == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_matched;
      RadioButton rbMatched = rootView.findViewById(id);
      if (rbMatched == null) {
        break missingId;
      }

      // The RecyclerView is checked thirteenth: if it and tv_vcard were both absent, only
      // recycler_view would be reported, because the block exits here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_record_layout;
      RelativeLayout relRecordLayout = rootView.findViewById(id);
      if (relRecordLayout == null) {
        break missingId;
      }

      id = R.id.rel_vcard;
      RelativeLayout relVcard = rootView.findViewById(id);
      if (relVcard == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_likenum;
      TextView tvLikenum = rootView.findViewById(id);
      if (tvLikenum == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = rootView.findViewById(id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_vcard;
      TextView tvVcard = rootView.findViewById(id);
      if (tvVcard == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown even though all twenty children were found.
      return new ActivityReceivedVoiceBinding((LinearLayout) rootView, freeShare, heart, ivBack,
          ivDelete, ivFilter, ivPlay, ivRecord, llCard, llPlayLayout, llVcardLimit, rbAll,
          rbMatched, recyclerView, relRecordLayout, relVcard, rg, tvLikenum, tvLimitTime,
          tvReceived, tvVcard);
    }
    // getResourceName maps the failed numeric id to its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
