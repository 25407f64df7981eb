/*
 * Binds each conversation row with nick, last content, time and avatar. It adds an unread badge
 * computed by scanning that conversation's stored messages on every bind.
 */
package com.example.chatmodel.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.chatmodel.R;
import com.example.chatmodel.db.ChatMessageTable;
import com.example.chatmodel.db.ConversationTable;
import com.example.chatmodel.db.DBManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConversationAdapter extends BaseQuickAdapter<ConversationTable, BaseViewHolder> {

    public ConversationAdapter() {
        super(R.layout.conversation_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationTable item) {
        helper.setText(R.id.tv_nick, item.getNick())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date(item.getTime())));
        ImageView avatar = helper.getView(R.id.iv_avatar);
        // The "system" conversation gets the fixed default avatar; no URL is loaded for it.
        if ("system".equals(item.getTargetId())) {
            avatar.setImageResource(R.drawable.ease_default_avatar);
        } else {
            Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.ease_default_avatar).into(avatar);
        }
        int unread = 0;
        // Loads the peer's whole message list from the database on every bind and counts the
        // unread ones.
        for (ChatMessageTable message : DBManager.getInstance().getMessageList(item.getTargetId())) {
            if (!message.isRead()) {
                unread++;
            }
        }
        // Example: 150 unread shows "99+", 7 shows "7", and 0 hides the badge.
        helper.setText(R.id.tv_unread, unread > 99 ? "99+" : String.valueOf(unread));
        helper.getView(R.id.tv_unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
