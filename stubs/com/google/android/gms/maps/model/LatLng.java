/* Stand-in for Google's map point (not served): a latitude and a longitude in degrees. */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class f implements Parcelable {
	public static final d<f> a = new d<f>(f.class) {
		@Override
		public f a(Parcel parcel) {
			return new f(parcel.readDouble(), parcel.readDouble());
		}
	};
	public static final d<f> CREATOR = a;

	public final double latitude;
	public final double longitude;

	public f(double latitude, double longitude) {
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
		return o instanceof f && ((f) o).latitude == latitude && ((f) o).longitude == longitude;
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
