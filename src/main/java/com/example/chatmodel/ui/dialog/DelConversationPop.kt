/*
 * Shows a popup with a single delete action. Tapping it calls deleteListener and then dismisses
 * the popup, and a transparent background with outside touch enabled lets taps elsewhere close it.
 */
package com.example.chatmodel.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow

import com.example.chatmodel.databinding.DelConversationBinding

class DelConversationPop(context: Context) : PopupWindow(context) {

    init {
        val binding = DelConversationBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvDelete.setOnClickListener {
            deleteListener?.onDelete()
            dismiss()
        }
    }

    /**
     * When null, tapping delete only dismisses the popup.
     */
    var deleteListener: DeleteListener? = null

    interface DeleteListener{
        fun onDelete()
    }
}
