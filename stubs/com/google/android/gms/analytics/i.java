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

public class i {
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private final Map<String, String> values = new HashMap<String, String>();

	i(String trackingId) {
		values.put("&tid", trackingId);
	}

	public void a(boolean reportExceptions) {
		values.put("&exr", String.valueOf(reportExceptions));
	}

	public void b(boolean advertisingId) {
		values.put("&aip", String.valueOf(!advertisingId));
	}

	public void a(String key, String value) {
		values.put(key, value);
	}

	public void a(String screenName) {
		values.put("&cd", screenName);
	}

	public synchronized void a(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(values);
		hit.putAll(params);
		hits.add(hit);
		Log.i("Analytics", "hit " + hit);
	}
}
