/*
 * Shows toast messages from any thread. init keeps the application context, and each call posts a
 * Toast to the main looper, short or long.
 */
package com.example.net.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * App-wide toasts; init must run first (MyApplication), until then nothing shows.
 */
public class MyToast {

    private static Context mContext;
    /**
     * Bound to the main looper, so toasts asked for on worker threads are made and shown on the UI
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so this static field does
        // not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    private static void toast(final String msg, final int duration) {
        // Null or empty messages are dropped without posting anything.
        if (mContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, duration).show();
            }
        });
    }

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void success(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void warn(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * The only variant with LENGTH_LONG; show, success and warn share the same short duration.
     */
    public static void errorL(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }
}
