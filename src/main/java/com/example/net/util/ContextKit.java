/*
 * Tells whether a context still belongs to a live activity. It unwraps ContextWrapper layers down
 * to an Activity; null counts as dead, and a context with no Activity underneath counts as alive.
 */
package com.example.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextKit {

    /** False once the activity behind the context is finishing or destroyed. */
    public static boolean activityIsAlive(Context context) {
        if (context == null) {
            return false;
        }
        // Stops at the first Activity, or when a wrapper has no base context left to unwrap.
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
