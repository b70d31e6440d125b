/* Stand-in for Google's camera position (not served), as the first commit's maps binder code passes it. */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class CameraPosition implements Parcelable {
	public static final d<CameraPosition> a = new d<CameraPosition>(CameraPosition.class) {
		@Override
		public CameraPosition a(Parcel parcel) {
			LatLng target = parcel.readInt() != 0 ? LatLng.a.a(parcel) : null;
			float zoom = parcel.readFloat();
			float tilt = parcel.readFloat();
			float bearing = parcel.readFloat();
			return new CameraPosition(target, zoom, tilt, bearing);
		}
	};

	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	/**
	 * Keeps a null target and any tilt or bearing as given; the Maps SDK rejects a null target or
	 * a tilt outside 0 to 90, and folds bearing into 0 to 360.
	 */
	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(target != null ? 1 : 0);
		if (target != null)
			target.writeToParcel(parcel, flags);
		parcel.writeFloat(zoom);
		parcel.writeFloat(tilt);
		parcel.writeFloat(bearing);
	}
}
