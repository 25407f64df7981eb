/*
 * Base view for one chat message row: the constructor inflates the subclass layout, looks up the
 * shared header views, then lets the subclass look up its own. setUpView fills the shared parts
 * for a message, and most subclasses call it before binding their content. The sender flag picks
 * the layout and decides whether status views exist and whether the avatar opens a profile page.
 */
package com.example.chatmodel.ui.chatrow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.chatmodel.R
import com.example.chatmodel.bean.MessageStatus
import com.example.chatmodel.db.ChatMessageTable
import java.text.SimpleDateFormat
import java.util.Date

abstract class ChatRow @JvmOverloads constructor(context: Context, val sender: Boolean, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var timestamp: TextView? = null
    var ivAvatar: ImageView? = null
    var usernickView: TextView? = null
    var messageStatus: ImageView? = null
    var progressBar: ProgressBar? = null
    var bubble: View? = null

    /**
     * getLayoutId and onFindViewById run here, during construction, so overrides may rely only on
     * sender, which comes from the constructor and is set before this block.
     */
    init {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        timestamp = findViewById(R.id.timestamp)
        ivAvatar = findViewById(R.id.iv_userhead)
        bubble = findViewById(R.id.bubble)
        usernickView = findViewById(R.id.tv_userid)
        // Status views are looked up only for outgoing rows; for incoming rows they stay null and
        // setStatus has no effect.
        if (sender) {
            messageStatus = findViewById(R.id.msg_status)
            progressBar = findViewById(R.id.progress_bar)
        }
        onFindViewById()
    }

    abstract fun onFindViewById()
    abstract fun getLayoutId(): Int

    open fun setUpView(position: Int, message: ChatMessageTable) {
        // 是否显示时间
        val isShowTime = message.isShowTime
        timestamp?.visibility = if (isShowTime) View.VISIBLE else View.GONE
        if (isShowTime) {
            // message.time is read as epoch milliseconds and no year is shown, so 5 March at 14:07
            // renders as 03-05 14:07.
            val time = SimpleDateFormat("MM-dd HH:mm").format(Date(message.time))
            timestamp?.text = time
        }
        // 头像
        ivAvatar?.let {
            Glide.with(context).load(message.avatar).into(it)
        }

        // Outgoing rows show the progress bar while sending and the status icon on failure; any
        // other status leaves both views as they were.
        if (sender) {
            // sender
            when (message.status) {
                MessageStatus.SUCCESS -> {
                    setStatus(View.GONE, View.GONE)
                }
                MessageStatus.FAIL -> {
                    setStatus(View.GONE, View.VISIBLE)
                }
                MessageStatus.PROGRESS -> {
                    setStatus(View.VISIBLE, View.GONE)
                }
                else -> {}
            }
        } else {
            // receiver
            ivAvatar?.setOnClickListener{
                ARouter.getInstance()
                    .build("/app/AnchorDetailActivity")
                    .withString("anchorId", message.targetId)
                    .navigation()
            }
        }
    }

    private fun setStatus(progressVis: Int, statusVis: Int) {
        progressBar?.visibility = progressVis
        messageStatus?.visibility = statusVis
    }
}
