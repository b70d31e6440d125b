/*
 * Converts MarkerOptions to and from a Parcel as tagged fields. The static a writes fourteen
 * values under ids 1 to 14 between an opening and a closing call on c. a(Parcel) reads headers up
 * to the end position from b.b, stores each known id in a local and builds the MarkerOptions from
 * those locals. createFromParcel and newArray only delegate to the two a overloads. Each id the
 * writer uses must match the reader's case for the same constructor argument, or values land in
 * the wrong slot.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.b;
import com.google.android.gms.b.a.a.c;

/**
 * Creator for MarkerOptions. Fields carry ids 1–14, so the reader can skip ids it does not know, and absent
 * fields keep their defaults.
 */
public class MarkerOptionsCreator
	implements Parcelable.Creator
{

	static void a(MarkerOptions markeroptions, Parcel parcel, int flags) {
						
	      // The value returned here is passed to the closing call at the end, so every field write
	      // has to stay between the two calls.
	      int start = c.a(parcel);
	      c.a(parcel, 1, markeroptions.a());
	      // Id 2 is written with the caller's flags, and the reader rebuilds it through LatLng.a.
	      c.a(parcel, 2, markeroptions.c(), flags, false);
	      c.a(parcel, 3, markeroptions.d(), false);
	      c.a(parcel, 4, markeroptions.e(), false);
	      c.a(parcel, 5, markeroptions.b(), false);
	      c.a(parcel, 6, markeroptions.f());
	      c.a(parcel, 7, markeroptions.g());
	      c.a(parcel, 8, markeroptions.h());
	      c.a(parcel, 9, markeroptions.i());
	      c.a(parcel, 10, markeroptions.j());
	      c.a(parcel, 11, markeroptions.k());
	      c.a(parcel, 12, markeroptions.l());
	      c.a(parcel, 13, markeroptions.m());
	      c.a(parcel, 14, markeroptions.n());
	      c.a(parcel, start);
	}

	public MarkerOptions a(Parcel parcel) {
		
		// These locals are the values used when an id is absent. Most start at zero, false or
		// null, but id 12 starts at 0.5 and id 14 at 1.0. For example, a parcel without id 12
		// still passes 0.5 to the constructor.
		IBinder ibinder = null;
      int version = 0;
      String stringField3 = null;
      String stringField4 = null;
      float floatField6 = 0.0F;
      float floatField7 = 0.0F;
      boolean boolField8 = false;
      boolean boolField9 = false;
      boolean boolField10 = false;
      float floatField11 = 0.0F;
      float floatField12 = 0.5F;
      float floatField13 = 0.0F;
      float floatField14 = 1.0F;
      LatLng latlng = null;
      // The loop reads up to this position, not to the parcel's total data size.
      int end = b.b(parcel);
      while (parcel.dataPosition() < end) {
          int header = b.a(parcel);
          switch(b.a(header)) {
              case 1:
              version = b.e(parcel, header);
              break;

          case 2:
              latlng = b.a(parcel, header, LatLng.a);
              break;

          case 3:
              stringField3 = b.j(parcel, header);
              break;

          case 4:
              stringField4 = b.j(parcel, header);
              break;

          case 5:
              // Id 5 stays a raw IBinder and is passed to the constructor as read.
              ibinder = b.k(parcel, header);
              break;

          case 6:
              floatField6 = b.h(parcel, header);
              break;

          case 7:
              floatField7 = b.h(parcel, header);
              break;

          case 8:
              boolField8 = b.c(parcel, header);
              break;

          case 9:
              boolField9 = b.c(parcel, header);
              break;

          case 10:
              boolField10 = b.c(parcel, header);
              break;

          case 11:
              floatField11 = b.h(parcel, header);
              break;

          case 12:
              floatField12 = b.h(parcel, header);
              break;

          case 13:
              floatField13 = b.h(parcel, header);
              break;

          case 14:
              floatField14 = b.h(parcel, header);
              break;

          default:
              // skip unknown field
              b.b(parcel, header);
              break;
          }
      }
      // The loop exits only once the position reaches or passes end, so a mismatch here means the
      // last read ran past end. The parse then throws b.a with the parcel instead of returning a
      // partial object.
      if (parcel.dataPosition() != end)
          throw new b.a("Overread allowed size end=" + end, parcel);
      else
          return new MarkerOptions(version, latlng, stringField3, stringField4, ibinder, floatField6, floatField7, boolField8, boolField9, boolField10, floatField11, floatField12, floatField13, floatField14);
  	}

	/**
	 * Backs newArray; the new array holds only nulls.
	 */
	public MarkerOptions[] a(int size) {
		return new MarkerOptions[size];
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
