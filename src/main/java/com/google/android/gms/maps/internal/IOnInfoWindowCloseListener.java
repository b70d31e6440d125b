/*
 * Defines a Binder interface that carries one info-window-close callback across processes, with a
 * marker delegate as its only argument. Callers turn an IBinder into the interface with
 * Stub.asInterface. A remote binder gets a Proxy, which writes the interface token and the
 * marker's binder into a Parcel and sends transaction code 1. On the receiving side,
 * Stub.onTransact checks the token, rebuilds the marker through IMarkerDelegate.Stub.asInterface
 * and calls the implementation's onInfoWindowClose. Proxy and stub must agree on both the code and
 * the token string: a changed code falls through to super.onTransact, and a changed token fails
 * enforceInterface.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnInfoWindowCloseListener extends IInterface {

    void onInfoWindowClose(com.google.android.gms.maps.model.internal.IMarkerDelegate marker)
            throws RemoteException;

    public static abstract class Stub extends Binder
            implements IOnInfoWindowCloseListener {

        /**
         * A null binder gives null. A same-process binder that already implements IOnInfoWindowCloseListener is returned as
         * is. Any other binder is wrapped in a proxy that goes through transact.
         */
        public static IOnInfoWindowCloseListener asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
            if (localInterface != null && (localInterface instanceof IOnInfoWindowCloseListener))
                return (IOnInfoWindowCloseListener) localInterface;
            else
                return new Proxy(binder);
        }

        /**
         * The stub is itself the binder, so a local implementation is handed out as is.
         */
        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);

                // interface descriptor request
                case INTERFACE_TRANSACTION:
                    // Answers the descriptor query and returns before writeNoException, so this
                    // reply carries only the name.
                    reply.writeString("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
                    return true;

                // Code 1 is the code the proxy passes to transact. After the callback returns, the
                // break leads to writeNoException, which the proxy's readException then consumes.
                case 1:
                    data.enforceInterface("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
                    // The binder read here is whatever the proxy wrote, which is a null binder
                    // when the caller passed a null marker.
                    onInfoWindowClose(com.google.android.gms.maps.model.internal.IMarkerDelegate.Stub.asInterface(data.readStrongBinder()));
                    break;
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IOnInfoWindowCloseListener {

            /**
             * The remote binder that every call goes through; asBinder returns it so the proxy can
             * be sent on again.
             */
            private IBinder a;

            Proxy(IBinder binder) {
                a = binder;
            }

            public IBinder asBinder() {
                return a;
            }

            public void onInfoWindowClose(com.google.android.gms.maps.model.internal.IMarkerDelegate marker)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
                    IBinder binder = null;
                    if (marker != null)
                        binder = marker.asBinder();
                    data.writeStrongBinder(binder);
                    // Flags 0 makes this a blocking two-way call, so reply holds the remote
                    // outcome when transact returns. readException then rethrows any exception the
                    // remote side wrote.
                    a.transact(1, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    // Both parcels are recycled in finally, so they are returned even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
