/*
 * Menu panel of three clickable items. The layout itself is the single click handler for all
 * three, and it routes each click by view id to the matching callback on an optional
 * MenuClickListener.
 */
package com.example.chatmodel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.example.chatmodel.R
import com.example.chatmodel.databinding.MenuPanelBinding

class MenuPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnClickListener {

    interface MenuClickListener {
        fun pickPic()
        fun takePic()
        fun call()
    }

    val binding: MenuPanelBinding

    /**
     * While this is null, every menu click is a no-op.
     */
    var menuClickListener: MenuClickListener? = null

    init {
        binding = MenuPanelBinding.inflate(LayoutInflater.from(context), this, true)
        binding.llPick.setOnClickListener(this)
        binding.llTack.setOnClickListener(this)
        binding.llCall.setOnClickListener(this)
    }

    /**
     * Clicks from views with any other id, or from a null view, fall through the when and are
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_pick -> menuClickListener?.pickPic()
            R.id.ll_tack -> menuClickListener?.takePic()
            R.id.ll_call -> menuClickListener?.call()
        }
    }

}
