/*
 * Message states, stored per row in ChatMessageTable.status.
 */
package com.example.chatmodel.bean;

public enum MessageStatus {
    PROGRESS, SUCCESS, FAIL
}
