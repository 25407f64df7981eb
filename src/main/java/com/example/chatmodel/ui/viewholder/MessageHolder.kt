/*
 * Wraps a ChatRow as a RecyclerView item so the adapter can bind messages by delegating to the
 * row's own setUpView.
 */
package com.example.chatmodel.ui.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.chatmodel.db.ChatMessageTable
import com.example.chatmodel.ui.chatrow.ChatRow

class MessageHolder(chatRow: ChatRow) : RecyclerView.ViewHolder(chatRow) {

    init {
        // Makes the row fill the list's width, with its height sized to its content.
        chatRow.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindMessage(position: Int, chatMessageTable: ChatMessageTable) {
        (itemView as ChatRow).setUpView(position, chatMessageTable)
    }
}
