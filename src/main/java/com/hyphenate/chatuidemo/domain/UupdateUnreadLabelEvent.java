package com.hyphenate.chatuidemo.domain;

/**
 * 用于设置消息未读数
 */

public class UupdateUnreadLabelEvent {
}
