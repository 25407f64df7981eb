/*
 * Gives typed access to sixteen views of the fragment_noraml_setting layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and bind can also be used on a root that is
 * already inflated. bind looks up every view by id in declaration order and constructs the binding
 * only when all sixteen are present. Otherwise it throws a NullPointerException naming the first
 * absent id, so a caller never holds a binding with a null field. The fields are final and
 * assigned once in the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.eltetix.R;

public final class FragmentNoramlSettingBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the layout root to that type. getRoot returns
   * this exact instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout relApply;

  @NonNull
  public final RelativeLayout relBindcode;

  @NonNull
  public final RelativeLayout relCall;

  @NonNull
  public final RelativeLayout relSetting;

  @NonNull
  public final RelativeLayout relShare;

  @NonNull
  public final RelativeLayout relWall;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final ImageView tag1;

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

  private FragmentNoramlSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAudio, @NonNull LinearLayout llVoice, @NonNull RelativeLayout relApply,
      @NonNull RelativeLayout relBindcode, @NonNull RelativeLayout relCall,
      @NonNull RelativeLayout relSetting, @NonNull RelativeLayout relShare,
      @NonNull RelativeLayout relWall, @NonNull ImageView tag, @NonNull ImageView tag1,
      @NonNull TextView tvCallprice, @NonNull TextView tvDuration, @NonNull TextView tvEditSign,
      @NonNull TextView tvIncom, @NonNull TextView tvMySing, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.llVoice = llVoice;
    this.relApply = relApply;
    this.relBindcode = relBindcode;
    this.relCall = relCall;
    this.relSetting = relSetting;
    this.relShare = relShare;
    this.relWall = relWall;
    this.tag = tag;
    this.tag1 = tag1;
    this.tvCallprice = tvCallprice;
    this.tvDuration = tvDuration;
    this.tvEditSign = tvEditSign;
    this.tvIncom = tvIncom;
    this.tvMySing = tvMySing;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoramlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoramlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the NestedScrollView root itself rather than parent, which
    // the cast in bind depends on. A non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_noraml_setting, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoramlSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    // Sixteen lookups run in field order, from iv_audio to tv_record. Each one stores its id
    // before searching, so a break always leaves id pointing at the lookup that failed. Reordering
    // these lookups changes which id is reported when several views are absent.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rel_apply;
      RelativeLayout relApply = rootView.findViewById(id);
      if (relApply == null) {
        break missingId;
      }

      id = R.id.rel_bindcode;
      RelativeLayout relBindcode = rootView.findViewById(id);
      if (relBindcode == null) {
        break missingId;
      }

      id = R.id.rel_call;
      RelativeLayout relCall = rootView.findViewById(id);
      if (relCall == null) {
        break missingId;
      }

      id = R.id.rel_setting;
      RelativeLayout relSetting = rootView.findViewById(id);
      if (relSetting == null) {
        break missingId;
      }

      id = R.id.rel_share;
      RelativeLayout relShare = rootView.findViewById(id);
      if (relShare == null) {
        break missingId;
      }

      id = R.id.rel_wall;
      RelativeLayout relWall = rootView.findViewById(id);
      if (relWall == null) {
        break missingId;
      }

      // tag and tag1 are found by the ids R.id.tag and R.id.tag1 and are held as ImageViews, like
      // ivAudio.
      id = R.id.tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag1;
      ImageView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tv_callprice;
      TextView tvCallprice = rootView.findViewById(id);
      if (tvCallprice == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_editSign;
      TextView tvEditSign = rootView.findViewById(id);
      if (tvEditSign == null) {
        break missingId;
      }

      id = R.id.tv_incom;
      TextView tvIncom = rootView.findViewById(id);
      if (tvIncom == null) {
        break missingId;
      }

      id = R.id.tv_mySing;
      TextView tvMySing = rootView.findViewById(id);
      if (tvMySing == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views. A root that is not a
      // NestedScrollView fails this cast with ClassCastException.
      return new FragmentNoramlSettingBinding((NestedScrollView) rootView, ivAudio, llVoice,
          relApply, relBindcode, relCall, relSetting, relShare, relWall, tag, tag1, tvCallprice,
          tvDuration, tvEditSign, tvIncom, tvMySing, tvRecord);
    }
    // For example, when every view through tv_incom exists but tv_mySing does not, id is
    // R.id.tv_mySing and its resource name ends the message. tv_record is never searched in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
