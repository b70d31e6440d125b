/* Stand-in for Google's map printer (not served): "{key=value, ...}" in key order. */
package com.google.android.gms.e;

import java.util.Map;
import java.util.TreeMap;

public class d {
	public static String a(Map<String, String> map) {
		return new TreeMap<String, String>(map).toString();
	}
}
