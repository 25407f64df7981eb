/*
 * Binds income history rows. The record's mark code picks an icon, and the description, time,
 * source nickname and value fill the text views. Code 13 sets its icon directly, while the other
 * listed codes load theirs through Glide.
 */
package com.eltetix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.IncomBean;
import com.eltetix.R;

public class IncomAdapter extends BaseQuickAdapter<IncomBean.ListBean, BaseViewHolder> {

    public IncomAdapter() {
        super(R.layout.incom_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomBean.ListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // Codes 0 to 4, 10 and 13 each map to one icon; any other mark value sets no icon in this
        // method.
        switch (item.getMark()) {
            case 1:
                Glide.with(mContext).load(R.drawable.icon_incom_gift).into(ivIcon);
                break;
            case 0:
                Glide.with(mContext).load(R.drawable.icon_tuiguang).into(ivIcon);
                break;
            case 2:
                Glide.with(mContext).load(R.drawable.icon_incom_open).into(ivIcon);
                break;
            case 3:
                Glide.with(mContext).load(R.drawable.icon_incom_voice).into(ivIcon);
                break;
            case 4:
                Glide.with(mContext).load(R.drawable.icon_guard_incom).into(ivIcon);
                break;
            case 10:
                Glide.with(mContext).load(R.drawable.icon_incom_call).into(ivIcon);
                break;
            case 13:
                ivIcon.setImageResource(R.drawable.icon_video_incom);
                break;
        }

        helper.setText(R.id.tv_type, item.getMark_des());
        helper.setText(R.id.tv_time, item.getUtime());
        // The source nickname and the value each get a fixed prefix; the value is appended as
        // returned, with no formatting.
        helper.setText(R.id.tv_from, "来自" + item.getGnick());
        helper.setText(R.id.tv_diamond, "￥" + item.getVal());
    }
}
