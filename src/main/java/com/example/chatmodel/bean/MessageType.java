/*
 * Kinds of chat message, used by IMMessage.enumType and ChatMessageTable.type.
 */
package com.example.chatmodel.bean;

public enum MessageType {
    TXT, IMAGE, AUDIO, GIFT, AUDIO_CALL, CMD
}
