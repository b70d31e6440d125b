/*
 * Stand-in for a binder interface of Google's (not served) that the first commit's maps code hands
 * on. It has no calls of its own; Stub.asInterface gives the local object or a proxy.
 */
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

	abstract class Stub extends Binder implements IObjectWrapper {
		static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IObjectWrapper asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IObjectWrapper)
				return (IObjectWrapper) local;
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IObjectWrapper {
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
