/*
 * Shows text through one Toast built from the application context and reused for every message, so
 * each call updates and shows the same Toast. register must be called first; until then both show
 * methods do nothing, and empty or null messages are ignored.
 */
package com.eltetix.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private static Context mContext;
    private static Toast mToast;
    private static final Object SYNC_LOCK = new Object();

    public static void register(final Context context) {
        // Keeping only the application context means the static field does not hold the Activity
        // or other short-lived context that was passed in.
        mContext = context.getApplicationContext();
    }


    private static void initToastInstance() {
        synchronized (SYNC_LOCK) {
            if (mToast == null) {
                mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 短时间toast
     *
     */
    public static void showMessageShort(String msg) {
        if (mContext == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        }
        // Duration is set on every call because the last message on this shared Toast may have
        // been a long one.
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 长时间的toast
     */
    public static void showMessageLong(String msg) {
        if (mContext == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        initToastInstance();
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setText(msg);
        mToast.show();
    }
}
