/*
 * Parcels a StreetViewPanoramaCamera as four tagged values: an int under id 1 and three floats
 * under ids 2 to 4. The static a writes them between the opening and closing calls on c. a(Parcel)
 * reads headers until end and builds the camera from the locals. The locals default to 0 or 0.0
 * when an id is absent.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.b;
import com.google.android.gms.b.a.a.c;

/**
 * Creator for StreetViewPanoramaCamera, with ids 1–4. Ids not listed are skipped.
 */
public class StreetViewPanoramaCameraCreator
	implements Parcelable.Creator
{

	static void a(StreetViewPanoramaCamera streetviewpanoramacamera, Parcel parcel, int flags) {
		int start = c.a(parcel);
		c.a(parcel, 1, streetviewpanoramacamera.a());
		// Ids 2 to 4 are read straight from fields b, c and d, while id 1 comes from the accessor
		// a().
		c.a(parcel, 2, streetviewpanoramacamera.b);
		c.a(parcel, 3, streetviewpanoramacamera.c);
		c.a(parcel, 4, streetviewpanoramacamera.d);
		c.a(parcel, start);
	}

	public StreetViewPanoramaCamera a(Parcel parcel) {

		// A parcel missing any of ids 2 to 4 passes 0.0 for that constructor argument.
		float floatField4 = 0.0F;
	      int end = b.b(parcel);
	      float floatField2 = 0.0F;
	      int version = 0;
	      float floatField3 = 0.0F;
	      while (parcel.dataPosition() < end)
	      {
	              int header = b.a(parcel);
	              switch(b.a(header))
	              {
	              // Default comes first here, which has no effect on which case runs for a given
	              // id.
	              default:
	                  // skip unknown field
	                  b.b(parcel, header);
	                  break;
	
	              case 1:
	                  version = b.e(parcel, header);
	                  break;
	
	              case 2:
	                  floatField2 = b.h(parcel, header);
	                  break;
	
	              case 3:
	                  floatField3 = b.h(parcel, header);
	                  break;
	
	              case 4:
	                  floatField4 = b.h(parcel, header);
	                  break;
	              }
	      }
	      // A position beyond end means the last field read past the allowed size, so b.a is
	      // thrown with the parcel.
	      if(parcel.dataPosition() != end)
		  {
			  throw new b.a("Overread allowed size end=" + end, parcel);
		  }else
		  {
			  return new StreetViewPanoramaCamera(version, floatField2, floatField3, floatField4);
		  }
	}

	public StreetViewPanoramaCamera[] a(int size) {
		return new StreetViewPanoramaCamera[size];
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
