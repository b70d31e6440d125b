/*
 * Binder contract for a callback that reports a location change, passed as an IObjectWrapper
 * binder, with no return value. The Proxy writes the token and the wrapper's binder, then sends
 * code 1 synchronously. Stub.onTransact checks the token, wraps the incoming binder and calls
 * onMyLocationChange. Stub.asInterface returns the local object or a Proxy.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnMyLocationChangeListener extends IInterface
{
  void onMyLocationChange(com.google.android.gms.dynamic.IObjectWrapper remote)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IOnMyLocationChangeListener
  {
    /**
     * Returns null for a null binder, the local listener when the descriptor lookup finds one of
     * this type, and otherwise a Proxy around the binder.
     */
    public static IOnMyLocationChangeListener asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
      if ((localInterface != null) && ((localInterface instanceof IOnMyLocationChangeListener)))
        return (IOnMyLocationChangeListener)localInterface;
      return new Proxy(binder);
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Only code 1 falls through to the call after the switch; every other case returns inside
      // it.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION: reply with the interface descriptor
      case INTERFACE_TRANSACTION:
        reply.writeString("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
        return true;
      case 1:
      }
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
      // The argument is the wrapper built from readStrongBinder and is handed on without a null
      // check.
      onMyLocationChange(com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    }

    private static class Proxy
      implements IOnMyLocationChangeListener
    {
      private IBinder a;

      Proxy(IBinder binder)
      {
        this.a = binder;
      }

      @Override
      public IBinder asBinder()
      {
        return this.a;
      }

      @Override
      public void onMyLocationChange(com.google.android.gms.dynamic.IObjectWrapper remote)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
          // A null wrapper is sent as a null binder rather than being dereferenced.
          IBinder remoteBinder = null;
          if (remote != null)
            remoteBinder = remote.asBinder();
          data.writeStrongBinder(remoteBinder);
          // Flags 0 make this call wait for the reply, so readException can surface a failure from
          // the remote listener.
          this.a.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
