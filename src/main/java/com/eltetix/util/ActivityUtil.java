/*
 * Flags a call as a fast click if it comes within 1000 ms of the last call that was not flagged.
 */
package com.eltetix.util;

public class ActivityUtil {
    private static long lastClickTime;
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
