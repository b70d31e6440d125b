/*
 * Stand-in for Google's polyline options (not served): the values that its first-commit creator
 * PolylineOptionsCreator writes and reads, under the accessor names that creator calls.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PolylineOptions implements Parcelable {
	public static final PolylineOptionsCreator a = new PolylineOptionsCreator();
	public static final PolylineOptionsCreator CREATOR = a;

	private final int version;
	private final List<LatLng> points;
	private final float width;
	private final int color;
	private final float zIndex;
	private final boolean visible;
	private final boolean geodesic;
	private final boolean clickable;

	/**
	 * This stub's only constructor takes every value; the Maps SDK's PolylineOptions can also
	 * start empty, with width 10, black colour and visible true.
	 */
	public PolylineOptions(int version, List<LatLng> points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable) {
		this.version = version;
		this.points = points;
		this.width = width;
		this.color = color;
		this.zIndex = zIndex;
		this.visible = visible;
		this.geodesic = geodesic;
		this.clickable = clickable;
	}

	public int a() {
		return version;
	}

	public List<LatLng> b() {
		return points;
	}

	public float c() {
		return width;
	}

	public int d() {
		return color;
	}

	public float e() {
		return zIndex;
	}

	public boolean f() {
		return visible;
	}

	public boolean g() {
		return geodesic;
	}

	public boolean h() {
		return clickable;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		PolylineOptionsCreator.a(this, parcel, flags);
	}
}
