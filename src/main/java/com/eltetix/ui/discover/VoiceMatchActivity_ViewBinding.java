/*
 * Connects VoiceMatchActivity's @BindView fields and its @OnClick handler to views in a layout,
 * and undoes that in unbind. The constructor looks up each required id in the source view, casts
 * it where a type is declared, and attaches click listeners to the four ids that route to
 * onViewClicked. unbind nulls those fields, removes the listeners and may run only once.
 */
package com.eltetix.ui.discover;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetix.R;
import com.eltetix.widget.VoiceRecorderHelper;
import com.eltetix.widget.cardview.CardSlidePanel;

public class VoiceMatchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then throws IllegalStateException.
   */
  private VoiceMatchActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131296644;

  private View view2131296621;

  private View view2131296661;

  private View view2131296643;

  public VoiceMatchActivity_ViewBinding(VoiceMatchActivity target) {
    // Searches the activity window's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceMatchActivity_ViewBinding(final VoiceMatchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    target.ll_limlit_layout = Utils.findRequiredView(source, R.id.ll_limlit_layout, "field 'll_limlit_layout'");
    target.tvbuyTip = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip, "field 'tvbuyTip'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBottom'");
    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.image_slide_panel, "field 'slidePanel'", CardSlidePanel.class);
    // The view with id tv_hint must be a VoiceRecorderHelper, or the typed lookup fails.
    target.recorderHelper = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'recorderHelper'", VoiceRecorderHelper.class);
    // iv_me serves as both a field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.iv_me, "field 'ivMe' and method 'onViewClicked'");
    target.ivMe = Utils.castView(view, R.id.iv_me, "field 'ivMe'", ImageView.class);
    view2131296644 = view;
    // Debouncing keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redDot = Utils.findRequiredView(source, R.id.red_dot, "field 'redDot'");
    target.audioChronometer = Utils.findRequiredViewAsType(source, R.id.audio_chronometer, "field 'audioChronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unlike, "method 'onViewClicked'");
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceMatchActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_limlit_layout = null;
    target.tvbuyTip = null;
    target.tvCount = null;
    target.ivRecord = null;
    target.llBottom = null;
    target.slidePanel = null;
    target.recorderHelper = null;
    target.ivMe = null;
    target.redDot = null;
    target.audioChronometer = null;

    // Removing the listeners ends their references to the activity.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
  }
}
