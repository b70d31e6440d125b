/* Stand-in for Google's map point (not served): a latitude and a longitude in degrees. */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class LatLng implements Parcelable {
	public static final d<LatLng> a = new d<LatLng>(LatLng.class) {
		@Override
		public LatLng a(Parcel parcel) {
			return new LatLng(parcel.readDouble(), parcel.readDouble());
		}
	};
	public static final d<LatLng> CREATOR = a;

	public final double latitude;
	public final double longitude;

	/**
	 * Keeps both values as given; the Maps SDK clamps latitude to -90..90 and wraps longitude, so
	 * 200 becomes -160.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeDouble(latitude);
		parcel.writeDouble(longitude);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
	}

	@Override
	public int hashCode() {
		return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
	}

	@Override
	public String toString() {
		return "lat/lng: (" + latitude + "," + longitude + ")";
	}
}
