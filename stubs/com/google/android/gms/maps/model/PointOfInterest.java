/*
 * Stand-in for Google's point of interest (not served): the values that its first-commit creator ab
 * writes and reads, under the accessor names that creator calls.
 */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

public final class j implements Parcelable {
	public static final ab a = new ab();
	public static final ab CREATOR = a;

	private final int version;
	public final f b;
	public final String c;
	public final String d;

	public j(int version, f b, String c, String d) {
		this.version = version;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	public int a() {
		return version;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		ab.a(this, parcel, flags);
	}
}
