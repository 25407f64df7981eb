package com.eltetix.util;

import android.view.View;

/**
 * Click debouncer: a second click on the same view within MIN_CLICK_DELAY_TIME counts as a double click.
 */
public class XClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    /**
     * Static, so one state is shared by all views; a click on another view resets the window.
     */
    private static int lastViewId;

    public static boolean isFastDoubleClick(View view) {
        long time = System.currentTimeMillis();
        // E.g. clicks on one view at 0 and 999 ms count as fast. Time is recorded even for a fast
        // click, so steady rapid taps keep being rejected.
        boolean fast = view.getId() == lastViewId && time - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        lastViewId = view.getId();
        return fast;
    }
}
