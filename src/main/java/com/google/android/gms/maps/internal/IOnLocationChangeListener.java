/*
 * Defines a Binder interface for location updates with two overloads: one takes an android
 * Location, and the other takes an IObjectWrapper. Each overload has its own transaction code. The
 * Location form uses code 2 and the wrapper form uses code 1, and Proxy and Stub.onTransact must
 * keep that pairing. A Location is sent as a presence int followed by its parcel body, and the
 * wrapper is sent as a strong binder. Each handled case writes its own no-exception reply and
 * returns true.
 */
package com.google.android.gms.maps.internal;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnLocationChangeListener extends IInterface {

	public void onLocationChanged(Location location) throws RemoteException;
	public void onLocationChanged(com.google.android.gms.dynamic.IObjectWrapper obj) throws RemoteException;

	public static abstract class Stub extends Binder implements IOnLocationChangeListener {

		/**
		 * A null binder gives null. A same-process binder that implements the interface is
		 * returned directly. Any other binder is wrapped in a Proxy.
		 */
		public static IOnLocationChangeListener asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			IInterface localIInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
			if ((localIInterface != null) && ((localIInterface instanceof IOnLocationChangeListener))) {
				return (IOnLocationChangeListener)localIInterface;
			}
			return new Proxy(iBinder);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

			switch (code) {
				default:
					return super.onTransact(code, data, reply, flags);
				case INTERFACE_TRANSACTION:
					reply.writeString("com.google.android.gms.maps.internal.IOnLocationChangeListener");
					return true;
				// Code 1 is the wrapper overload; the binder is turned back into an IObjectWrapper
				// before the call.
				case 1:
					data.enforceInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
					onLocationChanged(com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					return true;
				case 2:
					data.enforceInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
					Location location = null;
					// The proxy writes 1 before a Location and 0 for null. A non-zero flag
					// therefore means a Location body follows, and zero leaves location null.
					if (data.readInt() != 0) {
						location = Location.CREATOR.createFromParcel(data);
					}
					onLocationChanged(location);
					reply.writeNoException();
					return true;
			}
		}

		private static class Proxy implements IOnLocationChangeListener {
			
			private IBinder a;
			
			Proxy(IBinder binder) {
				this.a = binder;
			}

			public IBinder asBinder() {
				return a;
			}

			public void onLocationChanged(Location location)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnLocationChangeListener");
					// The flag must precede the body, because the stub reads the int first to
					// decide whether to read a Location at all.
					if (location != null) {
						data.writeInt(1);
						location.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// Code 2 routes to the Location branch of onTransact. Swapping it with the
					// code 1 call would hand a Location parcel to the binder reader.
					a.transact(2, data, reply, 0);
					reply.readException();
					return;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onLocationChanged(com.google.android.gms.dynamic.IObjectWrapper obj)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnLocationChangeListener");
					IBinder binder = null;
					if (obj != null)
						binder = obj.asBinder();
					data.writeStrongBinder(binder);
					// Code 1 pairs with the wrapper branch of onTransact.
					a.transact(1, data, reply, 0);
					reply.readException();
					return;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
