/* Stand-in for Google's argument check (not served): hands back a value that must not be null. */
package com.google.android.gms.common.internal;

public class Preconditions {
	public static <T> T checkNotNull(T reference) {
		if (reference == null)
			throw new NullPointerException("null reference");
		return reference;
	}
}
