package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor
{
	
	private final IObjectWrapper a;
	
	public BitmapDescriptor(IObjectWrapper wrapper) {
		// Keeps the result of f.a, so a() returns that result rather than wrapper itself.
		a = com.google.android.gms.b.a.f.a(wrapper);
	}
	
	public IObjectWrapper a() {
		return a;
	}
}
