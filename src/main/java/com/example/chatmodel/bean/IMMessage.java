/*
 * Has only getters, so its fields are set from outside, e.g. by JSON parsing, and any of them
 * stays null when the source lacks it.
 */
package com.example.chatmodel.bean;

import java.util.Map;

/**
 * The chat payload carried in XHIMMessage.contentData as JSON.
 */
public class IMMessage {
    private Map<String, String> messageBody;
    private MessageType enumType;
    private String nickName;
    private String avatarUrl;

    public Map<String, String> getMessageBody() {
        return messageBody;
    }

    public MessageType getEnumType() {
        return enumType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
