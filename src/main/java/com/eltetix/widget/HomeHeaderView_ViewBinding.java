/*
 * Wires a HomeHeaderView to its layout. The constructor finds each annotated view by id, casts it
 * into the target's field and attaches debounced click listeners that forward to onViewClicked.
 * Views are searched in source, which the one-argument constructor sets to the target itself.
 * unbind reverses every step.
 */
package com.eltetix.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetix.R;
import com.youth.banner.Banner;

public class HomeHeaderView_ViewBinding implements Unbinder {
  private HomeHeaderView target;

  /**
   * Held so unbind can detach the listener; the header keeps no field for the search view.
   */
  private View llChargeView;

  private View relSearchView;

  public HomeHeaderView_ViewBinding(HomeHeaderView target) {
    this(target, target);
  }

  public HomeHeaderView_ViewBinding(final HomeHeaderView target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // One lookup serves both the field and the click handler; a missing id throws, and the message
    // names both uses.
    View view = Utils.findRequiredView(source, R.id.ll_charge, "field 'llCharge' and method 'onViewClicked'");
    target.llCharge = Utils.castView(view, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
    llChargeView = view;
    // Debouncing drops rapid repeat taps, so one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_recommond = Utils.findRequiredViewAsType(source, R.id.ll_recommond, "field 'll_recommond'", LinearLayout.class);
    target.recyclerRecommond = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommond, "field 'recyclerRecommond'", RecyclerView.class);
    target.radioMm = Utils.findRequiredViewAsType(source, R.id.radio_mm, "field 'radioMm'", RadioButton.class);
    target.radioGg = Utils.findRequiredViewAsType(source, R.id.radio_gg, "field 'radioGg'", RadioButton.class);
    target.radioChat = Utils.findRequiredViewAsType(source, R.id.radio_chat, "field 'radioChat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rel_search, "method 'onViewClicked'");
    relSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeHeaderView target = this.target;
    // A second unbind fails here rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.radio_group = null;
    target.llCharge = null;
    target.ll_recommond = null;
    target.recyclerRecommond = null;
    target.radioMm = null;
    target.radioGg = null;
    target.radioChat = null;

    // Listeners are cleared before the references are dropped, since the views may outlive this
    // binding.
    llChargeView.setOnClickListener(null);
    llChargeView = null;
    relSearchView.setOnClickListener(null);
    relSearchView = null;
  }
}
