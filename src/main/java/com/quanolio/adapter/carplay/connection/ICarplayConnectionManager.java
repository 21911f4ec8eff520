/*
 * Declares a one-method Binder contract for asking whether CarPlay is connected, and implements
 * both ends of it. Callers get an instance from Stub.asInterface. In the same process that is the
 * service object itself; elsewhere it is a Proxy that packs each call into a Parcel. The service
 * extends Stub, whose onTransact checks the token, calls isCarplayConnected and writes the answer
 * back as an int, so Proxy and Stub must agree on the code and the parcel layout.
 */
package com.quanolio.adapter.carplay.connection;
/** The projection adapter's CarPlay connection: whether CarPlay is connected. */
public interface ICarplayConnectionManager extends android.os.IInterface
{
  /** Default implementation for ICarplayConnectionManager. */
  public static class Default implements com.quanolio.adapter.carplay.connection.ICarplayConnectionManager
  {
    @Override public boolean isCarplayConnected() throws android.os.RemoteException
    {
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quanolio.adapter.carplay.connection.ICarplayConnectionManager
  {
    private static final java.lang.String DESCRIPTOR = "com.quanolio.adapter.carplay.connection.ICarplayConnectionManager";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quanolio.adapter.carplay.connection.ICarplayConnectionManager interface,
     * generating a proxy if needed.
     */
    public static com.quanolio.adapter.carplay.connection.ICarplayConnectionManager asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A binder that lives in this process returns its own interface object here, so calls skip
      // parceling altogether.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quanolio.adapter.carplay.connection.ICarplayConnectionManager))) {
        return ((com.quanolio.adapter.carplay.connection.ICarplayConnectionManager)iin);
      }
      return new com.quanolio.adapter.carplay.connection.ICarplayConnectionManager.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_isCarplayConnected:
        {
          // Fails the call when the token written by the Proxy's writeInterfaceToken does not
          // match this descriptor.
          data.enforceInterface(descriptor);
          boolean _result = this.isCarplayConnected();
          reply.writeNoException();
          // Booleans travel as ints, 1 for true and 0 for false; the Proxy reads any non-zero
          // value as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Other codes go to Binder, which handles its own system codes and answers false to
          // unknown ones.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quanolio.adapter.carplay.connection.ICarplayConnectionManager
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public boolean isCarplayConnected() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCarplayConnected, _data, _reply, 0);
          // transact returns false when the remote did not handle the code; a registered default
          // implementation then answers in its place.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isCarplayConnected();
          }
          // Rethrows an exception that the service wrote into the reply, before the result is
          // read.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          // Both parcels come from a shared pool and go back on every exit, including the early
          // fallback return and exceptions.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static com.quanolio.adapter.carplay.connection.ICarplayConnectionManager sDefaultImpl;
    }
    /**
     * Codes count up from FIRST_CALL_TRANSACTION, so this one is 1; both processes must use the
     * same numbering.
     */
    static final int TRANSACTION_isCarplayConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.quanolio.adapter.carplay.connection.ICarplayConnectionManager impl) {
      // The fallback can be set only once and never to null; later calls return false and keep the
      // first implementation.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quanolio.adapter.carplay.connection.ICarplayConnectionManager getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean isCarplayConnected() throws android.os.RemoteException;
}
