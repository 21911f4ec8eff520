/*
 * Exposes two Binder operations: adding an IConnectCallbackRemote callback, and returning a
 * further IBinder from getEASFrameworkService. Stub.asInterface gives the local object for a
 * same-process binder and a Proxy otherwise. Each Proxy method writes the interface token and its
 * arguments, transacts with the method's code and reads the exception status;
 * getEASFrameworkService then reads the returned binder. Stub.onTransact mirrors that order on the
 * receiving side. Callbacks and binders cross as strong binder references, so the receiver can
 * call back into the caller's process.
 */
package com.jallatec.eas.framework.sdk.common.internal.remote;
/** The EAS framework remote service: gives the framework service's binder and adds remote-service callbacks. */
public interface IEASFrameworkRemoteService extends android.os.IInterface
{
  /** Default implementation for IEASFrameworkRemoteService. */
  public static class Default implements com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService
  {
    @Override public void addRemoteServiceCallback(com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote callback) throws android.os.RemoteException
    {
    }
    /**
     * Returns null, so a fallback to this class leaves the caller without a service binder.
     */
    @Override public android.os.IBinder getEASFrameworkService() throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService
  {
    private static final java.lang.String DESCRIPTOR = "com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under the descriptor is what lets asInterface find this object locally.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService interface,
     * generating a proxy if needed.
     */
    public static com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService))) {
        return ((com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService)iin);
      }
      return new com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService.Stub.Proxy(obj);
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
        case TRANSACTION_addRemoteServiceCallback:
        {
          // The token is checked before any argument is read, and a parcel for another interface
          // is refused.
          data.enforceInterface(descriptor);
          com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote _arg0;
          // Rebuilds the callback with IConnectCallbackRemote's own asInterface. A null binder
          // gives null, and a remote one gives a Proxy whose calls reach back into the caller's
          // process.
          _arg0 = com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote.Stub.asInterface(data.readStrongBinder());
          this.addRemoteServiceCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getEASFrameworkService:
        {
          // This call takes no arguments, yet the token is still checked, so only callers of this
          // interface get the binder.
          data.enforceInterface(descriptor);
          android.os.IBinder _result = this.getEASFrameworkService();
          // The status goes first because Proxy reads the exception before readStrongBinder. A
          // null result is written as a null binder.
          reply.writeNoException();
          reply.writeStrongBinder(_result);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService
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
      @Override public void addRemoteServiceCallback(com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder, which the receiver's asInterface turns back
          // into null.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_addRemoteServiceCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().addRemoteServiceCallback(callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public android.os.IBinder getEASFrameworkService() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getEASFrameworkService, _data, _reply, 0);
          // When a fallback is set and the code is unhandled, the fallback answers in place of the
          // reply; the Default class would return null here.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getEASFrameworkService();
          }
          _reply.readException();
          // Read only after readException returns, so an exception from the server surfaces before
          // any binder is taken.
          _result = _reply.readStrongBinder();
        }
        finally {
          // Both parcels are recycled in finally, including on the early fallback return.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService sDefaultImpl;
    }
    static final int TRANSACTION_addRemoteServiceCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Codes follow declaration order, with addRemoteServiceCallback first. Both sides must share
     * these values for each request to reach the right method.
     */
    static final int TRANSACTION_getEASFrameworkService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Only the first non-null impl is kept; any later call returns false.
     */
    public static boolean setDefaultImpl(com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void addRemoteServiceCallback(com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote callback) throws android.os.RemoteException;
  public android.os.IBinder getEASFrameworkService() throws android.os.RemoteException;
}
