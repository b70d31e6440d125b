package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ao
  extends IInterface
{
  public abstract void a(com.google.android.gms.maps.b.q value)
    throws RemoteException;
  
  /**
   * Server-side base for the panorama long-click callback. It shares the argument type q with the
   * click listener but has its own descriptor.
   */
  public static abstract class a
    extends Binder
    implements ao
  {
    /**
     * Returns null for null. Uses the in-process ao without marshalling when there is one.
     * Otherwise it returns a proxy.
     */
    public static ao a(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
      if ((localInterface == null) || (!(localInterface instanceof ao))) {
        return new a_2(binder);
      }
      return (ao)localInterface;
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
      boolean handled = true;
      switch (code)
      {
      case 1: 
        data.enforceInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
        // A marker of 0 delivers null to a; any other value unparcels a q.
        a(data.readInt() != 0 ? com.google.android.gms.maps.b.q.a.a(data) : null);
        reply.writeNoException();
        break;
      // Binder's reserved interface transaction, replying with the long-click descriptor.
      case 1598968902: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
        break;
      default: 
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy that sends a(q) as transaction 1 under the long-click descriptor.
     */
    private static class a_2
      implements ao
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
      public void a(com.google.android.gms.maps.b.q value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
          if (value != null)
          {
            // The presence marker precedes the object, as onTransact expects.
            data.writeInt(1);
            value.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Synchronous transact. Remote exceptions are rethrown by readException right after it.
          this.a.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // Both pooled parcels are returned on every exit path.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
