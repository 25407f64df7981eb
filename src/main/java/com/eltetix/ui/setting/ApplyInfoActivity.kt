/*
 * Screen that fetches the current user's ApplyInfo and uses it to set a background image and
 * decide whether the apply button is shown. init wires the title bar's back arrow and the apply
 * button, which opens ApplyStatusActivity. initData sends the applyAnchor request for
 * MyApplication.getUserId_2(), threaded through SchedulersUtils and bound to stop at
 * ActivityEvent.DESTROY.
 */
package com.eltetix.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.example.net.bean.ApplyInfo
import com.example.net.net.HttpManager
import com.example.net.net.HttpObserver
import com.example.net.net.SchedulersUtils
import com.eltetix.MyApplication
import com.eltetix.databinding.ActivityApplyInfoBinding
import com.eltetix.ui.BaseActivity2
import com.trello.rxlifecycle4.android.ActivityEvent

class ApplyInfoActivity : BaseActivity2<ActivityApplyInfoBinding>() {
    override fun init() {
        bind.bar.tvTitle.text = "申请主播认证"
        bind.bar.ivBack.setOnClickListener {
            onBackPressed()
        }
        bind.btnApply.setOnClickListener {
            //申请主播认证
            ApplyStatusActivity.star(mContext)
        }
    }

    override fun initData() {
        HttpManager.getInstance().applyAnchor(MyApplication.getUserId_2()).compose(SchedulersUtils.applySchedulers())
            .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : HttpObserver<ApplyInfo?>() {
                override fun onSuccess(result: ApplyInfo?) {
                    // The button is hidden when there is no result or apply_switch is 0, and any
                    // other value shows it. For example, apply_switch 1 gives VISIBLE.
                    bind.btnApply.visibility = if (result == null) View.GONE else if (result.apply_switch == 0) View.GONE else View.VISIBLE
                    // The safe call hands Glide a null model when result is null, so no background
                    // URL is requested in that case.
                    Glide.with(mContext).load(result?.background).into(bind.ivInfo)
                }

                // Only the HttpObserver default failure handling runs, so the button and image
                // keep whatever state the layout gave them.
                override fun onFail(code: Int, msg: String?) {
                    super.onFail(code, msg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(mContext: Context) {
            val starter = Intent(mContext, ApplyInfoActivity::class.java)
            mContext.startActivity(starter)
        }
    }
}
