/*
 * Carries polygon-click callbacks across processes over Android Binder. Stub.asInterface turns an
 * IBinder into a listener and uses Proxy when the object is remote. Proxy.onPolygonClick writes
 * the descriptor token and the delegate's binder and sends transaction 1. On the receiving side,
 * Stub.onTransact checks the token, rebuilds an IPolygonDelegate from that binder and calls the
 * subclass's onPolygonClick.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnPolygonClickListener
  extends IInterface
{
  void onPolygonClick(com.google.android.gms.maps.model.internal.IPolygonDelegate delegate)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IOnPolygonClickListener
  {
    /**
     * Returns null for null input. Returns the local object directly when it is in-process and
     * implements IOnPolygonClickListener. Otherwise it wraps the binder in a proxy.
     */
    public static IOnPolygonClickListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnPolygonClickListener");
      // A non-null local object that is not an IOnPolygonClickListener is wrapped in a proxy
      // instead of being cast, so the cast below cannot fail.
      if ((localInterface == null) || (!(localInterface instanceof IOnPolygonClickListener))) {
        return new Proxy(binder);
      }
      return (IOnPolygonClickListener)localInterface;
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
        // Throws SecurityException when the token written by the caller names another interface,
        // so onPolygonClick never runs on mismatched data.
        data.enforceInterface("com.google.android.gms.maps.internal.IOnPolygonClickListener");
        onPolygonClick(com.google.android.gms.maps.model.internal.IPolygonDelegate.Stub.asInterface(data.readStrongBinder()));
        // Reached only if onPolygonClick returned normally, so the proxy's readException then
        // finds no error.
        reply.writeNoException();
        break;
      case INTERFACE_TRANSACTION: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnPolygonClickListener");
        break;
      default: 
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy. It forwards onPolygonClick(IPolygonDelegate) as transaction 1 with the delegate's binder.
     */
    private static class Proxy
      implements IOnPolygonClickListener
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
      public void onPolygonClick(com.google.android.gms.maps.model.internal.IPolygonDelegate delegate)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnPolygonClickListener");
          // The delegate goes across as a live binder reference, not a copy, and a null delegate
          // becomes a null binder.
          data.writeStrongBinder(delegate != null ? delegate.asBinder() : null);
          this.a.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // Runs even when transact or readException throws, so both pooled parcels are always
          // returned.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
