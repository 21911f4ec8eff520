/*
 * Carries connect and disconnect notifications, each keyed by a descriptor string, across
 * processes over Binder. The receiving side extends Stub and implements onConnected and
 * onDisconnected. The sending side gets a Proxy from Stub.asInterface, and each call writes the
 * interface token and its arguments, transacts with that method's code and reads the exception
 * status. Codes are assigned by position, onConnected first and onDisconnected second, so the two
 * ends must agree on this order. A static default implementation on Proxy covers codes the remote
 * side leaves unhandled.
 */
package com.jallatec.eas.framework.sdk.common.internal.remote;
/** Told when an EAS framework remote service connects and disconnects. */
public interface IConnectCallbackRemote extends android.os.IInterface
{
  /** Default implementation for IConnectCallbackRemote. */
  public static class Default implements com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote
  {
    /**
     * Both callbacks are empty here, so a fallback to this class silently ignores the
     * notifications.
     */
    @Override public void onConnected(java.lang.String descriptor) throws android.os.RemoteException
    {
    }
    @Override public void onDisconnected(java.lang.String descriptor, int reason) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote
  {
    private static final java.lang.String DESCRIPTOR = "com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Makes the object discoverable by queryLocalInterface, so same-process callers get it
      // without a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote interface,
     * generating a proxy if needed.
     */
    public static com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote))) {
        return ((com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote)iin);
      }
      return new com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote.Stub.Proxy(obj);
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
        case TRANSACTION_onConnected:
        {
          // Checks the interface token before reading the descriptor argument, and refuses a
          // mismatched parcel.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.onConnected(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onDisconnected:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          // The int follows the string, matching the order in which Proxy.onDisconnected writes
          // descriptor and then reason.
          _arg1 = data.readInt();
          this.onDisconnected(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's own handling, which reports them as unhandled, so the
          // caller's Proxy sees a false status.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote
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
      @Override public void onConnected(java.lang.String descriptor) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(descriptor);
          // Flags of 0 make this a blocking call: it returns after the receiver's onConnected has
          // run and the reply is filled.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onConnected, _data, _reply, 0);
          // The local fallback runs in place of reading the reply only when the transaction
          // reports the code unhandled and a default is set.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConnected(descriptor);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onDisconnected(java.lang.String descriptor, int reason) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(descriptor);
          _data.writeInt(reason);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDisconnected, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onDisconnected(descriptor, reason);
            return;
          }
          // Rethrows any exception the receiver wrote into the reply; there is no result to read
          // after it.
          _reply.readException();
        }
        finally {
          // Recycled in finally, so the pooled parcels are returned even when transact throws or
          // the fallback returns early.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote sDefaultImpl;
    }
    static final int TRANSACTION_onConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Codes come from position: this one is one above onConnected's. Both ends must use the same
     * values, or a disconnect arrives as a connect.
     */
    static final int TRANSACTION_onDisconnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Keeps the first non-null fallback. It returns false and changes nothing when one is already
     * set or impl is null.
     */
    public static boolean setDefaultImpl(com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onConnected(java.lang.String descriptor) throws android.os.RemoteException;
  public void onDisconnected(java.lang.String descriptor, int reason) throws android.os.RemoteException;
}
