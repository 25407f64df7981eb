/*
 * Tells whether a chat message was sent or received; ChatMessageTable stores one value per row.
 */
package com.example.chatmodel.bean;

public enum Direct {
    SEND, RECEIVE
}
