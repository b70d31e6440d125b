/*
 * Stand-in for Google's point of interest (not served): the values that its first-commit creator
 * PointOfInterestCreator writes and reads, under the accessor names that creator calls.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PointOfInterest implements Parcelable {
	public static final PointOfInterestCreator a = new PointOfInterestCreator();
	public static final PointOfInterestCreator CREATOR = a;

	private final int version;
	public final LatLng b;
	public final String c;
	public final String d;

	public PointOfInterest(int version, LatLng b, String c, String d) {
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
		PointOfInterestCreator.a(this, parcel, flags);
	}
}
