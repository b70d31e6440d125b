/*
 * Stand-in for the writer of Google's field-tagged parcels (not served). A block is a header, a
 * size and its fields; each field is a header (id in the low 16 bits, size in the high 16 bits, or
 * 0xFFFF there and the size in the next int) and its value, so a reader can skip ids it doesn't know.
 */
package com.google.android.gms.b.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class c {
	static final int OBJECT_ID = 0x4F42;

	private static void header(Parcel parcel, int id, int size) {
		parcel.writeInt((size << 16) | id);
	}

	private static int begin(Parcel parcel, int id) {
		parcel.writeInt(0xFFFF0000 | id);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	private static void end(Parcel parcel, int start) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	public static int a(Parcel parcel) {
		return begin(parcel, OBJECT_ID);
	}

	public static void a(Parcel parcel, int start) {
		end(parcel, start);
	}

	public static void a(Parcel parcel, int id, int value) {
		header(parcel, id, 4);
		parcel.writeInt(value);
	}

	public static void a(Parcel parcel, int id, float value) {
		header(parcel, id, 4);
		parcel.writeFloat(value);
	}

	public static void a(Parcel parcel, int id, boolean value) {
		header(parcel, id, 4);
		parcel.writeInt(value ? 1 : 0);
	}

	public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
		if (value == null) {
			if (writeNull)
				header(parcel, id, 0);
			return;
		}
		int start = begin(parcel, id);
		value.writeToParcel(parcel, flags);
		end(parcel, start);
	}

	public static void a(Parcel parcel, int id, String value, boolean writeNull) {
		if (value == null) {
			if (writeNull)
				header(parcel, id, 0);
			return;
		}
		int start = begin(parcel, id);
		parcel.writeString(value);
		end(parcel, start);
	}

	public static void a(Parcel parcel, int id, IBinder value, boolean writeNull) {
		if (value == null) {
			if (writeNull)
				header(parcel, id, 0);
			return;
		}
		int start = begin(parcel, id);
		parcel.writeStrongBinder(value);
		end(parcel, start);
	}

	public static <T extends Parcelable> void b(Parcel parcel, int id, List<T> value, boolean writeNull) {
		if (value == null) {
			if (writeNull)
				header(parcel, id, 0);
			return;
		}
		int start = begin(parcel, id);
		parcel.writeTypedList(value);
		end(parcel, start);
	}

	@SuppressWarnings("rawtypes")
	public static void c(Parcel parcel, int id, List value, boolean writeNull) {
		if (value == null) {
			if (writeNull)
				header(parcel, id, 0);
			return;
		}
		int start = begin(parcel, id);
		parcel.writeList(value);
		end(parcel, start);
	}
}
