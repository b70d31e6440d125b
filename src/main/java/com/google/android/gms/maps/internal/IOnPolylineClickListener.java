/*
 * Lets a polyline-click callback be invoked in another process through Android Binder. Both sides
 * share one descriptor string and transaction code 1. Proxy.onPolylineClick writes the token and
 * the IPolylineDelegate's binder. Stub.onTransact verifies the token, hands the rebuilt delegate
 * to the subclass, then writes an empty success reply that the proxy checks with readException.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnPolylineClickListener
  extends IInterface
{
  void onPolylineClick(com.google.android.gms.maps.model.internal.IPolylineDelegate delegate)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IOnPolylineClickListener
  {
    /**
     * Returns null for null. Returns the in-process object unchanged when it implements IOnPolylineClickListener.
     * Otherwise it returns a marshalling proxy.
     */
    public static IOnPolylineClickListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnPolylineClickListener");
      if ((localInterface == null) || (!(localInterface instanceof IOnPolylineClickListener))) {
        return new Proxy(binder);
      }
      return (IOnPolylineClickListener)localInterface;
    }
    
    @Override
    public IBinder asBinder()
    {
      // Returning the stub itself means a parcel that carries this listener carries its own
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
        // The token check must use the same string Proxy writes; a mismatch throws
        // SecurityException before any argument is read.
        data.enforceInterface("com.google.android.gms.maps.internal.IOnPolylineClickListener");
        onPolylineClick(com.google.android.gms.maps.model.internal.IPolylineDelegate.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        break;
      case INTERFACE_TRANSACTION: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnPolylineClickListener");
        break;
      default: 
        // Codes other than 1 and the descriptor query fall to Binder's default handling.
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy that sends onPolylineClick(IPolylineDelegate) as transaction 1.
     */
    private static class Proxy
      implements IOnPolylineClickListener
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
      public void onPolylineClick(com.google.android.gms.maps.model.internal.IPolylineDelegate delegate)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnPolylineClickListener");
          data.writeStrongBinder(delegate != null ? delegate.asBinder() : null);
          // Flags 0 make this a blocking two-way call, and the thread waits until onPolylineClick
          // has finished on the other side.
          this.a.transact(1, data, reply, 0);
          // Rethrows an exception that the receiving side recorded in the reply; otherwise the
          // call simply returns, since no result is sent.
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
