/*
 * Supplies gift chat rows to the chat list: every row this presenter creates is an EaseChatRowGift
 * for the given message, position and adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowGift;

public class EaseChatSendGifgPresenter extends EaseChatRowPresenter {


    @Override
    protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowGift(context,message,position,adapter);
    }
}
