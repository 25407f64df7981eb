/*
 * Full-width drop-down built from its bound layout, whose three items share one click handler. The
 * handler maps the tapped view to a type code, reports it to the listener and then dismisses the
 * menu. setCheckItem highlights an item by the same codes, so callers can keep the highlight in
 * step with the chosen filter.
 */
package com.eltetix.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltetix.databinding.SexFilterPopBinding;

/**
 * Drop-down menu of the match filter: 1 男, 2 女, 0 全部; a choice is reported, then the menu closes.
 */
public class SexFileterPop extends PopupWindow implements View.OnClickListener {
    private final SexFilterPopBinding bind;
    private MenuClickListener listener;

    public SexFileterPop(Context context) {
        super(context);
        bind = SexFilterPopBinding.inflate(LayoutInflater.from(context));
        setContentView(bind.getRoot());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        bind.tvBoy.setOnClickListener(this);
        bind.tvGirl.setOnClickListener(this);
        bind.tvNoFilter.setOnClickListener(this);
    }

    public void setOnMenuClickListener(MenuClickListener listener) {
        this.listener = listener;
    }

    public void setCheckItem(int check) {
        // Array order makes the index equal the type code: 0 is tvNoFilter, 1 is tvBoy and 2 is
        // tvGirl. A check outside 0..2 leaves every item unselected and grey.
        TextView[] items = {bind.tvNoFilter, bind.tvBoy, bind.tvGirl};
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected(i == check);
            items[i].setTextColor(i == check ? 0xffff5c8d : 0xff333333);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the boy or girl item falls through to 0.
        int type = v == bind.tvBoy ? 1 : v == bind.tvGirl ? 2 : 0;
        if (listener != null) {
            listener.onFilter(type);
        }
        dismiss();
    }

    public interface MenuClickListener {
        void onFilter(int type);
    }
}
