/*
 * Asks ActivityManager for up to 100 running tasks and compares the given class name against each
 * task's top and base activity.
 */
package com.example.net.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class xUtils {

    /** Whether an activity of the given class name is in one of this app's running tasks. */
    public static boolean isActivityAlive(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top and base activity of each task are compared, so an activity in the middle
        // of a back stack is not found.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        // A null list from the system counts as no match.
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            ComponentName top = task.topActivity;
            ComponentName base = task.baseActivity;
            // Compared with getClassName, so className must be fully qualified, e.g.
            // com.example.MainActivity, and must not be null.
            if ((top != null && className.equals(top.getClassName()))
                    || (base != null && className.equals(base.getClassName()))) {
                return true;
            }
        }
        return false;
    }
}
