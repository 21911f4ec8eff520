/*
 * Declares a Binder contract with two calls that pass the accept and reject phone keys, each with
 * a press flag, and implements both ends of it. Callers obtain it through Stub.asInterface, which
 * returns the local object in the same process or a Proxy otherwise. Proxy writes the token and
 * the flag as an int, sends them under the call's code and waits for the reply. The service's Stub
 * reads them in the same order and calls its own implementation.
 */
package com.quanolio.adapter.common.input;
/** The projection adapter's input binder: accepts and rejects the phone's calls. */
public interface IInputManager extends android.os.IInterface
{
  /** Default implementation for IInputManager. */
  public static class Default implements com.quanolio.adapter.common.input.IInputManager
  {
    /**
     * Default ignores both keys and has no binder; once registered through setDefaultImpl, it
     * answers codes that the remote does not handle.
     */
    @Override public void notifyAcceptPhone(boolean isPress) throws android.os.RemoteException
    {
    }
    @Override public void notifyRejectPhone(boolean isPress) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quanolio.adapter.common.input.IInputManager
  {
    private static final java.lang.String DESCRIPTOR = "com.quanolio.adapter.common.input.IInputManager";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quanolio.adapter.common.input.IInputManager interface,
     * generating a proxy if needed.
     */
    public static com.quanolio.adapter.common.input.IInputManager asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Finding a local interface means the binder belongs to this process, so no Proxy is needed.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quanolio.adapter.common.input.IInputManager))) {
        return ((com.quanolio.adapter.common.input.IInputManager)iin);
      }
      return new com.quanolio.adapter.common.input.IInputManager.Stub.Proxy(obj);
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
        case TRANSACTION_notifyAcceptPhone:
        {
          // Rejects the call if the caller's token differs from this interface's descriptor.
          data.enforceInterface(descriptor);
          boolean _arg0;
          // The press flag arrives as an int; any non-zero value counts as a press.
          _arg0 = (0!=data.readInt());
          this.notifyAcceptPhone(_arg0);
          // Writes an empty exception header, which Proxy's readException expects before anything
          // else in the reply.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyRejectPhone:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.notifyRejectPhone(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quanolio.adapter.common.input.IInputManager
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
      @Override public void notifyAcceptPhone(boolean isPress) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true goes out as 1, false as 0.
          _data.writeInt(((isPress)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyAcceptPhone, _data, _reply, 0);
          // A false status means the remote did not handle the code; a registered fallback then
          // gets the key instead, and the reply is not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyAcceptPhone(isPress);
            return;
          }
          // Rethrows an exception the service recorded, so the caller sees remote failures.
          _reply.readException();
        }
        finally {
          // The pooled parcels are returned on every exit, including the early fallback return.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyRejectPhone(boolean isPress) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isPress)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyRejectPhone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyRejectPhone(isPress);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.quanolio.adapter.common.input.IInputManager sDefaultImpl;
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus the method's index, so accept is 1 and reject is 2;
     * both processes must number them the same way.
     */
    static final int TRANSACTION_notifyAcceptPhone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_notifyRejectPhone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.quanolio.adapter.common.input.IInputManager impl) {
      // Only the first non-null implementation is kept; later calls return false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quanolio.adapter.common.input.IInputManager getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void notifyAcceptPhone(boolean isPress) throws android.os.RemoteException;
  public void notifyRejectPhone(boolean isPress) throws android.os.RemoteException;
}
