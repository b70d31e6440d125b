/*
 * Stand-in for Google's polygon options (not served): the values that its first-commit creator
 * PolygonOptionsCreator writes and reads, under the accessor names that creator calls.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PolygonOptions implements Parcelable {
	public static final PolygonOptionsCreator a = new PolygonOptionsCreator();
	public static final PolygonOptionsCreator CREATOR = a;

	private final int version;
	private final List<LatLng> points;
	private final List holes;
	private final float strokeWidth;
	private final int strokeColor;
	private final int fillColor;
	private final float zIndex;
	private final boolean visible;
	private final boolean geodesic;
	private final boolean clickable;

	/**
	 * This stub's only constructor takes every value; the Maps SDK's PolygonOptions can also start
	 * empty, with stroke width 10, a black stroke, a transparent fill and visible true.
	 */
	public PolygonOptions(int version, List<LatLng> points, List holes, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable) {
		this.version = version;
		this.points = points;
		this.holes = holes;
		this.strokeWidth = strokeWidth;
		this.strokeColor = strokeColor;
		this.fillColor = fillColor;
		this.zIndex = zIndex;
		this.visible = visible;
		this.geodesic = geodesic;
		this.clickable = clickable;
	}

	public int a() {
		return version;
	}

	public List b() {
		return holes;
	}

	public List<LatLng> c() {
		return points;
	}

	public float d() {
		return strokeWidth;
	}

	public int e() {
		return strokeColor;
	}

	public int f() {
		return fillColor;
	}

	public float g() {
		return zIndex;
	}

	public boolean h() {
		return visible;
	}

	public boolean i() {
		return geodesic;
	}

	public boolean j() {
		return clickable;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		PolygonOptionsCreator.a(this, parcel, flags);
	}
}
