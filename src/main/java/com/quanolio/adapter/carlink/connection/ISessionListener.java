/*
 * Binder callback interface with five calls to a listener: a service connect result, a start of
 * local navigation by name, a phone's connect state, whether touches are intercepted during an app
 * start, and an app list change. Stub receives each call. Its onTransact checks the token, reads
 * the arguments in order and calls the matching method. Proxy sends each call. It writes the token
 * and arguments, waits for the reply and throws again any exception recorded there. Default does
 * nothing and can be installed to serve calls the remote side leaves unhandled.
 */
package com.quanolio.adapter.carlink.connection;
/** Told of the CarLink session: connect state, service status, app list and local navigation. */
public interface ISessionListener extends android.os.IInterface
{
  /** Default implementation for ISessionListener. */
  public static class Default implements com.quanolio.adapter.carlink.connection.ISessionListener
  {
    /**
     * All methods are empty, so a Default used as fallback drops every call without effect.
     */
    @Override public void notifyServiceConnectStatus(boolean isSuccess) throws android.os.RemoteException
    {
    }
    @Override public void startLocalNavi(java.lang.String name) throws android.os.RemoteException
    {
    }
    @Override public void notifyConnectState(java.lang.String phoneName, int state) throws android.os.RemoteException
    {
    }
    @Override public void interceptTouchForAppStart(boolean intercept) throws android.os.RemoteException
    {
    }
    @Override public void notifyAppListUpdate() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Not backed by a binder, so this returns null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quanolio.adapter.carlink.connection.ISessionListener
  {
    /**
     * Must be the same string in both processes, because enforceInterface compares it with the
     * token each call starts with.
     */
    private static final java.lang.String DESCRIPTOR = "com.quanolio.adapter.carlink.connection.ISessionListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quanolio.adapter.carlink.connection.ISessionListener interface,
     * generating a proxy if needed.
     */
    public static com.quanolio.adapter.carlink.connection.ISessionListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A binder living in this process yields the Stub itself, used directly. Any other binder is
      // wrapped in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quanolio.adapter.carlink.connection.ISessionListener))) {
        return ((com.quanolio.adapter.carlink.connection.ISessionListener)iin);
      }
      return new com.quanolio.adapter.carlink.connection.ISessionListener.Stub.Proxy(obj);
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
        case TRANSACTION_notifyServiceConnectStatus:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // The success flag arrives as an int, and any nonzero value counts as true.
          _arg0 = (0!=data.readInt());
          this.notifyServiceConnectStatus(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_startLocalNavi:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The name arrives as null if the sender wrote null.
          _arg0 = data.readString();
          this.startLocalNavi(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyConnectState:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Phone name is read before state, the order in which Proxy's notifyConnectState writes
          // them.
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.notifyConnectState(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_interceptTouchForAppStart:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.interceptTouchForAppStart(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyAppListUpdate:
        {
          data.enforceInterface(descriptor);
          this.notifyAppListUpdate();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unlisted codes go to Binder's handling, which returns false for unknown ones, so the
          // sending Proxy may use its default.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quanolio.adapter.carlink.connection.ISessionListener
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
      @Override public void notifyServiceConnectStatus(boolean isSuccess) throws android.os.RemoteException
      {
        // The parcels come from a pool and are recycled in finally on every path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isSuccess)?(1):(0)));
          // Flags 0 waits for the reply. A false status with a default set repeats the call on
          // that default instead.
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyServiceConnectStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyServiceConnectStatus(isSuccess);
            return;
          }
          // Throws on this side any exception recorded in the listener's reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startLocalNavi(java.lang.String name) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(name);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startLocalNavi, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().startLocalNavi(name);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyConnectState(java.lang.String phoneName, int state) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Same order the receiving side reads: name, then the state int.
          _data.writeString(phoneName);
          _data.writeInt(state);
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyConnectState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyConnectState(phoneName, state);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void interceptTouchForAppStart(boolean intercept) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true goes as 1 and false as 0.
          _data.writeInt(((intercept)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_interceptTouchForAppStart, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().interceptTouchForAppStart(intercept);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyAppListUpdate() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is written, since the call has no arguments.
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyAppListUpdate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyAppListUpdate();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One fallback for all proxies of this interface in the process.
       */
      public static com.quanolio.adapter.carlink.connection.ISessionListener sDefaultImpl;
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION + 0 to + 4 in declaration order, and both sides must
     * agree on each one.
     */
    static final int TRANSACTION_notifyServiceConnectStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_startLocalNavi = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_notifyConnectState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_interceptTouchForAppStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_notifyAppListUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    public static boolean setDefaultImpl(com.quanolio.adapter.carlink.connection.ISessionListener impl) {
      // Accepts only the first non-null implementation and returns false for any later or null
      // one.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quanolio.adapter.carlink.connection.ISessionListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void notifyServiceConnectStatus(boolean isSuccess) throws android.os.RemoteException;
  public void startLocalNavi(java.lang.String name) throws android.os.RemoteException;
  public void notifyConnectState(java.lang.String phoneName, int state) throws android.os.RemoteException;
  public void interceptTouchForAppStart(boolean intercept) throws android.os.RemoteException;
  public void notifyAppListUpdate() throws android.os.RemoteException;
}
