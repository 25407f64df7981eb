/*
 * Maps stored strings back to message enums by exact, case-sensitive name matching, and each
 * method falls back to a fixed default for any unmatched input instead of throwing.
 */
package com.example.chatmodel.util

import com.example.chatmodel.bean.Direct
import com.example.chatmodel.bean.MessageStatus
import com.example.chatmodel.bean.MessageType

class MsgUtil {
    companion object {
        /**
         * Only the exact names CMD and TXT match, so an empty string or a lowercase "txt" yields
         * GIFT.
         */
        fun getType(type: String): MessageType {
            return when (type) {
                MessageType.CMD.name -> MessageType.CMD
                MessageType.TXT.name -> MessageType.TXT
                else ->
                    MessageType.GIFT

            }
        }

        /**
         * Unmatched input resolves to SUCCESS, so a lowercase "fail" is read as a success.
         */
        fun getStatus(status: String): MessageStatus {
            return when (status) {
                MessageStatus.PROGRESS.name -> MessageStatus.PROGRESS
                MessageStatus.FAIL.name -> MessageStatus.FAIL
                else ->
                    MessageStatus.SUCCESS

            }
        }

        /**
         * Only the exact name SEND maps to SEND; every other string, including an empty one,
         * becomes RECEIVE.
         */
        fun getDirect(direct: String): Direct {
            return when (direct) {
                Direct.SEND.name -> Direct.SEND
                else ->
                    Direct.RECEIVE
            }
        }

    }
}
