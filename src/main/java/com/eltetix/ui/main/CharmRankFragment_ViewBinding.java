/*
 * Connects CharmRankFragment's annotated fields and its avatar click handler to the views of an
 * inflated layout. The constructor looks up each view by id in source, assigns it to the matching
 * fragment field, and sends taps on the three avatar containers to onViewClicked through
 * debouncing listeners. It keeps those three containers so unbind can detach their listeners
 * later. unbind reverses the work: it clears the stored target, nulls every bound field and
 * removes the click listeners, and it may run only once per instance.
 */
package com.eltetix.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltetix.R;

public class CharmRankFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private CharmRankFragment target;

    /**
     * The click containers are stored here only so unbind can remove their listeners; the fragment
     * has no fields for them.
     */
    private View avatorRank1View;
    private View avatorRank2View;
    private View avatorRank3View;

    public CharmRankFragment_ViewBinding(final CharmRankFragment target, View source) {
        this.target = target;

        // One local reused for each of the three click containers in turn.
        View view;
        // The quoted description appears in the exception thrown when the id is missing from
        // source or the view has the wrong type, so binding fails at once instead of leaving a
        // null field.
        target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", RoundedImageView.class);
        target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar2, "field 'ivAvatar2'", RoundedImageView.class);
        target.ivAvatar3 = Utils.findRequiredViewAsType(source, R.id.iv_avatar3, "field 'ivAvatar3'", RoundedImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvAge2 = Utils.findRequiredViewAsType(source, R.id.tv_age2, "field 'tvAge2'", TextView.class);
        target.tvArea2 = Utils.findRequiredViewAsType(source, R.id.tv_area2, "field 'tvArea2'", TextView.class);
        target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.tvAge1 = Utils.findRequiredViewAsType(source, R.id.tv_age1, "field 'tvAge1'", TextView.class);
        target.tvArea1 = Utils.findRequiredViewAsType(source, R.id.tv_area1, "field 'tvArea1'", TextView.class);
        target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
        target.tvAge3 = Utils.findRequiredViewAsType(source, R.id.tv_age3, "field 'tvAge3'", TextView.class);
        target.tvArea3 = Utils.findRequiredViewAsType(source, R.id.tv_area3, "field 'tvArea3'", TextView.class);
        target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
        target.relBg2 = Utils.findRequiredViewAsType(source, R.id.rel_bg2, "field 'relBg2'", FrameLayout.class);
        target.relBg1 = Utils.findRequiredViewAsType(source, R.id.rel_bg1, "field 'relBg1'", FrameLayout.class);
        target.relBg3 = Utils.findRequiredViewAsType(source, R.id.rel_bg3, "field 'relBg3'", FrameLayout.class);
        target.tvMeili2 = Utils.findRequiredViewAsType(source, R.id.tv_meili2, "field 'tvMeili2'", TextView.class);
        target.tvMeili1 = Utils.findRequiredViewAsType(source, R.id.tv_meili1, "field 'tvMeili1'", TextView.class);
        target.tvMeili3 = Utils.findRequiredViewAsType(source, R.id.tv_meili3, "field 'tvMeili3'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // avator_rank1 is the tappable container, a different id from the image view iv_avatar1.
        view = Utils.findRequiredView(source, R.id.avator_rank1, "method 'onViewClicked'");
        avatorRank1View = view;
        // A debouncing listener drops a second click delivered before the first has been handled,
        // so a quick double tap opens the detail page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the captured constructor parameter, not this.target, so the call does not
                // depend on the field that unbind clears.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.avator_rank2, "method 'onViewClicked'");
        avatorRank2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.avator_rank3, "method 'onViewClicked'");
        avatorRank3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local so it can be nulled first; a second call then fails the
        // check below.
        CharmRankFragment target = this.target;
        // Calling unbind twice on one binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the fragment outlive its destroyed view tree without
        // holding on to it.
        target.ivAvatar1 = null;
        target.ivAvatar2 = null;
        target.ivAvatar3 = null;
        target.recyclerview = null;
        target.tvName2 = null;
        target.tvAge2 = null;
        target.tvArea2 = null;
        target.tvValue2 = null;
        target.tvName1 = null;
        target.tvAge1 = null;
        target.tvArea1 = null;
        target.tvValue1 = null;
        target.tvName3 = null;
        target.tvAge3 = null;
        target.tvArea3 = null;
        target.tvValue3 = null;
        target.relBg2 = null;
        target.relBg1 = null;
        target.relBg3 = null;
        target.tvMeili2 = null;
        target.tvMeili1 = null;
        target.tvMeili3 = null;
        target.refreshLayout = null;

        // The removed listeners capture the fragment, so detaching them stops the views from
        // keeping it reachable.
        avatorRank1View.setOnClickListener(null);
        avatorRank1View = null;
        avatorRank2View.setOnClickListener(null);
        avatorRank2View = null;
        avatorRank3View.setOnClickListener(null);
        avatorRank3View = null;
    }
}
