/*
 * Stand-in for a binder interface of Google's (not served) that the first commit's maps code hands
 * on: com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate. It has no calls of its own; a(IBinder) gives the local object or a proxy.
 */
package com.google.android.gms.maps.b.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {

	abstract class a_2 extends Binder implements a {
		static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate";

		public a_2() {
			attachInterface(this, DESCRIPTOR);
		}

		public static a a(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof a)
				return (a) local;
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements a {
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
