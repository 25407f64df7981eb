/*
 * Wraps the inflated fragment_normal_setting layout in a typed holder so callers reach its views
 * through fields instead of repeated lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind finds eleven child views by id in a fixed order,
 * throws if any is absent, and otherwise hands them with the LinearLayout root to the private
 * constructor. After construction no field changes, and getRoot gives back the root for a fragment
 * or activity to display.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class FragmentNormalSettingBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView caCall;

  @NonNull
  public final CardView caSetting;

  @NonNull
  public final CardView caWall;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvCallprice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEditSign;

  @NonNull
  public final TextView tvIncom;

  @NonNull
  public final TextView tvMySing;

  @NonNull
  public final TextView tvRecord;

  /**
   * Reached only from bind, which has already checked that every argument is non-null, so the
   * NonNull fields hold for each instance.
   */
  private FragmentNormalSettingBinding(@NonNull LinearLayout rootView, @NonNull CardView caCall,
      @NonNull CardView caSetting, @NonNull CardView caWall, @NonNull ImageView ivAudio,
      @NonNull LinearLayout llVoice, @NonNull TextView tvCallprice, @NonNull TextView tvDuration,
      @NonNull TextView tvEditSign, @NonNull TextView tvIncom, @NonNull TextView tvMySing,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.caCall = caCall;
    this.caSetting = caSetting;
    this.caWall = caWall;
    this.ivAudio = ivAudio;
    this.llVoice = llVoice;
    this.tvCallprice = tvCallprice;
    this.tvDuration = tvDuration;
    this.tvEditSign = tvEditSign;
    this.tvIncom = tvIncom;
    this.tvMySing = tvMySing;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and no layout params are built
    // for it from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false; the parent is passed only so it can build the
    // root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_normal_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup writes its id into id before searching, so after a break id holds exactly the
    // view that failed; only the first absent view is reported even if several are missing.
    missingId: {
      id = R.id.ca_call;
      // findViewById searches rootView and all its descendants; the cast throws ClassCastException
      // if the view with this id is not a CardView.
      CardView caCall = (CardView) rootView.findViewById(id);
      if (caCall == null) {
        break missingId;
      }

      id = R.id.ca_setting;
      CardView caSetting = (CardView) rootView.findViewById(id);
      if (caSetting == null) {
        break missingId;
      }

      id = R.id.ca_wall;
      CardView caWall = (CardView) rootView.findViewById(id);
      if (caWall == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = (ImageView) rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = (LinearLayout) rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_callprice;
      TextView tvCallprice = (TextView) rootView.findViewById(id);
      if (tvCallprice == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_editSign;
      TextView tvEditSign = (TextView) rootView.findViewById(id);
      if (tvEditSign == null) {
        break missingId;
      }

      id = R.id.tv_incom;
      TextView tvIncom = (TextView) rootView.findViewById(id);
      if (tvIncom == null) {
        break missingId;
      }

      id = R.id.tv_mySing;
      TextView tvMySing = (TextView) rootView.findViewById(id);
      if (tvMySing == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the top element is not a LinearLayout; that
      // error is separate from the missing-id path below.
      return new FragmentNormalSettingBinding((LinearLayout) rootView, caCall, caSetting, caWall,
          ivAudio, llVoice, tvCallprice, tvDuration, tvEditSign, tvIncom, tvMySing, tvRecord);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_record
    // gives a message ending in id/tv_record.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever gets a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
