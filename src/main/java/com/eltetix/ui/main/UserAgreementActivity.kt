/*
 * Displays the user agreement by putting the user_agreement string resource into the tv_text view.
 * getTitleBarId returns 0, and initData has nothing to load.
 */
package com.eltetix.ui.main

import android.view.View
import android.widget.TextView
import com.eltetix.R
import com.eltetix.ui.BaseActivity

/**
 *  user agreement
 */
class UserAgreementActivity : BaseActivity() {
    override fun getTitleBarId(): Int {
        return 0
    }
    override fun getLayout(): Int {
        return R.layout.activity_user_agreement
    }

    override fun initData() {}
    protected override fun initUI() {
        (findViewById<View>(R.id.tv_text) as TextView).text = resources.getString(R.string.user_agreement)
    }
}
