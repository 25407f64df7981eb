/*
 * Connects ReceivedVoiceActivity to its layout: it looks up each annotated view from the source
 * view, casts it to the field's type and stores it on the activity, and it routes nine clickable
 * views to onViewClicked through debouncing listeners. The constructor that takes only the
 * activity uses the window's decor view as the source. Each clickable view is also kept in a field
 * of this class so that unbind can remove its listener. unbind then clears the activity's fields
 * and may run only once.
 */
package com.eltetix.ui.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetix.R;

public class ReceivedVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value afterwards marks the bindings as
   * released.
   */
  private ReceivedVoiceActivity target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener; three of them
   * (back, share, card-shop row) have no matching field on the activity.
   */
  private View view2131296716;
  private View view2131296728;
  private View view2131296724;
  private View view2131296748;
  private View view2131296751;
  private View view2131296790;
  private View view2131297040;
  private View view2131296654;
  private View view2131297045;

  @UiThread
  public ReceivedVoiceActivity_ViewBinding(ReceivedVoiceActivity target) {
    // Uses the whole window's decor view as the source, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedVoiceActivity_ViewBinding(final ReceivedVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, so a layout without
    // one of these views fails at bind time rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.rel_record_layout, "field 'relRecordLayout' and method 'onViewClicked'");
    // castView checks the view's type and names the field in its error if the type does not match.
    target.relRecordLayout = Utils.castView(view, R.id.rel_record_layout, "field 'relRecordLayout'", RelativeLayout.class);
    view2131296716 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, on top of the activity's own
    // isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one step
    // and needs no stored reference here.
    target.llPlayLayout = Utils.findRequiredViewAsType(source, R.id.ll_play_layout, "field 'llPlayLayout'", LinearLayout.class);
    target.tvLikenum = Utils.findRequiredViewAsType(source, R.id.tv_likenum, "field 'tvLikenum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.tvVcard = Utils.findRequiredViewAsType(source, R.id.tv_vcard, "field 'tvVcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", RelativeLayout.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMatched = Utils.findRequiredViewAsType(source, R.id.rb_matched, "field 'rbMatched'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // ll_vcard is declared as View on the activity, so no cast is needed.
    target.ll_vcard = Utils.findRequiredView(source, R.id.ll_vcard_limit, "field 'll_vcard'");
    // The back, share and card-shop views are bound for clicks only; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_share, "method 'onViewClicked'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_vcard, "method 'onViewClicked'");
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called only once: a second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReceivedVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields here is why playVoice checks ivPlay before using it.
    target.relRecordLayout = null;
    target.ivDelete = null;
    target.ivPlay = null;
    target.ivRecord = null;
    target.llPlayLayout = null;
    target.tvLikenum = null;
    target.recyclerView = null;
    target.ivFilter = null;
    target.tvReceived = null;
    target.tvLimitTime = null;
    target.tvVcard = null;
    target.llCard = null;
    target.rbAll = null;
    target.rbMatched = null;
    target.rg = null;
    target.ll_vcard = null;

    // Each stored view has its listener removed, so the view stops holding an anonymous listener
    // that refers to the activity.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
