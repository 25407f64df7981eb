/*
 * Writes to the Android log under one fixed tag, dropping every message after setDebug(false);
 * output is on by default.
 */
package com.eltetix.util;

import android.util.Log;

public final class L {

	private L() {
	}

	private static boolean isDebug = true;
	private static final String TAG = "DKPlayer";

	public static void d(final String msg) {
		if (isDebug) {
			Log.d(TAG, msg);
		}

	}

	public static void e(final String msg) {
		if (isDebug) {
			Log.e(TAG, msg);
		}
	}

	public static void i(final String msg) {
		if (isDebug) {
			Log.i(TAG, msg);
		}
	}

	public static void w(final String msg) {
		if (isDebug) {
			Log.w(TAG, msg);
		}
	}

	public static void setDebug(boolean isDebug) {
		L.isDebug = isDebug;
	}

}
