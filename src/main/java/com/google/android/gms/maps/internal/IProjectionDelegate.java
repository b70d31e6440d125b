package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Converts between screen positions and map coordinates across a Binder boundary. Codes 1–3 and
 * the reply layout of each are fixed on both the Stub and Proxy sides.
 */
public interface IProjectionDelegate
  extends IInterface
{
  /**
   * Returns null when the server wrote a 0 marker.
   */
  com.google.android.gms.maps.model.LatLng fromScreenLocation(com.google.android.gms.dynamic.IObjectWrapper wrapper)
    throws RemoteException;
  
  /**
   * May return null. The stub then writes a 0 marker and the proxy returns null.
   */
  com.google.android.gms.maps.model.VisibleRegion getVisibleRegion()
    throws RemoteException;
  
  /**
   * May return null. That crosses as a null binder, and the proxy's asInterface turns it back into
   * null.
   */
  com.google.android.gms.dynamic.IObjectWrapper toScreenLocation(com.google.android.gms.maps.model.LatLng location)
    throws RemoteException;
  
  /**
   * Server-side base for the projection delegate. It has three methods, told apart by transaction
   * code, and all of them return values in the reply.
   */
  public static abstract class Stub
    extends Binder
    implements IProjectionDelegate
  {
    /**
     * Returns null for null. Returns the local delegate when the binder is in-process. Otherwise it
     * builds a proxy.
     */
    public static IProjectionDelegate asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
      if ((localInterface == null) || (!(localInterface instanceof IProjectionDelegate))) {
        return new Proxy(binder);
      }
      return (IProjectionDelegate)localInterface;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      boolean handled = true;
      switch (code)
      {
      // Code 1 is fromScreenLocation: it takes a binder-wrapped object and returns a LatLng or null.
      case 1: 
      {
        data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
        // A null binder from the caller becomes a null wrapper, so fromScreenLocation has to
        // accept null.
        com.google.android.gms.maps.model.LatLng location = fromScreenLocation(com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        // writeNoException must come before the result, because the proxy reads the exception
        // header first and the marker int second.
        if (location != null)
        {
          reply.writeInt(1);
          // Flag 1 marks the object as a return value. 0 is used for arguments on the proxy side.
          location.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        break;
      }
      // Code 2 is toScreenLocation, the reverse conversion: it takes a nullable parcelled LatLng and returns a
      // binder-wrapped object.
      case 2: 
      {
        data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
        // A 0 marker passes null to toScreenLocation, mirroring the proxy, which writes 0 for a
        // null LatLng.
        com.google.android.gms.dynamic.IObjectWrapper wrapper = toScreenLocation(data.readInt() != 0 ? com.google.android.gms.maps.model.LatLng.a.a(data) : null);
        reply.writeNoException();
        // A null result is sent as a null binder, with no marker int.
        reply.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
        break;
      }
      // Code 3 is getVisibleRegion, which takes no arguments and returns a nullable VisibleRegion.
      case 3: 
      {
        data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
        com.google.android.gms.maps.model.VisibleRegion region = getVisibleRegion();
        // As in case 1, the exception header is written before the marker, and the proxy reads
        // them in that order.
        reply.writeNoException();
        if (region != null)
        {
          reply.writeInt(1);
          // Same layout as case 1: a marker of 1, then the region written with flag 1.
          region.writeToParcel(reply, 1);
        }
        else
        {
          // On seeing this 0, the proxy returns null.
          reply.writeInt(0);
        }
        break;
      }
      // Binder's reserved interface transaction, answered with the projection descriptor.
      case INTERFACE_TRANSACTION: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IProjectionDelegate");
        break;
      default: 
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy. Each overload must send the code its counterpart case handles: fromScreenLocation→1,
     * toScreenLocation→2, getVisibleRegion→3. The codes do not follow the declaration order.
     */
    private static class Proxy
      implements IProjectionDelegate
    {
      private IBinder remote;
      
      Proxy(IBinder binder)
      {
        this.remote = binder;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      @Override
      public com.google.android.gms.maps.model.LatLng fromScreenLocation(com.google.android.gms.dynamic.IObjectWrapper wrapper)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
          // A null wrapper is sent as a null binder. Case 1 turns it back into null.
          data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
          // Transaction 1 pairs with the server's fromScreenLocation case. Sending a different code would run
          // another method and misread the reply.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          // The return value is read after readException. A marker of 0 yields null.
          return reply.readInt() != 0 ? com.google.android.gms.maps.model.LatLng.a.a(reply) : null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public com.google.android.gms.maps.model.VisibleRegion getVisibleRegion()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
          // Transaction 3 pairs with the server's no-argument case, so only the interface token is
          // written.
          this.remote.transact(3, data, reply, 0);
          reply.readException();
          // Case 3 writes a marker in both branches, so this int is always present once
          // readException has returned.
          return reply.readInt() != 0 ? com.google.android.gms.maps.model.VisibleRegion.a.a(reply) : null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public com.google.android.gms.dynamic.IObjectWrapper toScreenLocation(com.google.android.gms.maps.model.LatLng location)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
          if (location != null)
          {
            // A marker of 1 followed by the object, or just 0 for null, matching how case 2 reads
            // it.
            data.writeInt(1);
            // Flag 0, because this is an argument. The server uses 1 when it writes results.
            location.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Transaction 2 pairs with the server's toScreenLocation case, which replies with a strong binder.
          this.remote.transact(2, data, reply, 0);
          // This has to run before readStrongBinder. If the server threw, it rethrows here and the
          // binder is never read.
          reply.readException();
          // Converts the returned binder back into an interface. A null binder comes from a null
          // result.
          return com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          // The pooled parcels are recycled after the return value has been read, and also when an
          // exception is thrown.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
