/*
 * Renders a tip row that shows a fixed tip text only when the message carries a true from_match
 * attribute. It is the same text ChatHelper sends on first contact.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRowTips extends EaseChatRow {

    private TextView tvTip;

    public EaseChatRowTips(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_received_tips, this);
    }

    @Override
    protected void onFindViewById() {
        tvTip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onSetUpView() {
        // With the attribute absent, the default false applies and tvTip keeps whatever text the
        // layout gives it.
        if (message.getBooleanAttribute("from_match", false)) {
            tvTip.setText("来自于对对碰");
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
