/*
 * Stand-in for a binder interface of Google's (not served) that the first commit's maps code hands
 * on: com.google.android.gms.maps.model.internal.IMarkerDelegate. It has no calls of its own; a(IBinder) gives the local object or a proxy.
 */
package com.google.android.gms.maps.b.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface f extends IInterface {

	abstract class a extends Binder implements f {
		static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

		public a() {
			attachInterface(this, DESCRIPTOR);
		}

		public static f a(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof f)
				return (f) local;
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements f {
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
