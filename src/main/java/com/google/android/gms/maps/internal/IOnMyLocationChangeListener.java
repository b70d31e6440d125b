package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for location changes, whose single argument is passed as a binder handle.
 */
public abstract interface ah extends IInterface
{
  public abstract void a(com.google.android.gms.c.c remote)
    throws RemoteException;

  public static abstract class a extends Binder
    implements ah
  {
    /**
     * Returns null for null, the local object if attached, and otherwise a proxy.
     */
    public static ah a(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
      if ((localInterface != null) && ((localInterface instanceof ah)))
        return (ah)localInterface;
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
        reply.writeString("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
        return true;
      // Code 1, the only method, is handled after the switch ends.
      case 1:
      }
      data.enforceInterface("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
      // The handle is rebuilt from the strong binder; a null binder is passed through the
      // converter as it is.
      a(com.google.android.gms.c.c.a.a(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    }

    private static class a_2
      implements ah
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
      public void a(com.google.android.gms.c.c remote)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
          IBinder remoteBinder = null;
          if (remote != null)
            remoteBinder = remote.asBinder();
          // Null is sent as a null binder, which the stub reads back with readStrongBinder.
          data.writeStrongBinder(remoteBinder);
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
