/*
 * Data-free class whose type alone is the message.
 */
package com.eltetix.event;

public class VideoSettingEvent {
}
