/*
 * Sends Street View panorama taps, described by a StreetViewPanoramaOrientation, to a listener
 * that may be in another process via Android Binder. Stub.asInterface picks either a local object
 * or a Proxy. Proxy.onStreetViewPanoramaClick parcels the token, a presence marker and the
 * orientation, then makes blocking transaction 1. Stub.onTransact reads that layout back in the
 * same order before calling the subclass.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnStreetViewPanoramaClickListener
  extends IInterface
{
  void onStreetViewPanoramaClick(com.google.android.gms.maps.model.StreetViewPanoramaOrientation value)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IOnStreetViewPanoramaClickListener
  {
    /**
     * Returns null for null. Returns a local listener directly when one is available. Otherwise it
     * creates a proxy.
     */
    public static IOnStreetViewPanoramaClickListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
      // Only a local object that implements this interface is returned as is; every other case is
      // wrapped in a proxy.
      if ((localInterface == null) || (!(localInterface instanceof IOnStreetViewPanoramaClickListener))) {
        return new Proxy(binder);
      }
      return (IOnStreetViewPanoramaClickListener)localInterface;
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
        // The marker is read before the orientation; with marker 0 nothing more is read and the
        // listener gets null.
        onStreetViewPanoramaClick(data.readInt() != 0 ? com.google.android.gms.maps.model.StreetViewPanoramaOrientation.a.a(data) : null);
        reply.writeNoException();
        break;
      case INTERFACE_TRANSACTION: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
        break;
      default: 
        // Unknown codes go to Binder's default handling instead of being treated as a tap.
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy that turns onStreetViewPanoramaClick(StreetViewPanoramaOrientation) into transaction 1 with a presence marker.
     */
    private static class Proxy
      implements IOnStreetViewPanoramaClickListener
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
      public void onStreetViewPanoramaClick(com.google.android.gms.maps.model.StreetViewPanoramaOrientation value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
          // Example: a non-null orientation yields the token, then 1, then the orientation's
          // fields, and null yields the token then 0, matching the reader in onTransact.
          if (value != null)
          {
            data.writeInt(1);
            value.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // The call blocks until the other side's onStreetViewPanoramaClick returns, since flags
          // 0 makes this a two-way transaction.
          this.a.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // Placed in finally so the pooled parcels are recycled even when the call throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
