/*
 * Carries an APA status integer over a binder. A sender wraps the remote IBinder with
 * Stub.asInterface and calls onApaStatusChanged on the result. The Proxy writes the descriptor
 * token and the int into a Parcel, and the receiver's Stub.onTransact checks the token, reads the
 * int back and passes it to the subclass. Flags of 0 make the call block until the reply comes
 * back. A default implementation, set once through setDefaultImpl, takes the call when the
 * receiver does not handle the code.
 */
package com.jallaza.sdk.apa.aidl;
/** Told of the APA status. */
public interface IApaStatusCallBack extends android.os.IInterface
{
  /** Default implementation for IApaStatusCallBack. */
  public static class Default implements com.jallaza.sdk.apa.aidl.IApaStatusCallBack
  {
    @Override public void onApaStatusChanged(int status) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallaza.sdk.apa.aidl.IApaStatusCallBack
  {
    private static final java.lang.String DESCRIPTOR = "com.jallaza.sdk.apa.aidl.IApaStatusCallBack";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallaza.sdk.apa.aidl.IApaStatusCallBack interface,
     * generating a proxy if needed.
     */
    public static com.jallaza.sdk.apa.aidl.IApaStatusCallBack asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Same-process binders return the Stub itself, so calls go straight to it without parceling;
      // otherwise null comes back and a Proxy is built.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallaza.sdk.apa.aidl.IApaStatusCallBack))) {
        return ((com.jallaza.sdk.apa.aidl.IApaStatusCallBack)iin);
      }
      return new com.jallaza.sdk.apa.aidl.IApaStatusCallBack.Stub.Proxy(obj);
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
        case TRANSACTION_onApaStatusChanged:
        {
          // Throws SecurityException when the token written by the Proxy names another interface,
          // so a foreign parcel is never read as a status.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onApaStatusChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.jallaza.sdk.apa.aidl.IApaStatusCallBack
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
      @Override public void onApaStatusChanged(int status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(status);
          // transact returns false when the receiving onTransact does not handle the code, and
          // that is the only case that falls back to the default implementation.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onApaStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onApaStatusChanged(status);
            return;
          }
          _reply.readException();
        }
        finally {
          // Both parcels come from Parcel's pool and go back to it on every exit, including the
          // early return and a thrown RemoteException.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.jallaza.sdk.apa.aidl.IApaStatusCallBack sDefaultImpl;
    }
    static final int TRANSACTION_onApaStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.jallaza.sdk.apa.aidl.IApaStatusCallBack impl) {
      // Keeps only the first non-null implementation; later calls return false and nothing here
      // clears it.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.jallaza.sdk.apa.aidl.IApaStatusCallBack getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onApaStatusChanged(int status) throws android.os.RemoteException;
}
