/*
 * Stand-in for Google's street view camera (not served): the values that its first-commit creator
 * StreetViewPanoramaCameraCreator writes and reads, under the accessor names that creator calls.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StreetViewPanoramaCamera implements Parcelable {
	public static final StreetViewPanoramaCameraCreator a = new StreetViewPanoramaCameraCreator();
	public static final StreetViewPanoramaCameraCreator CREATOR = a;

	private final int version;
	public final float b;
	public final float c;
	public final float d;

	/**
	 * Unchecked; Google's StreetViewPanoramaCamera rejects tilt outside -90 to 90.
	 */
	public StreetViewPanoramaCamera(int version, float b, float c, float d) {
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
		StreetViewPanoramaCameraCreator.a(this, parcel, flags);
	}
}
