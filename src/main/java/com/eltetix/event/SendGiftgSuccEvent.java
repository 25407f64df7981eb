/*
 * Carries no data; its type alone marks the event.
 */
package com.eltetix.event;

public class SendGiftgSuccEvent {
    //送礼物成功
}
