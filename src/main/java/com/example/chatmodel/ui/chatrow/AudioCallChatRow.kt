/*
 * Shows an audio call record in a chat bubble, picking the outgoing or incoming layout by the
 * sender flag and filling one text view from the message body after the base row has bound time,
 * avatar and status.
 */
package com.example.chatmodel.ui.chatrow

import android.content.Context
import android.widget.TextView
import com.example.chatmodel.R
import com.example.chatmodel.db.ChatMessageTable

class AudioCallChatRow(context: Context, sender: Boolean) : ChatRow(context, sender) {

    var content: TextView? = null

    override fun getLayoutId(): Int {
        return if (sender) R.layout.chat_audiocall_send else R.layout.chat_audiocall_receive
    }

    override fun onFindViewById() {
        content = findViewById(R.id.tv_chatcontent)
    }

    override fun setUpView(position: Int, message: ChatMessageTable) {
        super.setUpView(position, message)
        val messageBody = message.messageBody
        val statusText = messageBody?.get("status")
        val lengthText = messageBody?.get("length")

        // A missing or empty length means no duration was recorded, so the status value is shown
        // instead of a fixed label followed by the length.
        if (lengthText.isNullOrEmpty()) {
            content?.text = statusText
        } else {
            content?.text = "聊天时长 $lengthText"
        }
    }
}
