/*
 * Holds one IObjectWrapper, rejects null at construction through Preconditions.checkNotNull, and
 * returns the wrapper from a().
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor
{
	
	private final IObjectWrapper a;
	
	public BitmapDescriptor(IObjectWrapper wrapper) {
		a = Preconditions.checkNotNull(wrapper);
	}
	
	public IObjectWrapper a() {
		return a;
	}
}
