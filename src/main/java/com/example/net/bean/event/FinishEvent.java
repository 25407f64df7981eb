/*
 * Field-less class; only its type carries meaning, as it holds no data.
 */
package com.example.net.bean.event;

public class FinishEvent {
}
