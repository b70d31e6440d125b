/*
 * Binder contract for a single callback that carries a map click position, possibly null, from one
 * process to another. A Proxy writes a presence flag and the position, then calls transaction code
 * 1 synchronously. Stub.onTransact checks the token, rebuilds the argument and calls onMapClick on
 * the local implementation. Stub.asInterface decides whether a caller gets the local object or a
 * Proxy.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnMapClickListener extends IInterface
{
  void onMapClick(com.google.android.gms.maps.model.LatLng parcelable)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IOnMapClickListener
  {
    public Stub()
    {
      attachInterface(this, "com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    /**
     * Returns null for a null binder and the local listener when it is registered in this process
     * under the same descriptor; otherwise it returns a Proxy.
     */
    public static IOnMapClickListener asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMapClickListener");
      if ((localInterface != null) && ((localInterface instanceof IOnMapClickListener)))
        return (IOnMapClickListener)localInterface;
      return new Proxy(binder);
    }

    @Override
    public IBinder asBinder()
    {
      // The Stub is itself the binder, so passing it to another process sends this very object.
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      com.google.android.gms.maps.model.LatLng parcelable;
      // Only code 1 falls out of the switch to the handling code below; the interface query and
      // every other code return inside the switch.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION: reply with the interface descriptor
      case INTERFACE_TRANSACTION:
        reply.writeString("com.google.android.gms.maps.internal.IOnMapClickListener");
        return true;
      case 1:
      }
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMapClickListener");
      // a leading int tells whether the parcelable follows
      parcelable = null;
      if (data.readInt() != 0)
        parcelable = com.google.android.gms.maps.model.LatLng.a.a(data);
      // A zero flag makes onMapClick receive null, so implementations must accept a null position.
      onMapClick(parcelable);
      // The reply holds only the no-exception header, which the Proxy's readException consumes;
      // there is no return value.
      reply.writeNoException();
      return true;
    }

    private static class Proxy
      implements IOnMapClickListener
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
      public void onMapClick(com.google.android.gms.maps.model.LatLng parcelable)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapClickListener");
          if (parcelable != null)
          {
            data.writeInt(1);
            parcelable.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Even with a void result the call waits for the reply, because flags are 0, so a remote
          // exception still reaches the caller through readException.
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
