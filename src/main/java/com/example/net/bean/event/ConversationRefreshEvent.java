/*
 * Holds no data at all; its type alone is what matters.
 */
package com.example.net.bean.event;

public class ConversationRefreshEvent {
}
