/*
 * Throttles taps: reports a click as too fast when it comes within 1000 ms of the last accepted
 * one.
 */
package com.hyphenate.chatuidemo.utils;

public class ClickUtil {

    private static long lastClickTime;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 1000) {
            return true;
        }
        // Only accepted clicks move the timestamp, so taps at 0, 500 and 1000 ms give false, true,
        // false.
        lastClickTime = time;
        return false;
    }
}
