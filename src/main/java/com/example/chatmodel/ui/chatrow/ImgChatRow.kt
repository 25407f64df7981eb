/*
 * Shows an image message sized from the width and height in the message body, then loads it sharp
 * or blurred. An existing local file wins; sent images and received images flagged as shown load
 * the url sharply, and all other received images are blurred. A tap opens the full image under the
 * same rules, or, for a blurred image, shows a notice and routes to the guard page for the
 * message's target.
 */
package com.example.chatmodel.ui.chatrow

import android.content.Context
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.chatmodel.R
import com.example.chatmodel.bean.Direct
import com.example.chatmodel.db.ChatMessageTable
import com.example.chatmodel.ui.ImageActivity
import com.example.net.util.MyToast
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation

class ImgChatRow(context: Context, sender: Boolean) : ChatRow(context, sender) {
    var ivImg: ImageView? = null

    override fun getLayoutId(): Int {
        return if (sender) R.layout.chat_img_send else R.layout.chat_img_receive
    }

    override fun onFindViewById() {
        ivImg = findViewById(R.id.iv_img)
    }

    override fun setUpView(position: Int, message: ChatMessageTable) {
        super.setUpView(position, message)
        val messageBody = message.messageBody
        // Missing or empty sizes fall back to 400 by 600, and toInt throws on a non-numeric value.
        val width = messageBody.get("width").let {
            if (it.isNullOrEmpty()) "400" else it
        }
        val height = messageBody.get("height").let {
            if (it.isNullOrEmpty()) "600" else it
        }
        val url = messageBody.get("url")
        val path = messageBody.get("path")
        // Only the exact string 1 counts as shown; null, empty or any other value keeps a received
        // image blurred.
        val show = messageBody.get("show") == "1"

        val param = ivImg?.layoutParams
        // The parsed numbers are set as raw pixel sizes on the existing layout params.
        param?.width = width.toInt()
        param?.height = height.toInt()
        ivImg?.layoutParams = param

        val options = RequestOptions()
        options.error(R.drawable.default_img)
        options.placeholder(R.drawable.default_img)

        // The blurred branch uses its own request options, so the default placeholder and error
        // image apply only to the sharp branches.
        if (!path.isNullOrEmpty() && File(path).exists()) {
            // 如果本地有数据，直接显示
            Glide.with(context).load(path).apply(options).into(ivImg!!)
        } else if (message.direct == Direct.SEND) {
            // 如果是发送的，直接显示
            Glide.with(context).load(url).apply(options).into(ivImg!!)
        } else if (show) {
            // 标记为可显示的，直接显示
            Glide.with(context).load(url).apply(options).into(ivImg!!)
        } else {
            // 否则需要模糊
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(BlurTransformation(30))).into(ivImg!!)
        }

        ivImg?.setOnClickListener {
            if (message.direct == Direct.SEND) {
                // Falls back to the url when the local path is empty or its file no longer exists.
                val imgUrl = if (path.isNullOrEmpty() || !File(path).exists()) {
                    url
                } else {
                    path
                }
                ImageActivity.start(context, imgUrl)
            } else {
                if (show) {
                    val imgUrl = if (path.isNullOrEmpty() || !File(path).exists()) {
                        url
                    } else {
                        path
                    }
                    ImageActivity.start(context, imgUrl)
                } else {
                    MyToast.show("购买守护查看高清大图")
                    // 跳转到守护购买页面
                    ARouter.getInstance().build("/app/GuardActivity")
                        .withString("targetId", message.targetId)
                        .navigation()
                }
            }
        }
    }
}
