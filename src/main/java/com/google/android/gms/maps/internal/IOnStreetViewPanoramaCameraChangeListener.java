/*
 * Delivers Street View camera changes to a listener that may live in another process, over Android
 * Binder. The camera value is copied into the parcel. Proxy writes a presence marker and then the
 * camera's own parcel form. Stub.onTransact reads the marker and either unparcels a camera or
 * passes null to onStreetViewPanoramaCameraChange.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnStreetViewPanoramaCameraChangeListener
  extends IInterface
{
  void onStreetViewPanoramaCameraChange(com.google.android.gms.maps.model.StreetViewPanoramaCamera value)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IOnStreetViewPanoramaCameraChangeListener
  {
    /**
     * Gives null for a null binder, the local object when the binder is in this process and
     * implements the interface, and a new Proxy otherwise.
     */
    public static IOnStreetViewPanoramaCameraChangeListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
      if ((localInterface == null) || (!(localInterface instanceof IOnStreetViewPanoramaCameraChangeListener))) {
        return new Proxy(binder);
      }
      return (IOnStreetViewPanoramaCameraChangeListener)localInterface;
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
        data.enforceInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
        // Marker 0 delivers null to the listener, while any nonzero marker reads the camera from
        // the rest of data, so the marker-then-fields order must match Proxy.
        onStreetViewPanoramaCameraChange(data.readInt() != 0 ? com.google.android.gms.maps.model.StreetViewPanoramaCamera.a.a(data) : null);
        reply.writeNoException();
        break;
      case INTERFACE_TRANSACTION: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
        break;
      default: 
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client side for a remote listener, holding the binder that each call is sent through.
     */
    private static class Proxy
      implements IOnStreetViewPanoramaCameraChangeListener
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
      public void onStreetViewPanoramaCameraChange(com.google.android.gms.maps.model.StreetViewPanoramaCamera value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
          // For a camera, data holds the token, then 1, then the camera's fields; for null it
          // holds the token then 0, with nothing after it.
          if (value != null)
          {
            data.writeInt(1);
            value.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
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
