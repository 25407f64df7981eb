/*
 * Empty class with no state, used only as a signal type.
 */
package com.eltetix.event;

public class SexFileterEvent {
}
