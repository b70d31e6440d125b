/*
 * Defines a Binder IPC contract of eleven calls that each build a camera update and return it as
 * an IObjectWrapper, plus the Stub and Proxy that carry those calls between processes. Callers
 * obtain an instance through Stub.asInterface. In the same process they get the registered Stub
 * subclass directly; otherwise they get a Proxy that writes the arguments into a Parcel and calls
 * transact with a fixed code. On the receiving side, Stub.onTransact switches on that code, reads
 * the arguments back in the same order, calls the abstract method and writes the result's binder
 * into the reply. Proxy and Stub must agree on every code and on the exact order and type of each
 * field written.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method returns an IObjectWrapper, so each result crosses the process boundary as a binder
 * object instead of as parcel fields.
 */
public interface ICameraUpdateFactoryDelegate extends IInterface
{
  com.google.android.gms.dynamic.IObjectWrapper zoomIn()
    throws RemoteException;

  com.google.android.gms.dynamic.IObjectWrapper zoomOut()
    throws RemoteException;

  /**
   * Sent as two floats in argument order under transaction code 3.
   */
  com.google.android.gms.dynamic.IObjectWrapper scrollBy(float first, float second)
    throws RemoteException;

  com.google.android.gms.dynamic.IObjectWrapper zoomTo(float value)
    throws RemoteException;

  com.google.android.gms.dynamic.IObjectWrapper zoomBy(float value)
    throws RemoteException;

  /**
   * Sent as the float followed by the two ints under code 6; the Stub reads them back in that same
   * order.
   */
  com.google.android.gms.dynamic.IObjectWrapper zoomByWithFocus(float value, int first, int second)
    throws RemoteException;

  com.google.android.gms.dynamic.IObjectWrapper newCameraPosition(com.google.android.gms.maps.model.CameraPosition parcelable)
    throws RemoteException;

  com.google.android.gms.dynamic.IObjectWrapper newLatLng(com.google.android.gms.maps.model.LatLng parcelable)
    throws RemoteException;

  com.google.android.gms.dynamic.IObjectWrapper newLatLngZoom(com.google.android.gms.maps.model.LatLng parcelable, float value)
    throws RemoteException;

  com.google.android.gms.dynamic.IObjectWrapper newLatLngBounds(com.google.android.gms.maps.model.LatLngBounds parcelable, int value)
    throws RemoteException;

  /**
   * Sent as the optional bounds followed by three ints under code 11.
   */
  com.google.android.gms.dynamic.IObjectWrapper newLatLngBoundsWithSize(com.google.android.gms.maps.model.LatLngBounds parcelable, int first, int second, int third)
    throws RemoteException;

  /**
   * Server-side base: a subclass implements the eleven methods, and this class decodes incoming
   * transactions into calls on them.
   */
  public static abstract class Stub extends Binder
    implements ICameraUpdateFactoryDelegate
  {
    public Stub()
    {
      // Registers this object under the descriptor, so a lookup in the same process returns it.
      attachInterface(this, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    /**
     * Returns null for a null binder. Returns the local object when the binder was registered in
     * this process under the same descriptor. Otherwise wraps the binder in a Proxy, so that each
     * call becomes a transaction.
     */
    public static ICameraUpdateFactoryDelegate asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
      // The instanceof check means that an object registered under this descriptor but of another
      // type is not cast; the binder is then wrapped in a Proxy instead.
      if ((localInterface != null) && ((localInterface instanceof ICameraUpdateFactoryDelegate)))
        return (ICameraUpdateFactoryDelegate)localInterface;
      return new Proxy(binder);
    }

    /**
     * Returns true for codes 1 to 11 and for the interface query. Any other code is passed to
     * Binder's default handling, whose result is returned unchanged.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION: reply with the interface descriptor
      case INTERFACE_TRANSACTION:
        reply.writeString("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        return true;
      case 1:
      {
        // enforceInterface checks the token the Proxy wrote first and throws SecurityException on
        // a mismatch, so a parcel meant for another interface never reaches zoomIn.
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        com.google.android.gms.dynamic.IObjectWrapper result = zoomIn();
        // The no-exception header must go before the result, because the Proxy's readException
        // consumes it before it reads the binder.
        reply.writeNoException();
        // A null result is written as a null binder rather than being dereferenced.
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 2:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        com.google.android.gms.dynamic.IObjectWrapper result = zoomOut();
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 3:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        // The floats are read in the order the Proxy wrote them, first and then second; swapping
        // these reads would swap the two scroll amounts.
        float first = data.readFloat();
        float second = data.readFloat();
        com.google.android.gms.dynamic.IObjectWrapper result = scrollBy(first, second);
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 4:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        // Codes 4 and 5 have the same layout, a single float, so a swapped code would still parse
        // but run the other method.
        float value = data.readFloat();
        com.google.android.gms.dynamic.IObjectWrapper result = zoomTo(value);
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 5:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        float value = data.readFloat();
        com.google.android.gms.dynamic.IObjectWrapper result = zoomBy(value);
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 6:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        float value = data.readFloat();
        // The ints are read only after the float, matching the Proxy's write order of float, int,
        // int.
        int first = data.readInt();
        int second = data.readInt();
        com.google.android.gms.dynamic.IObjectWrapper result = zoomByWithFocus(value, first, second);
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 7:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        // a leading int tells whether the parcelable follows
        com.google.android.gms.maps.model.CameraPosition parcelable = null;
        // Only a nonzero flag is followed by CameraPosition data. With a zero flag, no further
        // bytes are read and newCameraPosition receives null.
        if (data.readInt() != 0)
          parcelable = com.google.android.gms.maps.model.CameraPosition.a.a(data);
        com.google.android.gms.dynamic.IObjectWrapper result = newCameraPosition(parcelable);
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 8:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        // This is the same flag-then-body scheme as code 7; a zero flag passes null to newLatLng.
        com.google.android.gms.maps.model.LatLng parcelable = null;
        if (data.readInt() != 0)
          parcelable = com.google.android.gms.maps.model.LatLng.a.a(data);
        com.google.android.gms.dynamic.IObjectWrapper result = newLatLng(parcelable);
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 9:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        com.google.android.gms.maps.model.LatLng parcelable = null;
        if (data.readInt() != 0)
          parcelable = com.google.android.gms.maps.model.LatLng.a.a(data);
        // The zoom float follows the LatLng body, so the body must be read first; reading the
        // float earlier would consume bytes belonging to the LatLng.
        float value = data.readFloat();
        com.google.android.gms.dynamic.IObjectWrapper result = newLatLngZoom(parcelable, value);
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 10:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        com.google.android.gms.maps.model.LatLngBounds parcelable = null;
        if (data.readInt() != 0)
          parcelable = com.google.android.gms.maps.model.LatLngBounds.a.a(data);
        // The int argument is read after the optional bounds, which is where the Proxy writes it.
        com.google.android.gms.dynamic.IObjectWrapper result = newLatLngBounds(parcelable, data.readInt());
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      case 11:
      {
        data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        com.google.android.gms.maps.model.LatLngBounds parcelable = null;
        if (data.readInt() != 0)
          parcelable = com.google.android.gms.maps.model.LatLngBounds.a.a(data);
        // Java evaluates the three readInt calls left to right, so first, second and third receive
        // the ints in the order the Proxy wrote them. For example, a Proxy call with 800, 600 and
        // 40 arrives as first=800, second=600, third=40.
        com.google.android.gms.dynamic.IObjectWrapper result = newLatLngBoundsWithSize(parcelable, data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        IBinder resultBinder = null;
        if (result != null)
          resultBinder = result.asBinder();
        reply.writeStrongBinder(resultBinder);
        return true;
      }
      }
    }

    /**
     * Client-side implementation that holds the remote binder and turns each method into one
     * synchronous transact call with its own code.
     */
    private static class Proxy
      implements ICameraUpdateFactoryDelegate
    {
      /**
       * Every call is sent through this binder. asBinder also returns it, so handing this Proxy to
       * another process passes on the original remote object.
       */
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
      public com.google.android.gms.dynamic.IObjectWrapper newCameraPosition(com.google.android.gms.maps.model.CameraPosition parcelable)
        throws RemoteException
      {
        // Both parcels come from the pool and are recycled in finally, so they are returned even
        // when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token goes first because the Stub's enforceInterface reads it before any argument.
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          // a leading int tells whether the parcelable follows
          if (parcelable != null)
          {
            data.writeInt(1);
            // The position's fields are appended right after the 1 flag, where case 7 expects
            // them.
            parcelable.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 7 selects the newCameraPosition case in onTransact. Flags 0 make the call
          // synchronous, so it blocks until the reply has been filled.
          this.remote.transact(7, data, reply, 0);
          // readException rethrows an exception reported by the Stub side. After writeNoException
          // it returns normally, and the binder that follows can be read.
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper newLatLng(com.google.android.gms.maps.model.LatLng parcelable)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          if (parcelable != null)
          {
            data.writeInt(1);
            parcelable.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 8 must match the newLatLng case. A different code would run another method on the
          // remote side, which would misread these bytes.
          this.remote.transact(8, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper newLatLngBounds(com.google.android.gms.maps.model.LatLngBounds parcelable, int value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          if (parcelable != null)
          {
            data.writeInt(1);
            parcelable.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // The int is written after the optional bounds, the position from which case 10 reads
          // it.
          data.writeInt(value);
          this.remote.transact(10, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper newLatLngBoundsWithSize(com.google.android.gms.maps.model.LatLngBounds parcelable, int first, int second, int third)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          if (parcelable != null)
          {
            data.writeInt(1);
            parcelable.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // The three ints follow the bounds in argument order, matching the left-to-right readInt
          // calls in case 11.
          data.writeInt(first);
          data.writeInt(second);
          data.writeInt(third);
          this.remote.transact(11, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper scrollBy(float first, float second)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          data.writeFloat(first);
          data.writeFloat(second);
          // Code 3 carries only the token and two floats, with no presence flag, because float
          // arguments cannot be null.
          this.remote.transact(3, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper zoomBy(float value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          data.writeFloat(value);
          // Code 5 and code 4 share a single-float layout, so only the code distinguishes zoomBy
          // from zoomTo.
          this.remote.transact(5, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper zoomByWithFocus(float value, int first, int second)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          // The float goes before the two ints, as in case 6. Writing an int first would make the
          // Stub read int bits as the float.
          data.writeFloat(value);
          data.writeInt(first);
          data.writeInt(second);
          this.remote.transact(6, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper zoomIn()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          // zoomIn and zoomOut send only the token; their codes 1 and 2 alone tell the Stub which
          // method to run.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper zoomOut()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper zoomTo(float value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          data.writeFloat(value);
          // Code 4 selects zoomTo in onTransact.
          this.remote.transact(4, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public com.google.android.gms.dynamic.IObjectWrapper newLatLngZoom(com.google.android.gms.maps.model.LatLng parcelable, float value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
          if (parcelable != null)
          {
            data.writeInt(1);
            parcelable.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // The zoom float goes after the flag and any LatLng body, matching the read order in
          // case 9.
          data.writeFloat(value);
          this.remote.transact(9, data, reply, 0);
          reply.readException();
          com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
          return result;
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
