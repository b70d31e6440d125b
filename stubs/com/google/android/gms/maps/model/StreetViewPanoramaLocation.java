/* Stand-in for Google's street view location (not served), as the first commit's maps binder code passes it. */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class StreetViewPanoramaLocation implements Parcelable {
	public static final d<StreetViewPanoramaLocation> a = new d<StreetViewPanoramaLocation>(StreetViewPanoramaLocation.class) {
		@Override
		public StreetViewPanoramaLocation a(Parcel parcel) {
			LatLng position = parcel.readInt() != 0 ? LatLng.a.a(parcel) : null;
			String panoId = parcel.readString();
			return new StreetViewPanoramaLocation(position, panoId);
		}
	};

	/**
	 * This stub has no links array, which the Maps SDK's class holds alongside position and
	 * panoId.
	 */
	public final LatLng position;
	public final String panoId;

	public StreetViewPanoramaLocation(LatLng position, String panoId) {
		this.position = position;
		this.panoId = panoId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(position != null ? 1 : 0);
		if (position != null)
			position.writeToParcel(parcel, flags);
		parcel.writeString(panoId);
	}
}
