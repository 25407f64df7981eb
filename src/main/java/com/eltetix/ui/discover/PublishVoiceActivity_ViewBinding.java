/*
 * Fills PublishVoiceActivity's view fields from its layout and routes nine views' clicks to
 * onViewClicked. The constructors look up each view by id, cast it to the field's type, and keep
 * the clickable ones in their own fields. unbind clears every field, detaches the stored listeners
 * and clears target, so a second call throws.
 */
package com.eltetix.ui.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.eltetix.R;

public class PublishVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  private PublishVoiceActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View relRecordLayoutClick;
  private View ivDeleteClick;
  private View ivPlayClick;
  private View ivRecordClick;
  private View relVcardClick;
  private View llCardClick;
  private View ivBackClick;
  private View ivFilterClick;
  private View freeShareClick;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's window
   * can be found.
   */
  public PublishVoiceActivity_ViewBinding(PublishVoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishVoiceActivity_ViewBinding(final PublishVoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: look it up, cast it into its field, remember it,
    // then attach a debouncing listener. The listener passes the clicked view on, and
    // onViewClicked switches on its id.
    view = Utils.findRequiredView(source, R.id.rel_record_layout, "field 'relRecordLayout' and method 'onViewClicked'");
    target.relRecordLayout = Utils.castView(view, R.id.rel_record_layout, "field 'relRecordLayout'", RelativeLayout.class);
    relRecordLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    ivRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only, so they are bound without listeners.
    target.llPlayLayout = Utils.findRequiredViewAsType(source, R.id.ll_play_layout, "field 'llPlayLayout'", LinearLayout.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
    target.tvLikenum = Utils.findRequiredViewAsType(source, R.id.tv_likenum, "field 'tvLikenum'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.llVcardLimit = Utils.findRequiredViewAsType(source, R.id.ll_vcard_limit, "field 'llVcardLimit'", LinearLayout.class);
    target.tvVcard = Utils.findRequiredViewAsType(source, R.id.tv_vcard, "field 'tvVcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_vcard, "field 'relVcard' and method 'onViewClicked'");
    target.relVcard = Utils.castView(view, R.id.rel_vcard, "field 'relVcard'", RelativeLayout.class);
    relVcardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", RelativeLayout.class);
    llCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_share, "field 'freeShare' and method 'onViewClicked'");
    target.freeShare = Utils.castView(view, R.id.free_share, "field 'freeShare'", TextView.class);
    freeShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // initUI uses rg and viewpager directly, so it depends on these last assignments having run.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMatched = Utils.findRequiredViewAsType(source, R.id.rb_matched, "field 'rbMatched'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PublishVoiceActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity callbacks that check ivPlay for null, such as the playback icon
    // updates, skip their work.
    target.relRecordLayout = null;
    target.ivDelete = null;
    target.ivPlay = null;
    target.ivRecord = null;
    target.llPlayLayout = null;
    target.heart = null;
    target.tvLikenum = null;
    target.tvLimitTime = null;
    target.llVcardLimit = null;
    target.tvVcard = null;
    target.relVcard = null;
    target.llCard = null;
    target.ivBack = null;
    target.ivFilter = null;
    target.freeShare = null;
    target.toolbar = null;
    target.rbAll = null;
    target.rbMatched = null;
    target.rg = null;
    target.tvReceived = null;
    target.appbar = null;
    target.viewpager = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    relRecordLayoutClick.setOnClickListener(null);
    relRecordLayoutClick = null;
    ivDeleteClick.setOnClickListener(null);
    ivDeleteClick = null;
    ivPlayClick.setOnClickListener(null);
    ivPlayClick = null;
    ivRecordClick.setOnClickListener(null);
    ivRecordClick = null;
    relVcardClick.setOnClickListener(null);
    relVcardClick = null;
    llCardClick.setOnClickListener(null);
    llCardClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivFilterClick.setOnClickListener(null);
    ivFilterClick = null;
    freeShareClick.setOnClickListener(null);
    freeShareClick = null;
  }
}
