/*
 * Empty class; it holds no data, so only its type carries meaning.
 */
package com.example.net.bean;

public class VoiceCallCloseEvent {
}
