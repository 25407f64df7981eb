/*
 * Binds one purchasable point package per row: its icon, quantity joined directly to the item
 * name, a price in yuan and an optional bonus line. The price view is registered as a child-click
 * target, so taps on it reach BaseQuickAdapter's item-child click listener.
 */
package com.eltetix.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.WallBean;
import com.eltetix.R;

public class ChargeAdapter extends BaseQuickAdapter<WallBean.PointBean, BaseViewHolder> {

    public ChargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WallBean.PointBean item) {
        ImageView imageView = helper.getView(R.id.iv_diamon);
        Glide.with(mContext).load(item.getIcon()).into(imageView);
        helper.setText(R.id.tv_count, item.getQty() + item.getItem_name());
        helper.setText(R.id.tv_amount, "￥" + item.getAmount());
        if (!TextUtils.isEmpty(item.getGive_qty_des())) {
            helper.setText(R.id.tv_send, item.getGive_qty_des());
            // give_des_color must be a string Color.parseColor accepts, such as #RRGGBB; otherwise
            // it throws IllegalArgumentException.
            helper.setTextColor(R.id.tv_send, Color.parseColor(item.getGive_des_color()));
        } else {
            // Clearing the text keeps a recycled row from showing another package's bonus.
            helper.setText(R.id.tv_send, "");
        }
        helper.addOnClickListener(R.id.tv_amount);
    }
}
