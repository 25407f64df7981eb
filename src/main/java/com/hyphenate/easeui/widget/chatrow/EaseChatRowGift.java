/*
 * Renders a gift chat message from its extension attributes: a gift image loaded by Glide and a
 * line naming the other user, the count and the gift.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;

public class EaseChatRowGift extends EaseChatRow {

    private TextView tvGift;
    private ImageView ivImg;

    public EaseChatRowGift(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Both sent and received gifts use the received-message layout.
        inflater.inflate(R.layout.ease_row_received_message_gift, this);
    }

    @Override
    protected void onFindViewById() {
        tvGift = (TextView) findViewById(R.id.tv_txt);
        ivImg = (ImageView) findViewById(R.id.iv_img);
    }

    @Override
    protected void onSetUpView() {
        try {
            // getStringAttribute and getIntAttribute throw HyphenateException when the attribute
            // is absent; the catch then skips the rest, leaving the image and text unset.
            String url = message.getStringAttribute("giftImg");
            String giftName = message.getStringAttribute("giftName");
            int count = message.getIntAttribute("giftCount");
            Glide.with(context).load(url).into(ivImg);
            String string;
            // The nickname is the sender's for received messages and the recipient's for sent
            // ones; a received gift of 3 roses from user A reads "A赠送了你3个rose".
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
                string = user.getNickname() + "赠送了你" + count + "个" + giftName;
            } else {
                EaseUser user = EaseUserUtils.getUserInfo(message.getTo());
                string = "你赠送了" + user.getNickname() + count +"个"+ giftName;
            }
            tvGift.setText(string);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
