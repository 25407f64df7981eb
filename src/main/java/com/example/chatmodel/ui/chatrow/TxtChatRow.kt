/*
 * Shows a plain text message, passing its content through EaseSmileUtils to get styled text once
 * the base row is bound.
 */
package com.example.chatmodel.ui.chatrow

import android.content.Context
import android.widget.TextView
import com.example.chatmodel.R
import com.example.chatmodel.db.ChatMessageTable
import com.example.chatmodel.emoji.EaseSmileUtils

class TxtChatRow(context: Context, sender: Boolean) : ChatRow(context, sender) {

    var content: TextView? = null

    override fun getLayoutId(): Int {
        return if (sender) R.layout.chat_txt_send else R.layout.chat_txt_receive
    }

    override fun onFindViewById() {
        content = findViewById(R.id.tv_chatcontent)
    }

    override fun setUpView(position: Int, message: ChatMessageTable) {
        super.setUpView(position, message)
        // A missing body or content key becomes an empty string, so the conversion never gets
        // null.
        val smileText = EaseSmileUtils.getSmiledText(context, message.messageBody?.get("content").let { it ?: "" })
        // The SPANNABLE buffer type keeps any spans in the text returned by the conversion.
        content?.setText(smileText, TextView.BufferType.SPANNABLE)
    }
}
