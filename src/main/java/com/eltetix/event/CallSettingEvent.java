/*
 * Carries no fields; receivers react to the type alone.
 */
package com.eltetix.event;

public class CallSettingEvent {
}
