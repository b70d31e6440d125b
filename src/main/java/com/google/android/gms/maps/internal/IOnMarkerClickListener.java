/*
 * Binder contract for a marker-click callback that returns whether the listener handled the click.
 * The clicked marker is passed as a binder, not as parcel fields, so the listener receives an
 * IMarkerDelegate interface to it. The Proxy writes the token and the marker binder, sends code 1
 * and reads back an int. Stub.onTransact turns that int back into a boolean around the call to
 * onMarkerClick.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnMarkerClickListener extends IInterface
{
  boolean onMarkerClick(com.google.android.gms.maps.model.internal.IMarkerDelegate remote)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IOnMarkerClickListener
  {
    public Stub()
    {
      attachInterface(this, "com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    /**
     * Returns null for a null binder, the same-process listener when the descriptor lookup finds
     * one of this type, and a Proxy otherwise.
     */
    public static IOnMarkerClickListener asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMarkerClickListener");
      if ((localInterface != null) && ((localInterface instanceof IOnMarkerClickListener)))
        return (IOnMarkerClickListener)localInterface;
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
      // Only code 1 reaches the handling code after the switch; the interface query and unknown
      // codes return inside it.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION: reply with the interface descriptor
      case INTERFACE_TRANSACTION:
        reply.writeString("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        return true;
      case 1:
      }
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMarkerClickListener");
      // The marker arrives as a binder and is wrapped through IMarkerDelegate.Stub.asInterface
      // before the listener sees it.
      com.google.android.gms.maps.model.internal.IMarkerDelegate remote = com.google.android.gms.maps.model.internal.IMarkerDelegate.Stub.asInterface(data.readStrongBinder());
      boolean handled = onMarkerClick(remote);
      reply.writeNoException();
      // The boolean travels as an int, 1 for true and 0 for false, written after the no-exception
      // header.
      reply.writeInt(handled ? 1 : 0);
      return true;
    }

    private static class Proxy
      implements IOnMarkerClickListener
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
      public boolean onMarkerClick(com.google.android.gms.maps.model.internal.IMarkerDelegate remote)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMarkerClickListener");
          // A null marker is written as a null binder rather than being dereferenced.
          IBinder remoteBinder = null;
          if (remote != null)
            remoteBinder = remote.asBinder();
          data.writeStrongBinder(remoteBinder);
          this.a.transact(1, data, reply, 0);
          reply.readException();
          // Any nonzero int counts as true, so the Stub's 1 reads back as true and its 0 as false.
          return reply.readInt() != 0;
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
