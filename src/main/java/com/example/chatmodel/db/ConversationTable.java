/*
 * Holds one row of the conversation table as DBManager reads and writes it, a plain data holder
 * with getters and setters. DBManager.getConversationList fills it and DBManager.insertOrReplace
 * saves it.
 */
package com.example.chatmodel.db;

import com.example.chatmodel.bean.MessageStatus;

/**
 * One conversation row per targetId, with a preview of its last message.
 */
public class ConversationTable {
    /**
     * Primary key of the table: insertOrReplace overwrites any row that has the same targetId.
     */
    private String targetId;
    private String nick;
    private String avatar;
    /**
     * Sort key: getConversationList orders rows by it, newest first.
     */
    private long time;
    private String content;
    /**
     * Stored by enum name; a null status stays null in the column.
     */
    private MessageStatus status;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }
}
