/*
 * Converts PolylineOptions to and from a Parcel under ids 1 to 8. The writer sends the version, a
 * LatLng list, then two floats, an int and three booleans in id order. The reader mirrors that
 * order into locals and builds the object once the end position is reached.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.b;
import com.google.android.gms.b.a.a.c;

import java.util.ArrayList;

/**
 * Creator for PolylineOptions, with ids 1–8. Ids not listed are skipped.
 */
public class PolylineOptionsCreator
	implements Parcelable.Creator
{

	static void a(PolylineOptions polylineoptions, Parcel parcel, int flags) {
		int start = c.a(parcel);
		c.a(parcel, 1, polylineoptions.a());
		// Id 2 is the only list. The reader rebuilds it with b.c and LatLng.a, and it stays null
		// when absent.
		c.b(parcel, 2, polylineoptions.b(), false);
		c.a(parcel, 3, polylineoptions.c());
		c.a(parcel, 4, polylineoptions.d());
		c.a(parcel, 5, polylineoptions.e());
		c.a(parcel, 6, polylineoptions.f());
		c.a(parcel, 7, polylineoptions.g());
		c.a(parcel, 8, polylineoptions.h());
		c.a(parcel, start);
	}

	public PolylineOptions a(Parcel parcel) {

		// Every local starts at 0, 0.0, false or null, so a parcel carrying only id 1 yields an
		// object with those values for ids 2 to 8.
		float floatField5 = 0.0F;
		boolean boolField8 = false;
		int end = b.b(parcel);
		ArrayList latlngs = null;
		boolean boolField7 = false;
		boolean boolField6 = false;
		int intField4 = 0;
		float floatField3 = 0.0F;
		int version = 0;
		while (parcel.dataPosition() < end) {
			int header = b.a(parcel);
			switch (b.a(header)) {
				case 1:
					version = b.e(parcel, header);
					break;

				case 2:
					latlngs = b.c(parcel, header, LatLng.a);
					break;

				case 3:
					floatField3 = b.h(parcel, header);
					break;

				case 4:
					intField4 = b.e(parcel, header);
					break;

				case 5:
					floatField5 = b.h(parcel, header);
					break;

				case 6:
					boolField6 = b.c(parcel, header);
					break;

				case 7:
					boolField7 = b.c(parcel, header);
					break;

				case 8:
					boolField8 = b.c(parcel, header);
					break;

				default:
					// skip unknown field
					b.b(parcel, header);
					break;
			}
		}
		// The loop stops at or after end, so an unequal position means the last field overran, and
		// the parse throws b.a.
		if (parcel.dataPosition() != end)
			throw new b.a(
				"Overread allowed size end=" + end,
				parcel);
		else
			return new PolylineOptions(version, latlngs, floatField3, intField4, floatField5, boolField6, boolField7, boolField8);
	}

	/**
	 * Backs newArray with an array of the requested size whose slots are all null.
	 */
	public PolylineOptions[] a(int size) {
		return new PolylineOptions[size];
	}


	@Override
   public Object createFromParcel(Parcel parcel) { 
      return a(parcel);
   }

   @Override
   public Object[] newArray(int size) { 
      return a(size);
   } 
}
