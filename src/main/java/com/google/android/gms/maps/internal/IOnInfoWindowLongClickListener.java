/*
 * Defines a Binder interface for one info-window-long-click callback that takes a marker delegate.
 * Stub.asInterface picks between a local implementation and a Proxy. The Proxy packs the interface
 * token and the marker's binder and sends code 1. Stub.onTransact unpacks them in the same order
 * and calls onInfoWindowLongClick. The descriptor string appears in four places here, and all four
 * must match, or the callee's enforceInterface rejects the call.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnInfoWindowLongClickListener extends IInterface {

    void onInfoWindowLongClick(com.google.android.gms.maps.model.internal.IMarkerDelegate marker)
            throws RemoteException;

    public static abstract class Stub extends Binder
            implements IOnInfoWindowLongClickListener {

        /**
         * Returns null for a null binder. A same-process binder implementing this interface is returned
         * directly. Anything else is wrapped in a proxy that forwards through transact.
         */
        public static IOnInfoWindowLongClickListener asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
            if (localInterface != null && (localInterface instanceof IOnInfoWindowLongClickListener))
                return (IOnInfoWindowLongClickListener) localInterface;
            else
                return new Proxy(binder);
        }

        /**
         * A local stub is its own binder, which is what asInterface finds through
         * queryLocalInterface in the same process.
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
                    // The descriptor reply returns early and writes no exception header, unlike
                    // the callback case.
                    reply.writeString("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
                    return true;

                // Matches the code the proxy sends. The break skips the default branch and falls
                // to writeNoException, so every successful callback reply starts with a
                // no-exception marker.
                case 1:
                    data.enforceInterface("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
                    // The token check comes first, so the strong binder is read only from a parcel
                    // that carries this interface's token.
                    onInfoWindowLongClick(com.google.android.gms.maps.model.internal.IMarkerDelegate.Stub.asInterface(data.readStrongBinder()));
                    break;
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IOnInfoWindowLongClickListener {

            /**
             * Holds the binder given to the constructor; every transact goes to it.
             */
            private IBinder a;

            Proxy(IBinder binder) {
                a = binder;
            }

            public IBinder asBinder() {
                return a;
            }

            public void onInfoWindowLongClick(com.google.android.gms.maps.model.internal.IMarkerDelegate marker)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
                    // A null marker is sent as a null binder instead of failing on asBinder.
                    IBinder binder = null;
                    if (marker != null)
                        binder = marker.asBinder();
                    data.writeStrongBinder(binder);
                    // Flags 0 means the caller blocks until the remote callback finishes;
                    // readException surfaces a remote failure as an exception here.
                    a.transact(1, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    // Recycling in finally returns both pooled parcels on every path, including a
                    // thrown RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
