/*
 * Connects DynamicHeaderView to its inflated layout. Each of the twelve views is looked up by id
 * under source and stored in the matching field, and the three image views get a click listener
 * that forwards to onViewClicked. unbind reverses this once by nulling the fields and detaching
 * the listeners; a second call throws.
 */
package com.eltetix.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.eltetix.R;

public class DynamicHeaderView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DynamicHeaderView target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views to clear their
   * listeners after those fields are nulled.
   */
  private View ivImgView;
  private View ivImg2View;
  private View ivImg3View;

  /**
   * Uses the view as its own source because the layout is inflated straight into it.
   */
  public DynamicHeaderView_ViewBinding(DynamicHeaderView target) {
    this(target, target);
  }

  public DynamicHeaderView_ViewBinding(final DynamicHeaderView target, View source) {
    this.target = target;

    View view;
    // The lookup fails instead of returning null when the id is absent. The description string
    // only appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    ivImgView = view;
    // The debouncing listener drops rapid repeat clicks. doClick hands the clicked view to
    // onViewClicked so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also checks that the view is a TextView, and fails naming the field if it is not.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", RoundedImageView.class);
    ivImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvPraise2 = Utils.findRequiredViewAsType(source, R.id.tv_praise2, "field 'tvPraise2'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img3, "field 'ivImg3' and method 'onViewClicked'");
    target.ivImg3 = Utils.castView(view, R.id.iv_img3, "field 'ivImg3'", RoundedImageView.class);
    ivImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvPraise3 = Utils.findRequiredViewAsType(source, R.id.tv_praise3, "field 'tvPraise3'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicHeaderView target = this.target;
    // Clearing target first makes any later unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTime = null;
    target.tvPraise = null;
    target.tvNum = null;
    target.ivImg2 = null;
    target.tvTime2 = null;
    target.tvPraise2 = null;
    target.tvNum2 = null;
    target.ivImg3 = null;
    target.tvTime3 = null;
    target.tvPraise3 = null;
    target.tvNum3 = null;

    // Clears whichever listener the view holds now, including one that DynamicHeaderView.setData
    // installed after binding.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivImg2View.setOnClickListener(null);
    ivImg2View = null;
    ivImg3View.setOnClickListener(null);
    ivImg3View = null;
  }
}
