/*
 * Shows the consent text with two clickable titles that open their pages in WebActivity, and
 * reports the user's choice through Callback. Confirming writes the policy flag to
 * PreferenceManager. setCallback reads that flag and, when it is set, closes the dialog and
 * reports confirm at once. The skip therefore happens only when a callback is set.
 */
package com.eltetix.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.eltetix.R
import com.eltetix.databinding.FragmentPolicyBinding
import com.eltetix.ui.WebActivity
import com.example.net.PreferenceManager
import com.example.net.net.HttpManager
import com.example.net.net.ServerApi

/**
 * Privacy consent shown at start. Agreeing is stored, so a later start goes straight on.
 */
class PolicyDialog(context: Context) : AlertDialog(context, R.style.dialog_center) {
    /**
     * Both link words must appear in this text exactly as they are passed to link, because their
     * span positions are searched for here.
     */
    private val res =
        "欢迎使用恋音！我们非常重视您的个人信息和隐私保护。在您使用恋音服务之前，请仔细阅读《用户协议》与《隐私政策》，我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。如果您同意，请点击“同意”开始使用我们的服务。"
    private var callback: Callback? = null

    interface Callback {
        fun onCancel()
        fun onConfirm()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
        // When consent was stored earlier, the dialog closes and confirm is reported from inside
        // this call.
        if (PreferenceManager.getInstance().policy) {
            dismiss()
            callback.onConfirm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentPolicyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Not cancelable, so the dialog closes only through one of its two buttons.
        setCancelable(false)
        binding.tvCancel.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
        binding.tvConfirm.setOnClickListener {
            // The flag is written before the callback runs, so the stored choice doesn't depend on
            // what the callback does.
            PreferenceManager.getInstance().policy = true
            dismiss()
            callback?.onConfirm()
        }
        val builder = SpannableStringBuilder(res)
        link(builder, "《用户协议》", ServerApi.USER_AGREEMENT, "用户协议")
        link(builder, "《隐私政策》", ServerApi.USER_PRIVATE, "隐私政策")
        // Taps on the ClickableSpans reach onClick only with LinkMovementMethod set.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = builder
    }

    private fun link(builder: SpannableStringBuilder, word: String, url: String, title: String) {
        // Uses the first occurrence in res. The span includes the brackets, so a six-character
        // word starting at index s covers s to s+6.
        val start = res.indexOf(word)
        val end = start + word.length
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, HttpManager.url(url), title)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colors the same range with a fixed color.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#4fb84a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
