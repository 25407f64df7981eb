/*
 * Empty marker class: it holds no data, so only its type tells a receiver anything.
 */
package com.eltetix.event;

public class BindSuccessEvent {
}
