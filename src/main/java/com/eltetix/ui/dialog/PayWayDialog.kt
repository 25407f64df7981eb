/*
 * Lets the user pick one of two payment options through two check boxes and reports the choice
 * through dialogCallback when the pay button is tapped. onCheckedChanged keeps the boxes mutually
 * exclusive, and the click handler maps the selection to an integer type.
 */
package com.eltetix.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CompoundButton

import com.eltetix.R
import com.eltetix.databinding.PayWayBinding
import com.eltetix.util.ToastUtils

class PayWayDialog(context: Context) : AlertDialog(context, R.style.dialog_center),
    CompoundButton.OnCheckedChangeListener {

    lateinit var binding: PayWayBinding
    var dialogCallback: DialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayWayBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.btnPay.setOnClickListener {
            if (!binding.checkAli.isChecked && !binding.checkWecat.isChecked) {
                ToastUtils.showMessageShort("请选择支付方式")
                return@setOnClickListener
            }
            // WeChat takes priority if it is checked, giving 0. Otherwise Ali must be checked
            // because of the guard above, giving 1.
            val type = if (binding.checkWecat.isChecked) { 0 } else {  1}
            // If dialogCallback is null, the choice is dropped but the dialog still closes.
            dialogCallback?.onConfirm(type)
            dismiss()
        }

        binding.checkAli.setOnCheckedChangeListener(this)
        binding.checkWecat.setOnCheckedChangeListener(this)
    }



    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Acting only when the button is pressed means the listener calls triggered by the code
        // unchecking the other box below are ignored.
        if (buttonView.isPressed) {
            if (isChecked) {
                binding.checkAli.isChecked = false
                binding.checkWecat.isChecked = false
                buttonView.isChecked = true
            }
        }
    }

    interface DialogCallback {
        fun onConfirm(type: Int)
    }
}
