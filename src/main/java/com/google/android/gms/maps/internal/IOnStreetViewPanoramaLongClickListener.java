package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Long-click callback for a Street View panorama, called across processes through Binder. Stub and
 * Proxy must agree on the descriptor, on transaction code 1, and on writing a marker int before
 * the object.
 */
public interface IOnStreetViewPanoramaLongClickListener
  extends IInterface
{
  /**
   * Receives null when the caller wrote a 0 marker instead of an orientation.
   */
  void onStreetViewPanoramaLongClick(com.google.android.gms.maps.model.StreetViewPanoramaOrientation value)
    throws RemoteException;
  
  /**
   * Server-side base for the panorama long-click callback. It shares the argument type StreetViewPanoramaOrientation with the
   * click listener but has its own descriptor.
   */
  public static abstract class Stub
    extends Binder
    implements IOnStreetViewPanoramaLongClickListener
  {
    /**
     * Returns null for null. Uses the in-process listener without marshalling when there is one.
     * Otherwise it returns a proxy.
     */
    public static IOnStreetViewPanoramaLongClickListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
      if ((localInterface == null) || (!(localInterface instanceof IOnStreetViewPanoramaLongClickListener))) {
        return new Proxy(binder);
      }
      return (IOnStreetViewPanoramaLongClickListener)localInterface;
    }
    
    @Override
    public IBinder asBinder()
    {
      // A local stub is its own binder.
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
        // Throws SecurityException when the caller's token differs from this descriptor, so a
        // parcel meant for another interface is rejected before any field is read.
        data.enforceInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
        // A marker of 0 delivers null to onStreetViewPanoramaLongClick; any other value unparcels an orientation.
        onStreetViewPanoramaLongClick(data.readInt() != 0 ? com.google.android.gms.maps.model.StreetViewPanoramaOrientation.a.a(data) : null);
        reply.writeNoException();
        break;
      // Binder's reserved interface transaction, replying with the long-click descriptor.
      case INTERFACE_TRANSACTION: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
        break;
      default: 
        // Other codes go to Binder's default handling, which reports whether it handled them.
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy that sends onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation) as transaction 1 under the long-click descriptor.
     */
    private static class Proxy
      implements IOnStreetViewPanoramaLongClickListener
    {
      private IBinder a;
      
      Proxy(IBinder binder)
      {
        this.a = binder;
      }
      
      @Override
      public IBinder asBinder()
      {
        // Returns the wrapped remote binder, so passing this listener on does not add another
        // proxy layer.
        return this.a;
      }
      
      @Override
      public void onStreetViewPanoramaLongClick(com.google.android.gms.maps.model.StreetViewPanoramaOrientation value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token has to come first, because the server checks it before reading the marker.
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
          if (value != null)
          {
            // The presence marker precedes the object, as onTransact expects.
            data.writeInt(1);
            // Flag 0 marks an argument, while the server uses 1 for return values.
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
