/*
 * Stand-in for a binder interface of Google's (not served) that the first commit's maps code hands
 * on. It has no calls of its own; Stub.asInterface gives the local object or a proxy.
 */
package com.google.android.gms.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMarkerDelegate extends IInterface {

	abstract class Stub extends Binder implements IMarkerDelegate {
		static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IMarkerDelegate asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IMarkerDelegate)
				return (IMarkerDelegate) local;
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IMarkerDelegate {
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
