/* Stand-in for Google's visible region (not served), as the first commit's maps binder code passes it. */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

/**
 * With no equals or hashCode here, two regions with equal corners are still unequal; the Maps
 * SDK's VisibleRegion compares them field by field.
 */
public final class VisibleRegion implements Parcelable {
	public static final d<VisibleRegion> a = new d<VisibleRegion>(VisibleRegion.class) {
		@Override
		public VisibleRegion a(Parcel parcel) {
			LatLng nearLeft = parcel.readInt() != 0 ? LatLng.a.a(parcel) : null;
			LatLng nearRight = parcel.readInt() != 0 ? LatLng.a.a(parcel) : null;
			LatLng farLeft = parcel.readInt() != 0 ? LatLng.a.a(parcel) : null;
			LatLng farRight = parcel.readInt() != 0 ? LatLng.a.a(parcel) : null;
			LatLngBounds latLngBounds = parcel.readInt() != 0 ? LatLngBounds.a.a(parcel) : null;
			return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds);
		}
	};

	public final LatLng nearLeft;
	public final LatLng nearRight;
	public final LatLng farLeft;
	public final LatLng farRight;
	public final LatLngBounds latLngBounds;

	public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
		this.nearLeft = nearLeft;
		this.nearRight = nearRight;
		this.farLeft = farLeft;
		this.farRight = farRight;
		this.latLngBounds = latLngBounds;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(nearLeft != null ? 1 : 0);
		if (nearLeft != null)
			nearLeft.writeToParcel(parcel, flags);
		parcel.writeInt(nearRight != null ? 1 : 0);
		if (nearRight != null)
			nearRight.writeToParcel(parcel, flags);
		parcel.writeInt(farLeft != null ? 1 : 0);
		if (farLeft != null)
			farLeft.writeToParcel(parcel, flags);
		parcel.writeInt(farRight != null ? 1 : 0);
		if (farRight != null)
			farRight.writeToParcel(parcel, flags);
		parcel.writeInt(latLngBounds != null ? 1 : 0);
		if (latLngBounds != null)
			latLngBounds.writeToParcel(parcel, flags);
	}
}
