package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for marker clicks; the boolean result comes back as an int in the reply.
 */
public abstract interface ae extends IInterface
{
  public abstract boolean a(com.google.android.gms.maps.b.a.f remote)
    throws RemoteException;

  public static abstract class a extends Binder
    implements ae
  {
    public a()
    {
      // Attaches itself so a lookup in the same process returns this object with no proxy.
      attachInterface(this, "com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    public static ae a(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMarkerClickListener");
      if ((localInterface != null) && ((localInterface instanceof ae)))
        return (ae)localInterface;
      return new a_2(binder);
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
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION: reply with the interface descriptor
      case 1598968902:
        reply.writeString("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        return true;
      case 1:
      }
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMarkerClickListener");
      // The marker arrives as a binder, so the listener gets a remote handle, not a copy; a null
      // binder is passed through the converter as it is.
      com.google.android.gms.maps.b.a.f remote = com.google.android.gms.maps.b.a.f.a.a(data.readStrongBinder());
      boolean handled = a(remote);
      reply.writeNoException();
      // The boolean is encoded as 1 or 0 because Parcel is read back with readInt; the proxy
      // treats any nonzero value as true.
      reply.writeInt(handled ? 1 : 0);
      return true;
    }

    private static class a_2
      implements ae
    {
      private IBinder a;

      a_2(IBinder binder)
      {
        this.a = binder;
      }

      @Override
      public IBinder asBinder()
      {
        return this.a;
      }

      @Override
      public boolean a(com.google.android.gms.maps.b.a.f remote)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMarkerClickListener");
          IBinder remoteBinder = null;
          if (remote != null)
            remoteBinder = remote.asBinder();
          data.writeStrongBinder(remoteBinder);
          this.a.transact(1, data, reply, 0);
          reply.readException();
          // The result is read after readException, matching the order the stub writes.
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
