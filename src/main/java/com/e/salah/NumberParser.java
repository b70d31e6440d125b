package com.e.salah;

/**
 * Integer parsing that gives a default instead of throwing.
 */
public class NumberParser {

	public static int parseInt(String value) {
		return parseInt(value, 0);
	}

	/**
	 * Null, blank, non-numeric or out-of-range text all give defaultValue.
	 */
	public static int parseInt(String value, int defaultValue) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
