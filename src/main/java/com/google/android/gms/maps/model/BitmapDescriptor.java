package com.google.android.gms.maps.b;

import com.google.android.gms.c.c;

public final class a_2
{
	
	private final c a;
	
	public a_2(c wrapper) {
		// Keeps the result of f.a, so a() returns that result rather than wrapper itself.
		a = com.google.android.gms.b.a.f.a(wrapper);
	}
	
	public c a() {
		return a;
	}
}
