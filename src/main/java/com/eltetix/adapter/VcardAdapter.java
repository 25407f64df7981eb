/*
 * Lists cards with a description, a month count and two prices, and marks one as selected. Tapping
 * a card stores its layout position in select and rebinds every row, so only that card shows as
 * selected; getSelectItem returns the item at that position.
 */
package com.eltetix.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.VCard;
import com.eltetix.R;

public class VcardAdapter extends BaseQuickAdapter<VCard, BaseViewHolder> {

    /**
     * Starts at 0, so the first card is selected before any tap.
     */
    private int select = 0;

    public VcardAdapter() {
        super(R.layout.card_v);
    }

    @Override
    protected void convert(final BaseViewHolder helper, VCard item) {
        // An empty or null description hides the type label; otherwise it is shown.
        if (TextUtils.isEmpty(item.getDes())) {
            helper.setVisible(R.id.tv_type, false);
            helper.setText(R.id.tv_type, item.getDes());
        } else {
            helper.setVisible(R.id.tv_type, true);
            helper.setText(R.id.tv_type, item.getDes());
        }
        helper.setText(R.id.tv_time, item.getMonth() + "个月");
        // Both prices are divided by 100 before the currency sign is added.
        helper.setText(R.id.tv_amount, "￥" + item.getAmount() / 100);
        helper.setText(R.id.tv_amount_ori, "￥" + item.getPrice() / 100 + "/月");
        if (helper.getLayoutPosition() == select) {
            helper.getView(R.id.ll_item).setSelected(true);
        } else {
            helper.getView(R.id.ll_item).setSelected(false);
        }
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, so it matches the row's current place.
                int adapterPosition = helper.getLayoutPosition();
                select = adapterPosition;
                // Rebinding every row clears the selected state from the previous card.
                notifyDataSetChanged();
            }
        });
    }

    public VCard getSelectItem() {
        return getItem(select);
    }
}
