/* Stand-in for the reader of Google's field-tagged parcels (not served); the format is the one c writes. */
package com.google.android.gms.b.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class b {

	public static class a extends RuntimeException {
		public a(String message, Parcel parcel) {
			super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
		}
	}

	private static int size(Parcel parcel, int header) {
		return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
	}

	public static int a(Parcel parcel) {
		return parcel.readInt();
	}

	public static int a(int header) {
		return header & 0xFFFF;
	}

	/** Reads a block's header and returns the position where the block ends. */
	public static int b(Parcel parcel) {
		int header = a(parcel);
		int size = size(parcel, header);
		int start = parcel.dataPosition();
		if (a(header) != c.OBJECT_ID)
			throw new a("Expected object header, got " + Integer.toHexString(header), parcel);
		int end = start + size;
		if (end < start || end > parcel.dataSize())
			throw new a("Size read is invalid start=" + start + " end=" + end, parcel);
		return end;
	}

	public static void b(Parcel parcel, int header) {
		int size = size(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	/**
	 * This stub ignores the size it reads; Google Play services' own reader throws when an int,
	 * float or boolean field's size is not 4.
	 */
	public static int e(Parcel parcel, int header) {
		size(parcel, header);
		return parcel.readInt();
	}

	public static float h(Parcel parcel, int header) {
		size(parcel, header);
		return parcel.readFloat();
	}

	public static boolean c(Parcel parcel, int header) {
		size(parcel, header);
		return parcel.readInt() != 0;
	}

	public static String j(Parcel parcel, int header) {
		int size = size(parcel, header);
		if (size == 0)
			return null;
		int start = parcel.dataPosition();
		String value = parcel.readString();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static IBinder k(Parcel parcel, int header) {
		int size = size(parcel, header);
		if (size == 0)
			return null;
		int start = parcel.dataPosition();
		IBinder value = parcel.readStrongBinder();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = size(parcel, header);
		if (size == 0)
			return null;
		int start = parcel.dataPosition();
		T value = creator.createFromParcel(parcel);
		parcel.setDataPosition(start + size);
		return value;
	}

	public static <T> ArrayList<T> c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = size(parcel, header);
		if (size == 0)
			return null;
		int start = parcel.dataPosition();
		ArrayList<T> value = parcel.createTypedArrayList(creator);
		parcel.setDataPosition(start + size);
		return value;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void a(Parcel parcel, int header, List list, ClassLoader loader) {
		int size = size(parcel, header);
		if (size == 0)
			return;
		int start = parcel.dataPosition();
		parcel.readList(list, loader);
		parcel.setDataPosition(start + size);
	}
}
