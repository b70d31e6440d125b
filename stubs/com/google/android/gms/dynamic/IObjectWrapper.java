/*
 * Stand-in for a binder interface of Google's (not served) that the first commit's maps code hands
 * on: com.google.android.gms.dynamic.IObjectWrapper. It has no calls of its own; a(IBinder) gives the local object or a proxy.
 */
package com.google.android.gms.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface c extends IInterface {

	abstract class a extends Binder implements c {
		static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

		public a() {
			attachInterface(this, DESCRIPTOR);
		}

		public static c a(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof c)
				return (c) local;
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements c {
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
