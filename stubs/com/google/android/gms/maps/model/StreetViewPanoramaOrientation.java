/* Stand-in for Google's street view orientation (not served), as the first commit's maps binder code passes it. */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class StreetViewPanoramaOrientation implements Parcelable {
	public static final d<StreetViewPanoramaOrientation> a = new d<StreetViewPanoramaOrientation>(StreetViewPanoramaOrientation.class) {
		@Override
		public StreetViewPanoramaOrientation a(Parcel parcel) {
			float tilt = parcel.readFloat();
			float bearing = parcel.readFloat();
			return new StreetViewPanoramaOrientation(tilt, bearing);
		}
	};

	public final float tilt;
	public final float bearing;

	/**
	 * Keeps any tilt or bearing; the Maps SDK rejects tilt beyond ±90 and folds bearing into 0 to
	 * 360.
	 */
	public StreetViewPanoramaOrientation(float tilt, float bearing) {
		this.tilt = tilt;
		this.bearing = bearing;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeFloat(tilt);
		parcel.writeFloat(bearing);
	}
}
