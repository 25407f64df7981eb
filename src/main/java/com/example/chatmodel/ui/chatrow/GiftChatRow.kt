/*
 * Shows a gift message as one sentence next to the gift icon, using the same layout for both
 * directions. It does not call the base setUpView, so avatar, send status and avatar click are not
 * bound here. It formats the timestamp itself, in the same way as the base row.
 */
package com.example.chatmodel.ui.chatrow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.chatmodel.R
import com.example.chatmodel.db.ChatMessageTable
import java.text.SimpleDateFormat
import java.util.Date

class GiftChatRow(context: Context, sender: Boolean) : ChatRow(context, sender) {

    var tvTime: TextView? = null
    var tvText: TextView? = null
    var ivImg: ImageView? = null

    override fun getLayoutId(): Int = R.layout.chat_gift_send

    override fun onFindViewById() {
        tvTime = findViewById(R.id.timestamp)
        tvText = findViewById(R.id.tv_txt)
        ivImg = findViewById(R.id.iv_img)
    }

    override fun setUpView(position: Int, message: ChatMessageTable) {
        // 是否显示时间
        val isShowTime = message.isShowTime
        tvTime?.visibility = if (isShowTime) View.VISIBLE else View.GONE
        if (isShowTime) {
            val time = SimpleDateFormat("MM-dd HH:mm").format(Date(message.time))
            tvTime?.text = time
        }
        val body = message.messageBody
        // Values are concatenated as they come, so a missing name or count appears as the text
        // null.
        val giftName = body.get("name")
        val giftCount = body.get("count")
        val giftIconUrl = body.get("icon")
        ivImg?.let { Glide.with(context).load(giftIconUrl).into(it) }
        // Outgoing text gives only the count and gift name; incoming text starts with the sender's
        // nick.
        if (sender) {
            // sender
            tvText?.text = "你赠送了对方" + giftCount + "个" + giftName
        } else {
            // receiver
            tvText?.text = message.nick + "赠送了你" + giftCount + "个" + giftName
        }
    }
}
