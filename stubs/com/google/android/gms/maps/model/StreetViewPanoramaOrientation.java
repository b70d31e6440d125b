/* Stand-in for Google's street view orientation (not served), as the first commit's maps binder code passes it. */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class q implements Parcelable {
	public static final d<q> a = new d<q>(q.class) {
		@Override
		public q a(Parcel parcel) {
			float tilt = parcel.readFloat();
			float bearing = parcel.readFloat();
			return new q(tilt, bearing);
		}
	};

	public final float tilt;
	public final float bearing;

	public q(float tilt, float bearing) {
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
