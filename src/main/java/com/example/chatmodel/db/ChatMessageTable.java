/*
 * Mutable chat message row made of plain getters and setters over eleven fields with no
 * validation, so fields stay null, 0 or false until set. messageBody holds the message's string
 * fields, while status, isRead and isShowTime are per-row flags kept with the content.
 */
package com.example.chatmodel.db;

import com.example.chatmodel.bean.Direct;
import com.example.chatmodel.bean.MessageStatus;
import com.example.chatmodel.bean.MessageType;

import java.util.Map;

/**
 * One chat message row; targetId is the other party (or "system" for notices).
 */
public class ChatMessageTable {
    /**
     * Stays 0 until a caller assigns an id.
     */
    private long id;
    private String avatar;
    private String nick;
    private Direct direct;
    /**
     * The setter is setRead and the getter isRead, the usual bean pair for a boolean property
     * named read.
     */
    private boolean isRead;
    private String targetId;
    private long time;
    private MessageType type;
    private Map<String, String> messageBody;
    private MessageStatus status;
    private boolean isShowTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Direct getDirect() {
        return direct;
    }

    public void setDirect(Direct direct) {
        this.direct = direct;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public Map<String, String> getMessageBody() {
        return messageBody;
    }

    /**
     * The map is stored by reference, not copied, so later changes the caller makes to it show up
     * in this row.
     */
    public void setMessageBody(Map<String, String> messageBody) {
        this.messageBody = messageBody;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }
}
