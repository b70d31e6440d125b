/*
 * Stand-in for Google Analytics' entry point (not served): one instance a process, one tracker a
 * tracking id, and activity starts and stops logged.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class e {
	private static e instance;
	private final Map<String, i> trackers = new HashMap<String, i>();

	public static synchronized e a(Context context) {
		if (instance == null)
			instance = new e();
		return instance;
	}

	public synchronized i a(String trackingId) {
		i tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new i(trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	public void a(Activity activity) {
		Log.i("Analytics", "activity started: " + activity.getClass().getSimpleName());
	}

	public void c(Activity activity) {
		Log.i("Analytics", "activity stopped: " + activity.getClass().getSimpleName());
	}
}
