/*
 * Reads and writes PointOfInterest through a Parcel. The static a writes four values under ids 1
 * to 4. a(Parcel) loops over headers until the end position and builds a PointOfInterest from
 * whatever ids were seen. Absent ids leave 0 or null.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.b;
import com.google.android.gms.b.a.a.c;

/**
 * Creator for PointOfInterest, with ids 1–4. Ids not listed are skipped, so they do not break the read.
 */
public class PointOfInterestCreator
	implements Parcelable.Creator
{

	static void a(PointOfInterest infowindowoptions, Parcel parcel, int flags) {
		int start = c.a(parcel);
		c.a(parcel, 1, infowindowoptions.a());
		// Ids 2 to 4 are taken straight from fields of the object, while id 1 comes from a(). The
		// flags reach only id 2.
		c.a(parcel, 2, infowindowoptions.b, flags, false);
		c.a(parcel, 3, infowindowoptions.c, false);
		c.a(parcel, 4, infowindowoptions.d, false);
		c.a(parcel, start);
	}

	public PointOfInterest a(Parcel parcel) {
		 String stringField4 = null;
	      // The read loop and the overread check both compare the parcel position against this end
	      // value.
	      int end = b.b(parcel);
	      int version = 0;
	      String stringField3 = null;
	      LatLng latlng = null;
	      while (parcel.dataPosition() < end)
	      {
	          int header = b.a(parcel);
	          switch (b.a(header)) {
	          case 1:
	              version = b.e(parcel, header);
	              break;

	          case 2:
	              // The LatLng is read through LatLng.a, matching the flagged write of id 2.
	              latlng = b.a(parcel, header, LatLng.a);
	              break;

	          case 3:
	              stringField3 = b.j(parcel, header);
	              break;

	          case 4:
	              stringField4 = b.j(parcel, header);
	              break;

	          default:
	              // skip unknown field
	              b.b(parcel, header);
	              break;
	          }
	          
	      }

	      
	      // A position past end means the last field overran, so construction is refused.
	      if (parcel.dataPosition() != end)
	      {
	          throw new b.a("Overread allowed size end=" + end, parcel);
	      } else
	      {
	          return new PointOfInterest(version, latlng, stringField3, stringField4);
	      }
	}

	public PointOfInterest[] a(int size) {
		return new PointOfInterest[size];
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
