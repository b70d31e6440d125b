/*
 * Moves PolygonOptions through a Parcel under ids 1 to 10. The writer emits id 2 and id 3 with the
 * b and c variants of c's write calls, and every other id with a. The reader maps the ids back
 * into locals in the constructor's argument order. Unread ids keep their starting values: version
 * and the int fields 0, the float 0.0, the booleans false.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.b;
import com.google.android.gms.b.a.a.c;

import java.util.ArrayList;

/**
 * Creator for PolygonOptions, with ids 1–10. Ids not listed are skipped.
 */
public class PolygonOptionsCreator
	implements Parcelable.Creator
{

	static void a(PolygonOptions polygonoptions, Parcel parcel, int flags) {
		int start = c.a(parcel);
		c.a(parcel, 1, polygonoptions.a());
		// Ids 2 and 3 use different write calls, and the reader handles them differently too: id 2
		// through b.c with LatLng.a, id 3 by filling a list with a class loader.
		c.b(parcel, 2, polygonoptions.c(), false);
		c.c(parcel, 3, polygonoptions.b(), false);
		c.a(parcel, 4, polygonoptions.d());
		c.a(parcel, 5, polygonoptions.e());
		c.a(parcel, 6, polygonoptions.f());
		c.a(parcel, 7, polygonoptions.g());
		c.a(parcel, 8, polygonoptions.h());
		c.a(parcel, 9, polygonoptions.i());
		c.a(parcel, 10, polygonoptions.j());
		c.a(parcel, start);
	}

	public PolygonOptions a(Parcel parcel) {

	      float floatField7 = 0.0F;
	      boolean boolField10 = false;
	      int end = b.b(parcel);
	      // latlngs starts null, but listField3 starts as an empty list. With no id 2 the
	      // constructor gets null, and with no id 3 it gets an empty list.
	      ArrayList latlngs = null;
	      ArrayList listField3 = new ArrayList<>();
	      boolean boolField9 = false;
	      boolean boolField8 = false;
	      int intField6 = 0;
	      int intField5 = 0;
	      float floatField4 = 0.0F;
	      int version = 0;
	 	
		    while (parcel.dataPosition() < end)
		    {
		        int header = b.a(parcel);
		        switch(b.a(header))
		        {
		        // Putting default before the numbered cases does not change the matching; the
		        // switch still picks the case by id.
		        default:
		            // skip unknown field
		            b.b(parcel, header);
		            break;
		
		        case 1:
		            version = b.e(parcel, header);
		            break;
		
		        case 2:
		            latlngs = b.c(parcel, header, LatLng.a);
		            break;
		
		        case 3:
		            // Id 3 is added into the existing listField3 instead of replacing it, using
		            // this creator's class loader for the elements.
		            b.a(parcel, header, listField3, getClass().getClassLoader());
		            break;
		
		        case 4:
		            floatField4 = b.h(parcel, header);
		            break;
		
		        case 5:
		            intField5 = b.e(parcel, header);
		            break;
		
		        case 6:
		            intField6 = b.e(parcel, header);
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
		        }
		    }
		  	
		    // Equality with end is required. Any read that ran past end fails here with b.a.
		    if(parcel.dataPosition() != end)
			{
				 throw new b.a("Overread allowed size end=" + end, parcel);
			}else
			{
				// The argument order must stay in step with both the writer's ids and the
				// constructor's parameters.
				return new PolygonOptions(version, latlngs, listField3, floatField4, intField5, intField6, floatField7, boolField8, boolField9, boolField10);
			}
	}

	public PolygonOptions[] a(int size) {
		return new PolygonOptions[size];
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
