package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface aj
  extends IInterface
{
  public abstract void a(com.google.android.gms.maps.b.a.g delegate)
    throws RemoteException;
  
  /**
   * Server-side base for the polygon click callback. The argument travels as a binder interface,
   * not as parcelled data.
   */
  public static abstract class a
    extends Binder
    implements aj
  {
    /**
     * Returns null for null input. Returns the local object directly when it is in-process and
     * implements aj. Otherwise it wraps the binder in a proxy.
     */
    public static aj a(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnPolygonClickListener");
      if ((localInterface == null) || (!(localInterface instanceof aj))) {
        return new a_2(binder);
      }
      return (aj)localInterface;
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
        data.enforceInterface("com.google.android.gms.maps.internal.IOnPolygonClickListener");
        // The argument is read as a strong binder and converted back to an interface. A null
        // binder needs no marker int here.
        a(com.google.android.gms.maps.b.a.g.a.a(data.readStrongBinder()));
        reply.writeNoException();
        break;
      // Binder's reserved interface transaction, answered with the descriptor string.
      case 1598968902: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IOnPolygonClickListener");
        break;
      default: 
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy. It forwards a(g) as transaction 1 with the delegate's binder.
     */
    private static class a_2
      implements aj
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
      public void a(com.google.android.gms.maps.b.a.g delegate)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnPolygonClickListener");
          // A null delegate is written as a null binder. The receiving side converts that back
          // without a separate flag.
          data.writeStrongBinder(delegate != null ? delegate.asBinder() : null);
          // This is a blocking call. Exceptions raised on the remote side are rethrown by
          // readException.
          this.a.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // The pooled parcels are recycled on every path, including when an exception is thrown.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
