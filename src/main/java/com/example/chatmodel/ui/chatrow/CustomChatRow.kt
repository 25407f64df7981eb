/*
 * Row with no extra views that uses the outgoing text layout whatever the sender flag is.
 */
package com.example.chatmodel.ui.chatrow

import android.content.Context
import com.example.chatmodel.R

class CustomChatRow(context: Context, sender: Boolean) : ChatRow(context, sender) {
    override fun onFindViewById() {
    }

    override fun getLayoutId(): Int = R.layout.chat_txt_send
}
