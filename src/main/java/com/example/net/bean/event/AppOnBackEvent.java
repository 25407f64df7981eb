/*
 * Empty class with no fields; only its type carries any meaning.
 */
package com.example.net.bean.event;

public class AppOnBackEvent {
}
