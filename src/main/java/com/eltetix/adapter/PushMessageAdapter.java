/*
 * Binds one row of a push message list: sender avatar, nickname, time, text and an attached image,
 * each loaded or set from the item. Tapping the avatar opens AnchorDetailActivity for the sender's
 * uid, passed as a string.
 */
package com.eltetix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.net.bean.MessageData;
import com.eltetix.R;
import com.eltetix.ui.main.AnchorDetailActivity;

public class PushMessageAdapter extends BaseQuickAdapter<MessageData.ListBean, BaseViewHolder> {


    public PushMessageAdapter() {
        super(R.layout.push_message_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageData.ListBean item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getThead()).into(iv_avatar);
        helper.setText(R.id.tv_name, item.getNick())
                .setText(R.id.tv_time, item.getCtime())
                .setText(R.id.tv_content, item.getMsg());
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The image is loaded on every bind, so a recycled row gets the new item's image request.
        Glide.with(mContext).load(item.getImg()).into(iv_img);

        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = String.valueOf(item.getUid());
                AnchorDetailActivity.start(mContext, id);
            }
        });

    }
}
