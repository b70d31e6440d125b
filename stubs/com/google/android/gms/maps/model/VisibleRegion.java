/* Stand-in for Google's visible region (not served), as the first commit's maps binder code passes it. */
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.d;

public final class u implements Parcelable {
	public static final d<u> a = new d<u>(u.class) {
		@Override
		public u a(Parcel parcel) {
			f nearLeft = parcel.readInt() != 0 ? f.a.a(parcel) : null;
			f nearRight = parcel.readInt() != 0 ? f.a.a(parcel) : null;
			f farLeft = parcel.readInt() != 0 ? f.a.a(parcel) : null;
			f farRight = parcel.readInt() != 0 ? f.a.a(parcel) : null;
			g latLngBounds = parcel.readInt() != 0 ? g.a.a(parcel) : null;
			return new u(nearLeft, nearRight, farLeft, farRight, latLngBounds);
		}
	};

	public final f nearLeft;
	public final f nearRight;
	public final f farLeft;
	public final f farRight;
	public final g latLngBounds;

	public u(f nearLeft, f nearRight, f farLeft, f farRight, g latLngBounds) {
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
