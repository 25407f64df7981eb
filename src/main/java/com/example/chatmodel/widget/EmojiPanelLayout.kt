/*
 * Shows the default emoji set in a seven-column grid. A tapped emoji's text becomes a smiley
 * spannable that is handed to emojiPanelListener, and the delete button only signals that
 * listener. The host must set the listener and act on both calls, since the panel edits no text
 * itself.
 */
package com.example.chatmodel.widget

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.example.chatmodel.databinding.EmojiPanelBinding
import com.example.chatmodel.emoji.EaseDefaultEmojiconDatas
import com.example.chatmodel.emoji.EaseEmojicon
import com.example.chatmodel.emoji.EaseSmileUtils
import com.example.chatmodel.ui.adapter.EmojiAdapter

class EmojiPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface EmojiPanelListener {
        fun onEmojiClick(spann: Spannable)
        fun onEmojiDelete()
    }

    val binding: EmojiPanelBinding

    /**
     * While this is null, emoji taps and delete presses do nothing.
     */
    var emojiPanelListener: EmojiPanelListener? = null

    init {
        binding = EmojiPanelBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        val data: List<EaseEmojicon> = EaseDefaultEmojiconDatas.getData()
        val adapter = EmojiAdapter(data)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, i ->
            val smiledText = EaseSmileUtils.getSmiledText(context,adapter.getItem(i)?.emojiText?:"")
            emojiPanelListener?.onEmojiClick(smiledText)
        }

        // Only notifies the listener; the host decides what to remove.
        binding.delete.setOnClickListener {
            emojiPanelListener?.onEmojiDelete()
        }
    }


}
