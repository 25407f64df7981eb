/*
 * Lists guard relationships. Each row shows the other person's avatar, name, an age badge coloured
 * by gender, area and the time the guard ends. A tap opens that person's detail page, and which id
 * is opened depends on the list type given at construction.
 */
package com.eltetix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.Guarder;
import com.eltetix.R;
import com.eltetix.ui.main.AnchorDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GuardAdapter extends BaseQuickAdapter<Guarder, BaseViewHolder> {
    //0:我守护的人 1.守护我的人
    private int type;

    public GuardAdapter(int type) {
        super(R.layout.guard_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Guarder item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getIcon())
                .into(imageView);
        helper.setText(R.id.tv_name, item.getNick())
                .setText(R.id.tv_age, "" + item.getAge())
                .setText(R.id.tv_address, item.getArea());
        // Gender 2 and 1 pick the two coloured backgrounds; any other number gets the neutral one.
        if (item.getGender() == 2) {
            helper.getView(R.id.tv_age).setBackgroundResource(R.drawable.age_bg_girl);
        } else if (item.getGender() == 1) {
            helper.getView(R.id.tv_age).setBackgroundResource(R.drawable.age_bg_boy);
        } else {
            helper.getView(R.id.tv_age).setBackgroundResource(R.drawable.age_bg_no);
        }
        // end_time is in seconds and is multiplied by 1000 before the Date is built; the text uses
        // the device's default time zone.
        helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy年MM月dd日 HH点").format(new Date(item.getEnd_time() * 1000L)));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 opens host_id; any other type opens user_id.
                if (type == 0) {
                    AnchorDetailActivity.start(mContext, "" + item.getHost_id());
                } else {
                    AnchorDetailActivity.start(mContext, "" + item.getUser_id());
                }
            }
        });
    }


}
