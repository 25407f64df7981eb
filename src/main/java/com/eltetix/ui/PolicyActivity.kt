/*
 * Hosts the policy prompt: on creation it shows a PolicyDialog over its layout and waits for the
 * user's choice. Declining closes the activity, and accepting launches MainActivity and then
 * closes this one, so the activity leaves the back stack either way.
 */
package com.eltetix.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.eltetix.R
import com.eltetix.ui.dialog.PolicyDialog
import com.eltetix.ui.main.MainActivity

class PolicyActivity :AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, PolicyActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy)
        ImmersionBar.with(this).fitsSystemWindows(true).init()
        PolicyDialog(this).apply {
            show()
            setCallback(object :PolicyDialog.Callback{
                override fun onCancel() {
                     finish()
                }

                // MainActivity is started before finish(), so accepting moves the app forward
                // instead of simply closing it.
                override fun onConfirm() {
                    MainActivity.start(this@PolicyActivity)
                    finish()
                }

            })
        }
    }
}
