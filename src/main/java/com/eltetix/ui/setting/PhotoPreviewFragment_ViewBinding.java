/*
 * Connects PhotoPreviewFragment's annotated fields to views found by id in the source view, and
 * sends clicks on five views to target.onViewClicked. The constructor does all lookups at once. A
 * required lookup fails with an exception naming the field or method when the id is missing or the
 * view has the wrong type. unbind reverses the work: it nulls the fragment's fields and removes
 * the listeners, and it may be called only once.
 */
package com.eltetix.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetix.R;

    public class PhotoPreviewFragment_ViewBinding implements Unbinder {
          /**
           * Non-null from construction until unbind. unbind uses null as its "already cleared"
           * marker.
           */
          private PhotoPreviewFragment target;

          /**
           * These views are kept only so that unbind can remove their click listeners. ll_praise,
           * ll_gift and iv_back have no field in the fragment, so this class holds their only
           * reference.
           */
          private View viewTvCommont;
          private View viewBtnPaycard;
          private View viewLlPraise;
          private View viewLlGift;
          private View viewIvBack;

          public PhotoPreviewFragment_ViewBinding(final PhotoPreviewFragment target, View source) {
                    this.target = target;

                    // A scratch variable reused for each view that needs both a field and a
                    // listener.
                    View view;
                    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoViewPager'", ViewPager.class);
                    target.tvTiptitle = Utils.findRequiredViewAsType(source, R.id.tv_tiptitle, "field 'tvTiptitle'", TextView.class);
                    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
                    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
                    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
                    // The description string is used only in the error message. It names both the
                    // field and the click method that depend on this id.
                    view = Utils.findRequiredView(source, R.id.tv_commont, "field 'tvCommont' and method 'onViewClicked'");
                    // castView checks the type of the view already found, so the lookup happens
                    // only once for views that are both field and click target.
                    target.tvCommont = Utils.castView(view, R.id.tv_commont, "field 'tvCommont'", TextView.class);
                    viewTvCommont = view;
                    // DebouncingOnClickListener drops rapid repeat clicks before they reach
                    // onViewClicked, so double taps on pay or like are filtered here.
                    view.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View clickedView) {
                                      target.onViewClicked(clickedView);
                            }
                    });
                    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
                    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watchNum, "field 'tvWatchNum'", TextView.class);
                    view = Utils.findRequiredView(source, R.id.btn_paycard, "field 'btnPaycard' and method 'onViewClicked'");
                    target.btnPaycard = Utils.castView(view, R.id.btn_paycard, "field 'btnPaycard'", TextView.class);
                    viewBtnPaycard = view;
                    view.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View clickedView) {
                                      target.onViewClicked(clickedView);
                            }
                    });
                    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
                    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
                    // This id is bound only for its click, so the description names the method
                    // alone.
                    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onViewClicked'");
                    viewLlPraise = view;
                    view.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View clickedView) {
                                      target.onViewClicked(clickedView);
                            }
                    });
                    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onViewClicked'");
                    viewLlGift = view;
                    view.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View clickedView) {
                                      target.onViewClicked(clickedView);
                            }
                    });
                    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
                    viewIvBack = view;
                    view.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View clickedView) {
                                      target.onViewClicked(clickedView);
                            }
                    });
          }

          @Override
          public void unbind() {
                    PhotoPreviewFragment target = this.target;
                    // A second unbind throws instead of failing silently on the already-nulled
                    // fields.
                    if (target == null) throw new IllegalStateException("Bindings already cleared.");
                    this.target = null;

                    // Clearing the fragment's fields stops it from holding views after its layout
                    // is gone. Code that runs later, such as a delayed task, then sees null.
                    target.photoViewPager = null;
                    target.tvTiptitle = null;
                    target.tvTip = null;
                    target.llPay = null;
                    target.tvLike = null;
                    target.tvCommont = null;
                    target.tvGift = null;
                    target.tvWatchNum = null;
                    target.btnPaycard = null;
                    target.ivLike = null;
                    target.ivGift = null;

                    // Removing the listeners breaks the link from each view back to the fragment
                    // through target.
                    viewTvCommont.setOnClickListener(null);
                    viewTvCommont = null;
                    viewBtnPaycard.setOnClickListener(null);
                    viewBtnPaycard = null;
                    viewLlPraise.setOnClickListener(null);
                    viewLlPraise = null;
                    viewLlGift.setOnClickListener(null);
                    viewLlGift = null;
                    viewIvBack.setOnClickListener(null);
                    viewIvBack = null;
          }
    }
