/*
 * Shows a notice whose body text carries two coloured, tappable links, each opening WebActivity on
 * a ServerApi page with its own title. Touching outside the dialog does not close it, and the OK
 * button dismisses it. The spans are laid over the fixed text in res, so their offsets depend on
 * that string's exact characters, and any edit to res needs the ranges updated to match.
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
import com.eltetix.databinding.AgreementUpdateBinding
import com.eltetix.ui.WebActivity
import com.example.net.net.ServerApi

class LoginTipDialog(context: Context) : AlertDialog(context, R.style.dialog_center) {
    val res =
        "尊敬的用户您好，您在使用恋音服务时，我们会收取您个人信息。请详细的阅读恋音服务的《用户协议》与《隐私条款》内容。如果您已阅读或者悉知服务协议与隐私政策内容，请您在登陆/注册时，勾选该选项，表示您同意与理解。"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binder = AgreementUpdateBinding.inflate(LayoutInflater.from(context))
        setContentView(binder.root)
        setCanceledOnTouchOutside(false)
        binder.tvOk.setOnClickListener {
            dismiss()
        }
        val builder = SpannableStringBuilder(res)
        // Character ranges 40..46 and 47..53 cover 《用户协议》 and 《隐私条款》 in res
        val clickUser: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, ServerApi.USER_AGREEMENT, "用户协议")
            }
        }
        // The clickable span and the colour span share the same range, so the tappable area and
        // the highlight line up exactly.
        builder.setSpan(clickUser, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#4fb84a")), 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, ServerApi.USER_PRIVATE, "隐私条款")
            }
        }
        builder.setSpan(clickPrivacy, 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#4fb84a")), 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it the
        // links would render but do nothing when tapped.
        binder.tvContent.movementMethod = LinkMovementMethod.getInstance()

        binder.tvContent.text = builder


    }
}
