/*
 * Connects the settings fragment to its layout: each view is looked up in source, cast to the
 * field's type and stored on the fragment. Views with a click handler also get a debouncing
 * listener that forwards to onViewClicked, and a reference is kept here so unbind can detach it.
 * unbind clears target, the fragment's view fields and these listeners, and may run only once per
 * binding.
 */
package com.eltetix.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetix.R;

public class NoramlSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private NoramlSettingFragment target;

  /**
   * These nine fields hold each view that was given a click listener, so unbind can remove the
   * listeners again.
   */
  private View view2131296836;

  private View view2131297381;

  private View view2131297317;

  private View view2131297046;

  private View view2131297043;

  private View view2131297034;

  private View view2131297042;

  private View view2131297033;

  private View view2131297029;

  @UiThread
  public NoramlSettingFragment_ViewBinding(final NoramlSettingFragment target, View source) {
    this.target = target;

    View view;
    // If the view is missing or of another type, the lookup raises an error, and the quoted text
    // names the field in that error.
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // A clickable view is found once, cast into the field, kept for unbind, then given its
    // listener, all from the same reference.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onViewClicked'");
    target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    view2131296836 = view;
    // The debouncing listener holds back rapid repeat clicks and forwards the rest to the
    // fragment's onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The signature text has no click handler, so no reference is kept for it.
    target.tvMySing = Utils.findRequiredViewAsType(source, R.id.tv_mySing, "field 'tvMySing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_editSign, "field 'tvEditSign' and method 'onViewClicked'");
    target.tvEditSign = Utils.castView(view, R.id.tv_editSign, "field 'tvEditSign'", TextView.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncom = Utils.findRequiredViewAsType(source, R.id.tv_incom, "field 'tvIncom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_wall, "field 'relWall' and method 'onViewClicked'");
    target.relWall = Utils.castView(view, R.id.rel_wall, "field 'relWall'", RelativeLayout.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
    target.relShare = Utils.castView(view, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call price text is bound but gets no listener.
    target.tvCallprice = Utils.findRequiredViewAsType(source, R.id.tv_callprice, "field 'tvCallprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_call, "field 'relCall' and method 'onViewClicked'");
    target.relCall = Utils.castView(view, R.id.rel_call, "field 'relCall'", RelativeLayout.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'onViewClicked'");
    target.relSetting = Utils.castView(view, R.id.rel_setting, "field 'relSetting'", RelativeLayout.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_bindcode, "field 'relBindcode' and method 'onViewClicked'");
    target.relBindcode = Utils.castView(view, R.id.rel_bindcode, "field 'relBindcode'", RelativeLayout.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rel_apply has a click handler but no fragment field, so only view2131297029 holds it.
    view = Utils.findRequiredView(source, R.id.rel_apply, "method 'onViewClicked'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoramlSettingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets fragment code tell the views are gone, as the ivAudio checks in the
    // playback callbacks do.
    target.ivAudio = null;
    target.tvDuration = null;
    target.llVoice = null;
    target.tvRecord = null;
    target.tvMySing = null;
    target.tvEditSign = null;
    target.tvIncom = null;
    target.relWall = null;
    target.relShare = null;
    target.tvCallprice = null;
    target.relCall = null;
    target.relSetting = null;
    target.relBindcode = null;

    // Each stored view loses its listener so later clicks can't reach the released fragment.
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
  }
}
