package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface f
  extends IInterface
{
  public abstract com.google.android.gms.maps.b.f a(com.google.android.gms.c.c wrapper)
    throws RemoteException;
  
  public abstract com.google.android.gms.maps.b.u a()
    throws RemoteException;
  
  public abstract com.google.android.gms.c.c a(com.google.android.gms.maps.b.f location)
    throws RemoteException;
  
  /**
   * Server-side base for the projection delegate. It has three methods, told apart by transaction
   * code, and all of them return values in the reply.
   */
  public static abstract class a
    extends Binder
    implements f
  {
    /**
     * Returns null for null. Returns the local f when the binder is in-process. Otherwise it
     * builds a proxy.
     */
    public static f a(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
      if ((localInterface == null) || (!(localInterface instanceof f))) {
        return new a_2(binder);
      }
      return (f)localInterface;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      boolean handled = true;
      switch (code)
      {
      // Code 1 is a(c): it takes a binder-wrapped object and returns an f value or null.
      case 1: 
      {
        data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
        com.google.android.gms.maps.b.f location = a(com.google.android.gms.c.c.a.a(data.readStrongBinder()));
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
      // Code 2 is a(f), the reverse conversion: it takes a nullable parcelled f and returns a
      // binder-wrapped object.
      case 2: 
      {
        data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
        com.google.android.gms.c.c wrapper = a(data.readInt() != 0 ? com.google.android.gms.maps.b.f.a.a(data) : null);
        reply.writeNoException();
        // A null result is sent as a null binder, with no marker int.
        reply.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
        break;
      }
      // Code 3 is a(), which takes no arguments and returns a nullable u.
      case 3: 
      {
        data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
        com.google.android.gms.maps.b.u region = a();
        reply.writeNoException();
        if (region != null)
        {
          reply.writeInt(1);
          region.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        break;
      }
      // Binder's reserved interface transaction, answered with the projection descriptor.
      case 1598968902: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.maps.internal.IProjectionDelegate");
        break;
      default: 
        handled = super.onTransact(code, data, reply, flags);
      }
      return handled;
    }
    
    /**
     * Client proxy. Each overload must send the code its counterpart case handles: a(c)→1, a(f)→2,
     * a()→3. The codes do not follow the declaration order.
     */
    private static class a_2
      implements f
    {
      private IBinder a_4;
      
      a_2(IBinder binder)
      {
        this.a_4 = binder;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.a_4;
      }
      
      @Override
      public com.google.android.gms.maps.b.f a(com.google.android.gms.c.c wrapper)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
          data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
          // Transaction 1 pairs with the server's a(c) case. Sending a different code would run
          // another method and misread the reply.
          this.a_4.transact(1, data, reply, 0);
          reply.readException();
          // The return value is read after readException. A marker of 0 yields null.
          return reply.readInt() != 0 ? com.google.android.gms.maps.b.f.a.a(reply) : null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public com.google.android.gms.maps.b.u a()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
          // Transaction 3 pairs with the server's no-argument case, so only the interface token is
          // written.
          this.a_4.transact(3, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0 ? com.google.android.gms.maps.b.u.a.a(reply) : null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public com.google.android.gms.c.c a(com.google.android.gms.maps.b.f location)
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
            location.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Transaction 2 pairs with the server's a(f) case, which replies with a strong binder.
          this.a_4.transact(2, data, reply, 0);
          reply.readException();
          // Converts the returned binder back into an interface. A null binder comes from a null
          // result.
          return com.google.android.gms.c.c.a.a(reply.readStrongBinder());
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
