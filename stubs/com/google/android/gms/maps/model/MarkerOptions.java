/*
 * Stand-in for Google's marker options (not served): the values that its first-commit creator
 * MarkerOptionsCreator writes and reads, under the accessor names that creator calls.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class MarkerOptions implements Parcelable {
	public static final MarkerOptionsCreator a = new MarkerOptionsCreator();
	public static final MarkerOptionsCreator CREATOR = a;

	private final int version;
	private final LatLng position;
	private final String title;
	private final String snippet;
	private final IBinder icon;
	private final float anchorU;
	private final float anchorV;
	private final boolean draggable;
	private final boolean visible;
	private final boolean flat;
	private final float rotation;
	private final float infoWindowAnchorU;
	private final float infoWindowAnchorV;
	private final float alpha;

	/**
	 * This stub's only constructor takes every value; the Maps SDK's MarkerOptions can also start
	 * empty, with defaults such as anchor (0.5, 1), visible true and alpha 1, set later by chained
	 * setters.
	 */
	public MarkerOptions(int version, LatLng position, String title, String snippet, IBinder icon, float anchorU, float anchorV, boolean draggable, boolean visible, boolean flat, float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha) {
		this.version = version;
		this.position = position;
		this.title = title;
		this.snippet = snippet;
		this.icon = icon;
		this.anchorU = anchorU;
		this.anchorV = anchorV;
		this.draggable = draggable;
		this.visible = visible;
		this.flat = flat;
		this.rotation = rotation;
		this.infoWindowAnchorU = infoWindowAnchorU;
		this.infoWindowAnchorV = infoWindowAnchorV;
		this.alpha = alpha;
	}

	public int a() {
		return version;
	}

	public IBinder b() {
		return icon;
	}

	public LatLng c() {
		return position;
	}

	public String d() {
		return title;
	}

	public String e() {
		return snippet;
	}

	public float f() {
		return anchorU;
	}

	public float g() {
		return anchorV;
	}

	public boolean h() {
		return draggable;
	}

	public boolean i() {
		return visible;
	}

	public boolean j() {
		return flat;
	}

	public float k() {
		return rotation;
	}

	public float l() {
		return infoWindowAnchorU;
	}

	public float m() {
		return infoWindowAnchorV;
	}

	public float n() {
		return alpha;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		MarkerOptionsCreator.a(this, parcel, flags);
	}
}
