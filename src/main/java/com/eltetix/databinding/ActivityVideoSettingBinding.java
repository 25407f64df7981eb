/*
 * Wraps the activity_video_setting layout, rooted in a LinearLayout, in a holder of twelve typed
 * child views: a save button, two check boxes, a price field, a switch, images and text views.
 * inflate builds the tree and hands its root to bind. bind looks each child up by id in field
 * order, throws naming the first one absent, and otherwise stores them all in final fields.
 */
package com.eltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public final class ActivityVideoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final Switch switchDisturb;

  @NonNull
  public final TextView tvDisturb;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityVideoSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CheckBox cbAll, @NonNull CheckBox cbOther, @NonNull EditText etPrice,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivCover, @NonNull Switch switchDisturb,
      @NonNull TextView tvDisturb, @NonNull TextView tvEnd, @NonNull TextView tvStart,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbAll = cbAll;
    this.cbOther = cbOther;
    this.etPrice = etPrice;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.switchDisturb = switchDisturb;
    this.tvDisturb = tvDisturb;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; false keeps the returned view as the layout root, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_video_setting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // Order matters for the report: if both cb_other and tv_title are missing, cb_other is
      // named, since it is checked third and the block exits there.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = rootView.findViewById(id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // findViewById's generic result is cast on assignment, so a view under iv_cover that is not
      // a RoundedImageView throws ClassCastException here instead of breaking to the missing-view
      // message.
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.switch_disturb;
      Switch switchDisturb = rootView.findViewById(id);
      if (switchDisturb == null) {
        break missingId;
      }

      id = R.id.tv_disturb;
      TextView tvDisturb = rootView.findViewById(id);
      if (tvDisturb == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException only after
      // all twelve children were found.
      return new ActivityVideoSettingBinding((LinearLayout) rootView, btnSave, cbAll, cbOther,
          etPrice, ivBack, ivCover, switchDisturb, tvDisturb, tvEnd, tvStart, tvTip, tvTitle);
    }
    // The thrown message ends with a name of the form package:id/entry for the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
