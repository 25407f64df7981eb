/*
 * Shows an anchor's WeChat and QQ contacts from the given AnchorBean, each with a button that
 * copies the raw value, without its label prefix, to the system clipboard.
 */
package com.eltetix.ui.dialog

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.example.net.bean.AnchorBean
import com.example.net.util.MyToast
import com.eltetix.R
import com.eltetix.databinding.PostCardBinding

class PostCardDialog(context: Context, val anchorBean: AnchorBean) :
    AlertDialog(context, R.style.dialog_center) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binder = PostCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binder.root)
        binder.tvWechat.text = "微信：" + anchorBean.weixin
        binder.tvQq.text = "QQ：" + anchorBean.qq


        binder.tvCopy1.setOnClickListener {
            copy(anchorBean.weixin)
        }
        binder.tvCopy2.setOnClickListener {
            copy(anchorBean.qq)
        }
    }

    /**
     * Replaces the clipboard's primary clip with str as plain text under a fixed label, then
     * confirms with a toast. Both copy buttons call it.
     */
    fun copy(str: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", str)
        clipboard.setPrimaryClip(clip)
        MyToast.show("复制成功")
    }
}
