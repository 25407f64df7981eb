/*
 * Shows one recharge record per row: its amount in yuan, its description and its payment time.
 */
package com.eltetix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.ChargeRecord;
import com.eltetix.R;

import java.text.SimpleDateFormat;

public class ChargeHistoryAdapter extends BaseQuickAdapter<ChargeRecord, BaseViewHolder> {

    public ChargeHistoryAdapter() {
        super(R.layout.charge_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeRecord item) {
        helper.setText(R.id.tv_charge_amount, "￥" + item.getAmount() + "元");
        helper.setText(R.id.tv_charge_des, item.getDes());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // pay_time is in seconds, so it is multiplied by 1000 to get the milliseconds
        // SimpleDateFormat expects; 90 becomes 90000 ms. The result uses the device's default time
        // zone, and the same text fills both time views.
        String time = sdf.format(item.getPay_time() * 1000L);
        helper.setText(R.id.tv_time, time);
        helper.setText(R.id.tv_charge_time, time);
    }
}
