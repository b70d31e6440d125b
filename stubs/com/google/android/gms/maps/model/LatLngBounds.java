/* Stand-in for Google's map bounds (not served), as the first commit's maps binder code passes it. */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class g implements Parcelable {
	public static final d<g> a = new d<g>(g.class) {
		@Override
		public g a(Parcel parcel) {
			f southwest = parcel.readInt() != 0 ? f.a.a(parcel) : null;
			f northeast = parcel.readInt() != 0 ? f.a.a(parcel) : null;
			return new g(southwest, northeast);
		}
	};

	public final f southwest;
	public final f northeast;

	public g(f southwest, f northeast) {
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
