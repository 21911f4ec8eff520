/*
 * Carries two AVM notices over a binder: an int state on code FIRST_CALL_TRANSACTION + 0 and a
 * boolean bind status on + 1. Stub.asInterface returns the local Stub for an in-process binder or
 * a Proxy for a remote one. The Proxy writes the token and the argument, blocks in transact and
 * rethrows any exception recorded in the reply. The receiver's onTransact checks the token,
 * decodes the argument and calls the subclass. A default implementation set once with
 * setDefaultImpl receives calls whose code the receiver does not handle.
 */
package com.jallaza.sdk.avm.aidl;
/** Told of the AVM's bind status and state. */
public interface IAvmStatusCallBack extends android.os.IInterface
{
  /** Default implementation for IAvmStatusCallBack. */
  public static class Default implements com.jallaza.sdk.avm.aidl.IAvmStatusCallBack
  {
    /**
     * Discards both notices; asBinder returns null, so no binder stands behind this object.
     */
    @Override public void onAvmStateChanged(int status) throws android.os.RemoteException
    {
    }
    @Override public void onAvmBindStatus(boolean status) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallaza.sdk.avm.aidl.IAvmStatusCallBack
  {
    private static final java.lang.String DESCRIPTOR = "com.jallaza.sdk.avm.aidl.IAvmStatusCallBack";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallaza.sdk.avm.aidl.IAvmStatusCallBack interface,
     * generating a proxy if needed.
     */
    public static com.jallaza.sdk.avm.aidl.IAvmStatusCallBack asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Local binders come back as the Stub itself, so in-process notices are direct method calls.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallaza.sdk.avm.aidl.IAvmStatusCallBack))) {
        return ((com.jallaza.sdk.avm.aidl.IAvmStatusCallBack)iin);
      }
      return new com.jallaza.sdk.avm.aidl.IAvmStatusCallBack.Stub.Proxy(obj);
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
        case TRANSACTION_onAvmStateChanged:
        {
          // A token naming another interface makes this throw SecurityException before any
          // argument is read.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onAvmStateChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onAvmBindStatus:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Any nonzero int decodes as true, so a raw 2 becomes true just as 1 does; only 0 gives
          // false.
          _arg0 = (0!=data.readInt());
          this.onAvmBindStatus(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.jallaza.sdk.avm.aidl.IAvmStatusCallBack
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
      @Override public void onAvmStateChanged(int status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(status);
          // transact reports false when the receiver leaves the code unhandled; with a default
          // set, the state goes to it instead and no reply is read.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAvmStateChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAvmStateChanged(status);
            return;
          }
          // Rethrows an exception the receiver recorded; a normal return leaves only the
          // writeNoException marker, which this consumes.
          _reply.readException();
        }
        finally {
          // Pooled parcels are returned on all paths, including the fallback return and thrown
          // exceptions.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onAvmBindStatus(boolean status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The boolean travels as an int: true is written as 1 and false as 0, matching the
          // nonzero test on the receiving side.
          _data.writeInt(((status)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAvmBindStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAvmBindStatus(status);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.jallaza.sdk.avm.aidl.IAvmStatusCallBack sDefaultImpl;
    }
    /**
     * Method order fixes these codes, so reordering the methods on one side only would route a
     * state change to onAvmBindStatus or the reverse.
     */
    static final int TRANSACTION_onAvmStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onAvmBindStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.jallaza.sdk.avm.aidl.IAvmStatusCallBack impl) {
      // Only the first non-null implementation is stored; any later call returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.jallaza.sdk.avm.aidl.IAvmStatusCallBack getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onAvmStateChanged(int status) throws android.os.RemoteException;
  public void onAvmBindStatus(boolean status) throws android.os.RemoteException;
}
