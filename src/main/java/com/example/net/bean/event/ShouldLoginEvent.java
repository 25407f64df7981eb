/*
 * Field-less event that HttpCallback and HttpObserver post to the default EventBus on status
 * 10026.
 */
package com.example.net.bean.event;

public class ShouldLoginEvent {
}
