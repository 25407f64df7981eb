/*
 * Empty class with no fields or methods; only its type matters.
 */
package com.example.net.bean.event;

public class RichMessageSendEvent {
}
