/*
 * Binder contract for one callback, onMapLongClick, that carries a map position or null between
 * processes. The Proxy writes the interface token, a presence flag and the position, then sends
 * code 1 and waits. On the other side, Stub.onTransact checks the token, rebuilds the argument and
 * calls the local implementation. Stub.asInterface picks between the local object and a Proxy.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnMapLongClickListener extends IInterface
{
  void onMapLongClick(com.google.android.gms.maps.model.LatLng parcelable)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IOnMapLongClickListener
  {
    /**
     * Returns null for a null binder, the local listener when the descriptor lookup finds one of
     * this type, and a Proxy around the binder otherwise.
     */
    public static IOnMapLongClickListener asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMapLongClickListener");
      if ((localInterface != null) && ((localInterface instanceof IOnMapLongClickListener)))
        return (IOnMapLongClickListener)localInterface;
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
      com.google.android.gms.maps.model.LatLng parcelable;
      // Only code 1 reaches the handling code after the switch; the other cases return inside it.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION: reply with the interface descriptor
      case INTERFACE_TRANSACTION:
        reply.writeString("com.google.android.gms.maps.internal.IOnMapLongClickListener");
        return true;
      case 1:
      }
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMapLongClickListener");
      // a leading int tells whether the parcelable follows
      parcelable = null;
      if (data.readInt() != 0)
        parcelable = com.google.android.gms.maps.model.LatLng.a.a(data);
      // With a zero flag no LatLng bytes are read and onMapLongClick receives null.
      onMapLongClick(parcelable);
      reply.writeNoException();
      return true;
    }

    private static class Proxy
      implements IOnMapLongClickListener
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
      public void onMapLongClick(com.google.android.gms.maps.model.LatLng parcelable)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapLongClickListener");
          if (parcelable != null)
          {
            data.writeInt(1);
            parcelable.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 1 with flags 0 blocks until the Stub has run onMapLongClick and written its
          // no-exception header.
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
