/*
 * Thin wrappers over android.util.Log at info, debug and error levels; a null message is logged as
 * the text null.
 */
package com.e.salah;

import android.util.Log;

/**
 * Logging over android.util.Log.
 */
public class Logger {

	public static void log(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}
}
