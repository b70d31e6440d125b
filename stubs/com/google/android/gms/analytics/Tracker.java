/*
 * Stand-in for Google Analytics' tracker: each hit sent is its parameters joined with the
 * tracker's own (screen name and set values), kept in `hits` and logged; nothing leaves the device.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private final Map<String, String> values = new HashMap<String, String>();

	Tracker(String trackingId) {
		values.put("&tid", trackingId);
	}

	public void enableExceptionReporting(boolean reportExceptions) {
		values.put("&exr", String.valueOf(reportExceptions));
	}

	public void enableAdvertisingIdCollection(boolean advertisingId) {
		values.put("&aip", String.valueOf(!advertisingId));
	}

	public void set(String key, String value) {
		values.put(key, value);
	}

	public void setScreenName(String screenName) {
		values.put("&cd", screenName);
	}

	public synchronized void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(values);
		hit.putAll(params);
		hits.add(hit);
		Log.i("Analytics", "hit " + hit);
	}
}
