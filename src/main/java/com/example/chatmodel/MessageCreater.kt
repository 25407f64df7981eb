/*
 * Builds chat message and conversation records, both for messages the user sends and for messages
 * that arrive from the instant-messaging connection. Every outgoing builder starts from
 * createCommonSendMsg, which stamps the user's avatar and nickname from PreferenceManager, the
 * SEND direction, the read flag, the target and the current time; each builder then sets the type,
 * a string-keyed body map and a starting status. Incoming content is first probed for a "cmd" JSON
 * field: without it the content is parsed with Gson as an IMMessage from the sender, and with it
 * the record becomes a text entry under the fixed "system" target. The conversation builders
 * reduce a message to one preview line, which is the text itself for TXT or a fixed label for the
 * other known types.
 */
package com.example.chatmodel

import android.graphics.BitmapFactory

import com.example.chatmodel.bean.Direct
import com.example.chatmodel.bean.IMMessage
import com.example.chatmodel.bean.MessageStatus
import com.example.chatmodel.bean.MessageType
import com.example.chatmodel.db.ChatMessageTable
import com.example.chatmodel.db.ConversationTable
import com.example.net.PreferenceManager
import com.google.gson.Gson
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage

import org.json.JSONException
import org.json.JSONObject

/**
 * Has no instance state; all builders live in the companion object.
 */
class MessageCreater {

    companion object {

        @JvmStatic
        fun createTxtMessage(msg: String, to: String): ChatMessageTable {
            val txtMessage = createCommonSendMsg(to)

            txtMessage.type = MessageType.TXT
            txtMessage.messageBody = mapOf("content" to msg)
            // Text starts in PROGRESS, while gift and call messages are created directly as
            // SUCCESS.
            txtMessage.status = MessageStatus.PROGRESS;

            return txtMessage
        }

        @JvmStatic
        fun createImageMessage(path: String, to: String): ChatMessageTable {
            val ops = BitmapFactory.Options()
            ops.inJustDecodeBounds = true
            // Only the image bounds are read, no bitmap is allocated
            BitmapFactory.decodeFile(path, ops)

            // Dimensions go into the body as strings, e.g. a 1080x1920 photo gives width "1080"
            // and height "1920".
            val width = ops.outWidth.toString() ?: "400"
            val height = ops.outHeight.toString() ?: "600"

            val imgMessage = createCommonSendMsg(to)

            imgMessage.type = MessageType.IMAGE
            // The body holds the local file path, not image data.
            imgMessage.messageBody = mapOf("width" to width, "height" to height, "path" to path)
            imgMessage.status = MessageStatus.PROGRESS;

            return imgMessage
        }

        @JvmStatic
        fun createGiftMessage(name: String, icon: String, count: Long, to: String): ChatMessageTable {
            val giftMessage = createCommonSendMsg(to)
            giftMessage.type = MessageType.GIFT
            // Every body value is a string, so the count is converted, e.g. 3L becomes "3".
            giftMessage.messageBody = mapOf("name" to name, "count" to count.toString(), "icon" to icon)
            giftMessage.status = MessageStatus.SUCCESS;

            return giftMessage
        }

        @JvmStatic
        fun createAudioCallMessage(targetId: String) : ChatMessageTable?{
            val audioMessage = createCommonSendMsg(targetId)
            audioMessage.type = MessageType.AUDIO_CALL
            // A call message body carries only an empty status entry.
            audioMessage.messageBody = mapOf("status" to "")
            audioMessage.status = MessageStatus.SUCCESS;

            return audioMessage
        }

        fun createVoiceMessage(targetId: String, path:String?, length:Int) : ChatMessageTable?{
            val audioMessage = createCommonSendMsg(targetId)
            audioMessage.type = MessageType.AUDIO
            // path may be null, so this body map can hold a null value; length is stored as text,
            // e.g. 15 becomes "15".
            audioMessage.messageBody = mapOf("path" to path, "length" to length.toString())
            audioMessage.status = MessageStatus.PROGRESS;

            return audioMessage
        }

        @JvmStatic
        private fun createCommonSendMsg(to: String): ChatMessageTable {

            val output = ChatMessageTable()
            output.avatar = PreferenceManager.getInstance().userAvatar
            output.nick = PreferenceManager.getInstance().nickName
            output.direct = Direct.SEND
            // Outgoing messages are created read, while both incoming builders create unread ones.
            output.isRead = true
            output.targetId = to
            output.time = System.currentTimeMillis()
            return output
        }

        /**
         * Turns raw incoming content into a RECEIVE message, trying the command format first and
         * falling back to the IMMessage format.
         */
        @JvmStatic
        fun createReceiveMessage(message: XHIMMessage): ChatMessageTable {

            val messageBody = message.contentData
            var cmd :String? = null
            try {
                val jsonObject = JSONObject(messageBody)
                // getString throws JSONException when "cmd" is absent, so cmd stays null for
                // ordinary chat payloads.
                cmd = jsonObject.getString("cmd")
            } catch (e: JSONException) {
                e.printStackTrace()

            }

           val chatMessage =  ChatMessageTable()

            if (cmd == null) {
                val imMsg = Gson().fromJson(message.contentData, IMMessage::class.java)
                chatMessage.messageBody = imMsg.messageBody

                // The record's type comes from the payload's enumType, and the sender's own
                // nickname and avatar are copied from the payload.
                chatMessage.type = imMsg.enumType
                chatMessage.status = MessageStatus.SUCCESS
                chatMessage.direct = Direct.RECEIVE
                // Received chat is keyed by the sender's id, so replies go back to the same
                // target.
                chatMessage.targetId = message.fromId
                chatMessage.nick = imMsg.nickName
                chatMessage.avatar = imMsg.avatarUrl
                chatMessage.isRead = false
                chatMessage.time = message.time

            }else{

                // The content is parsed again to read "msg"; optString gives "" when it is
                // missing, e.g. {"cmd":"x","msg":"hi"} yields "hi".
                val content : String = try {
                            val jsonObject = JSONObject(messageBody)
                            jsonObject.optString("msg");

                } catch (e : JSONException) {
                    e.printStackTrace()
                    ""
                }
                chatMessage.messageBody = mapOf("content" to content)
                chatMessage.type= MessageType.TXT
                chatMessage.status= MessageStatus.SUCCESS
                chatMessage.direct= Direct.RECEIVE
                // All command messages share the "system" target and a fixed nickname with no
                // avatar, so they appear as one thread.
                chatMessage.targetId= "system"
                chatMessage.nick= "系统消息"
                chatMessage.avatar= null
                chatMessage.isRead = false
                chatMessage.time = message.time


            }

            return chatMessage
        }

        /**
         * Builds the conversation entry for incoming content, using the same "cmd" probe as
         * createReceiveMessage so that both records describe the same thread.
         */
        @JvmStatic
        fun createReceiveConversation(message: XHIMMessage): ConversationTable {

            val messageBody = message.contentData
            var cmd :String? = null
            try {
                val jsonObject = JSONObject(messageBody)
                cmd = jsonObject.getString("cmd")
            } catch (e: JSONException) {
                e.printStackTrace()

            }

            val conversation =  ConversationTable()

            if (cmd == null) {
                val imMsg = Gson().fromJson(message.contentData, IMMessage::class.java)

                conversation.status = MessageStatus.SUCCESS
                conversation.targetId = message.fromId
                conversation.nick = imMsg.nickName
                conversation.avatar = imMsg.avatarUrl
                conversation.time = message.time

                // Types outside these five leave content unset.
                when(imMsg.enumType){

                    // The TXT preview is the raw text, and the cast requires the "content" value
                    // to be a String.
                    MessageType.TXT -> conversation.content = imMsg.messageBody["content"] as String
                    MessageType.GIFT -> conversation.content = "[赠送礼物]"
                    MessageType.AUDIO -> conversation.content = "[语音]"
                    MessageType.AUDIO_CALL -> conversation.content = "[语音电话]"
                    MessageType.IMAGE -> conversation.content = "[图片]"
                    else -> {}
                }

            }else{

                val content : String = try {
                    val jsonObject = JSONObject(messageBody)
                    jsonObject.optString("msg");

                } catch (e : JSONException) {
                    e.printStackTrace()
                    ""
                }

                conversation.status= MessageStatus.SUCCESS
                conversation.targetId= "system"
                conversation.nick= "系统消息"
                conversation.avatar= null
                conversation.time = message.time
                conversation.content = content


            }

            return conversation
        }

        /**
         * Builds a conversation from an existing message; nick and avatar come from the caller
         * rather than from the message, since an outgoing message carries the user's own profile.
         */
        @JvmStatic
        fun createConversation(message : ChatMessageTable,nick: String?,avatar : String?): ConversationTable {

            val conversation = ConversationTable()

            conversation.status= MessageStatus.SUCCESS
            conversation.targetId= message.targetId
            conversation.nick= nick
            conversation.avatar= avatar
            conversation.time = message.time

            // The preview labels here match those in createReceiveConversation.
            when(message.type){

                MessageType.TXT -> conversation.content = message.messageBody["content"] as String
                MessageType.GIFT -> conversation.content = "[赠送礼物]"
                MessageType.AUDIO -> conversation.content = "[语音]"
                MessageType.AUDIO_CALL -> conversation.content = "[语音电话]"
                MessageType.IMAGE -> conversation.content = "[图片]"
                else -> {}
            }

            return conversation
        }

    }
}
