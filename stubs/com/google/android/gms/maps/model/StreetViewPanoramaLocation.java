/* Stand-in for Google's street view location (not served), as the first commit's maps binder code passes it. */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class p implements Parcelable {
	public static final d<p> a = new d<p>(p.class) {
		@Override
		public p a(Parcel parcel) {
			f position = parcel.readInt() != 0 ? f.a.a(parcel) : null;
			String panoId = parcel.readString();
			return new p(position, panoId);
		}
	};

	public final f position;
	public final String panoId;

	public p(f position, String panoId) {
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
