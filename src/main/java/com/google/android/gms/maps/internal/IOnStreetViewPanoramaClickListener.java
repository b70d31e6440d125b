package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface an
  extends IInterface
{
  public abstract void a(com.google.android.gms.maps.b.q value)
    throws RemoteException;
  
  /**
   * Server-side base for the panorama click callback. It carries one nullable parcelled value.
   */
  public static abstract class a
    extends Binder
    implements an
  {
    /**
     * Returns null for null. Returns a local an directly when one is available. Otherwise it
     * creates a proxy.
     */
    public static an a(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
      if ((localInterface == null) || (!(localInterface instanceof an))) {
        return new a_2(binder);
      }
      return (an)localInterface;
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
        data.enforceInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
        // The marker int decides between null and unparcelling; 0 means nothing follows.
        a(data.readInt() != 0 ? com.google.android.gms.maps.b.q.a.a(data) : null);
        reply.writeNoException();
        break;
      // Binder's reserved interface transaction, answered with the descriptor.
      case 1598968902: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
        break;
      default: 
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy that turns a(q) into transaction 1 with a presence marker.
     */
    private static class a_2
      implements an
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
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
          if (value != null)
          {
            // The marker is written before the value, matching the read order on the receiving
            // side.
            data.writeInt(1);
            value.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // This is a blocking call. readException rethrows whatever the remote implementation
          // threw.
          this.a.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // The parcels are recycled in finally so the pool is not drained on failure.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
