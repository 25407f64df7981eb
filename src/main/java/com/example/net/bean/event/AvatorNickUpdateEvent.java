/*
 * Field-less class; an instance carries nothing beyond its type.
 */
package com.example.net.bean.event;

public class AvatorNickUpdateEvent {
}
