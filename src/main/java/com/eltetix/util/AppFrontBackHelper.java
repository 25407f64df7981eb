/*
 * Counts the app's activities that are started but not yet stopped, using lifecycle callbacks
 * registered on the Application. onFront is called when that count goes from 0 to 1, and onBack
 * when it falls back to 0. Only onActivityStarted and onActivityStopped act; the other callbacks
 * are required by the interface.
 */
package com.eltetix.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the front (first started activity) or goes to the back (last one stopped).
 */
public class AppFrontBackHelper {

    /**
     * Every register call adds its own callback object, but all of them share this one counter, so
     * a helper should be registered only once.
     */
    private int activityCount;

    public void register(Application application, OnAppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old value: 0 to 1 fires onFront, while 1 to 2
                // does not.
                if (activityCount++ == 0) {
                    listener.onFront();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The pre-decrement compares the new value: 1 to 0 fires onBack. When switching
                // activities, the new one starts before the old one stops, so the count stays
                // above 0 and nothing fires.
                if (--activityCount == 0) {
                    listener.onBack();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
