/* Stand-in for Google's argument check (not served): hands back a value that must not be null. */
package com.google.android.gms.b.a;

public class f {
	public static <T> T a(T reference) {
		if (reference == null)
			throw new NullPointerException("null reference");
		return reference;
	}
}
