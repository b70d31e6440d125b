/*
 * Stand-in for a binder interface of Google's (not served) that the first commit's maps code hands
 * on: com.google.android.gms.maps.model.internal.IPolygonDelegate. It has no calls of its own; a(IBinder) gives the local object or a proxy.
 */
package com.google.android.gms.maps.b.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface g extends IInterface {

	abstract class a extends Binder implements g {
		static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";

		public a() {
			attachInterface(this, DESCRIPTOR);
		}

		public static g a(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof g)
				return (g) local;
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements g {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
		}
	}
}
