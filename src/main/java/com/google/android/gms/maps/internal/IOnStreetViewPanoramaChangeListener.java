/*
 * Carries Street View location changes from one process to a listener in another over Android
 * Binder. The location is sent by copy. Proxy writes the interface token, a marker and the
 * location's parcel form under transaction 1. Stub.onTransact checks the token, reads the marker,
 * calls onStreetViewPanoramaChange with the rebuilt location or null, then writes an empty success
 * reply.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnStreetViewPanoramaChangeListener
  extends IInterface
{
  void onStreetViewPanoramaChange(com.google.android.gms.maps.model.StreetViewPanoramaLocation value)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IOnStreetViewPanoramaChangeListener
  {
    /**
     * Returns null for null. Skips marshalling when the binder is a local listener. Otherwise it wraps
     * the binder in a proxy.
     */
    public static IOnStreetViewPanoramaChangeListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
      if ((localInterface == null) || (!(localInterface instanceof IOnStreetViewPanoramaChangeListener))) {
        return new Proxy(binder);
      }
      return (IOnStreetViewPanoramaChangeListener)localInterface;
    }
    
    @Override
    public IBinder asBinder()
    {
      // The stub is its own binder, so passing this listener through a parcel passes this object's
      // binder.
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
        // Rejects with SecurityException any transaction whose token names another interface,
        // before the marker is read.
        data.enforceInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
        // Marker 0 yields null and any other value reads the location from the following bytes, so
        // a null location never reaches the unparcelling path.
        onStreetViewPanoramaChange(data.readInt() != 0 ? com.google.android.gms.maps.model.StreetViewPanoramaLocation.a.a(data) : null);
        reply.writeNoException();
        break;
      case INTERFACE_TRANSACTION: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
        break;
      default: 
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy that marshals onStreetViewPanoramaChange(StreetViewPanoramaLocation) into transaction 1.
     */
    private static class Proxy
      implements IOnStreetViewPanoramaChangeListener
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
      public void onStreetViewPanoramaChange(com.google.android.gms.maps.model.StreetViewPanoramaLocation value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
          if (value != null)
          {
            data.writeInt(1);
            // Flag 0 marks this as an argument write rather than a return-value write.
            value.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          this.a.transact(1, data, reply, 0);
          // Any exception the receiving side wrote into the reply is rethrown here to the caller.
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
