/* Stand-in for Google's map bounds (not served), as the first commit's maps binder code passes it. */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class LatLngBounds implements Parcelable {
	public static final d<LatLngBounds> a = new d<LatLngBounds>(LatLngBounds.class) {
		@Override
		public LatLngBounds a(Parcel parcel) {
			LatLng southwest = parcel.readInt() != 0 ? LatLng.a.a(parcel) : null;
			LatLng northeast = parcel.readInt() != 0 ? LatLng.a.a(parcel) : null;
			return new LatLngBounds(southwest, northeast);
		}
	};

	public final LatLng southwest;
	public final LatLng northeast;

	/**
	 * Accepts null corners and a southwest latitude above the northeast one; the Maps SDK's
	 * constructor throws on either.
	 */
	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(southwest != null ? 1 : 0);
		if (southwest != null)
			southwest.writeToParcel(parcel, flags);
		parcel.writeInt(northeast != null ? 1 : 0);
		if (northeast != null)
			northeast.writeToParcel(parcel, flags);
	}
}
