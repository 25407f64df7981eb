/*
 * Empty class with no fields; only its type carries any meaning.
 */
package com.example.net.bean;

public class SendGiftgSuccEvent {
}
