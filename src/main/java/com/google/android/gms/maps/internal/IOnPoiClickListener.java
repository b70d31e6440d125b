package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for point-of-interest clicks. Its one nullable parcelable argument is sent as
 * transaction 1.
 */
public interface IOnPoiClickListener
  extends IInterface
{
  /**
   * Receives null when the sender passed null, so implementations must accept it.
   */
  void onPoiClick(com.google.android.gms.maps.model.PointOfInterest value)
    throws RemoteException;
  
  /**
   * Server-side base for the POI click callback. Subclasses implement onPoiClick(PointOfInterest), and incoming
   * transactions are unpacked and dispatched to it.
   */
  public static abstract class Stub
    extends Binder
    implements IOnPoiClickListener
  {
    /**
     * Returns null for a null binder. Returns the object itself when the binder lives in this
     * process and already implements IOnPoiClickListener, so no parceling happens. Otherwise it returns a proxy
     * that marshals every call.
     */
    public static IOnPoiClickListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // If the binder's object was attached under a different descriptor, this returns null and a
      // proxy is used even in-process.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnPoiClickListener");
      if ((localInterface == null) || (!(localInterface instanceof IOnPoiClickListener))) {
        return new Proxy(binder);
      }
      return (IOnPoiClickListener)localInterface;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Starts as handled. Only unknown codes take the superclass result, which reports whether
      // the code was recognised.
      boolean handled = true;
      switch (code)
      {
      // Code 1 is the only method. The proxy must send the same code, or the call falls through to
      // the default branch.
      case 1: 
        // The proxy writes the token first, so it is checked first. A mismatch throws
        // SecurityException.
        data.enforceInterface("com.google.android.gms.maps.internal.IOnPoiClickListener");
        // A leading int of 0 means the sender passed null, and then no object bytes follow.
        onPoiClick(data.readInt() != 0 ? com.google.android.gms.maps.model.PointOfInterest.a.a(data) : null);
        // Marks success. The proxy's readException reads this header before anything else.
        reply.writeNoException();
        break;
      // Binder's reserved interface transaction: the reply carries the descriptor string so
      // callers can check which interface they reached.
      case INTERFACE_TRANSACTION: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnPoiClickListener");
        break;
      default: 
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client-side proxy. It holds the remote binder and turns onPoiClick(PointOfInterest) into transaction 1.
     */
    private static class Proxy
      implements IOnPoiClickListener
    {
      /**
       * The remote binder that every call goes through. It is also what asBinder returns.
       */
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
      public void onPoiClick(com.google.android.gms.maps.model.PointOfInterest value)
        throws RemoteException
      {
        // Each obtained parcel must be recycled exactly once, and the finally block below does
        // that.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnPoiClickListener");
          if (value != null)
          {
            // The presence marker must come before the object bytes, because onTransact reads the
            // int first to decide whether to unparcel.
            data.writeInt(1);
            value.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Flags 0 makes a blocking two-way call. readException then rethrows any exception the
          // remote side reported.
          this.a.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // Both parcels come from a shared pool, so they are returned here even when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
