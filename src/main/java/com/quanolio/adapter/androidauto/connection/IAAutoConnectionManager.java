/*
 * Binder interface for asking whether Android Auto is connected. Stub is the receiving side. Its
 * asInterface wraps a binder from another process in Proxy, and its onTransact decodes incoming
 * calls. Proxy writes the interface token and sends TRANSACTION_isAndroidAutoConnected. It then
 * reads an exception marker, followed by an int that is nonzero for true. Default answers false
 * and can be installed with setDefaultImpl to answer when a call comes back unhandled.
 */
package com.quanolio.adapter.androidauto.connection;
/** The projection adapter's Android Auto connection: whether Android Auto is connected. */
public interface IAAutoConnectionManager extends android.os.IInterface
{
  /** Default implementation for IAAutoConnectionManager. */
  public static class Default implements com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager
  {
    @Override public boolean isAndroidAutoConnected() throws android.os.RemoteException
    {
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager
  {
    /**
     * Written as the token at the start of every proxy call and checked by enforceInterface on the
     * receiving side, so both processes must use the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager interface,
     * generating a proxy if needed.
     */
    public static com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A binder from this same process returns the Stub itself, which is then called directly
      // with no parceling. Any other binder is wrapped in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager))) {
        return ((com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager)iin);
      }
      return new com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager.Stub.Proxy(obj);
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
        case TRANSACTION_isAndroidAutoConnected:
        {
          // Reads must follow what Proxy wrote: the token, and no arguments.
          data.enforceInterface(descriptor);
          boolean _result = this.isAndroidAutoConnected();
          reply.writeNoException();
          // The boolean travels as an int, 1 for true and 0 for false.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager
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
      @Override public boolean isAndroidAutoConnected() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isAndroidAutoConnected, _data, _reply, 0);
          // transact returns false when the receiver did not handle the code. If a default
          // implementation is set, its answer is used and the reply is not read.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isAndroidAutoConnected();
          }
          // Throws on the caller's side any exception recorded in the reply, before the result is
          // read.
          _reply.readException();
          // Any nonzero int is taken as true, matching the 1 or 0 written in onTransact.
          _result = (0!=_reply.readInt());
        }
        finally {
          // Both parcels go back to the pool on every path, including the early return and
          // exceptions.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager sDefaultImpl;
    }
    /**
     * Both sides must agree on this code, so new methods must not shift existing offsets.
     */
    static final int TRANSACTION_isAndroidAutoConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager impl) {
      // Only the first non-null implementation is kept. Later calls, or a null argument, return
      // false and change nothing.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean isAndroidAutoConnected() throws android.os.RemoteException;
}
