/*
 * Empty marker class; an instance carries no data beyond its type.
 */
package com.example.net.bean;

public class ChangeCallSettingEvent {
}
