/* Stand-in helper for the maps stand-ins' parcel creators: a() reads one value, the Creator calls hand on to it. */
package com.google.android.gms.b.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

public abstract class d<T> implements Parcelable.Creator<T> {
	private final Class<T> type;

	protected d(Class<T> type) {
		this.type = type;
	}

	public abstract T a(Parcel parcel);

	@Override
	public T createFromParcel(Parcel parcel) {
		return a(parcel);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T[] newArray(int size) {
		return (T[]) Array.newInstance(type, size);
	}
}
