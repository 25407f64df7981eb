/*
 * Binds matched-user rows with avatar, nickname, age, city, a gender tag and the time of the
 * match; ll_match clicks go to the item-child click listener.
 */
package com.eltetix.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.MatchedVoice;
import com.eltetix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchedVoiceAdapter extends BaseQuickAdapter<MatchedVoice.MatchedBean, BaseViewHolder> {

    public MatchedVoiceAdapter(List<MatchedVoice.MatchedBean> data) {
        super(R.layout.matched_voice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchedVoice.MatchedBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avator);
        Glide.with(mContext).load(item.getThead()).into(ivAvatar);
        helper.setText(R.id.tv_name, item.getNick());
        helper.setText(R.id.tv_age, item.getAge() + "");
        helper.setText(R.id.tv_area, item.getCity() + "");

        // Gender 1 and 2 colour the age and set a tag icon; any other value uses white text and
        // resource id 0, which leaves the tag with no image.
        if (item.getGender() == 1) {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.blue));
            helper.setImageResource(R.id.iv_tag, R.drawable.icon_boy_tag);
        } else if (item.getGender() == 2) {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.pink));
            helper.setImageResource(R.id.iv_tag, R.drawable.icon_girl_tag);
        } else {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.white));
            helper.setImageResource(R.id.iv_tag, 0);
        }

        // getTime() is treated as seconds and scaled to milliseconds. Formatting uses the device
        // time zone, so in UTC a value of 86400 shows as 01-02 00:00 after the prefix.
        helper.setText(R.id.tv_time, "匹配于" + new SimpleDateFormat("MM-dd HH:mm").format(new Date(item.getTime() * 1000)));
        helper.addOnClickListener(R.id.ll_match);
    }
}
