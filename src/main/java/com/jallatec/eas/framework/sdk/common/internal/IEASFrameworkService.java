/*
 * Defines a single cross-process call that sends a byte payload to a named service, module and
 * method and returns bytes, along with the Binder code for both ends. Stub.asInterface gives back
 * the local object when the binder is in the same process, and otherwise wraps it in Proxy. Proxy
 * writes the interface token and the five arguments into a Parcel and transacts with
 * TRANSACTION_call. Stub.onTransact reads them back in the same order, calls the implementation
 * and writes the result. A static default implementation, held on Proxy, answers when the far side
 * does not handle the code.
 */
package com.jallatec.eas.framework.sdk.common.internal;
/** The EAS framework's call gate: one method of one module of one service, with proto bytes in and out. */
public interface IEASFrameworkService extends android.os.IInterface
{
  /** Default implementation for IEASFrameworkService. */
  public static class Default implements com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService
  {
    @Override public byte[] call(java.lang.String service, java.lang.String module, java.lang.String method, byte[] data, android.os.IBinder binder) throws android.os.RemoteException
    {
      // Returns null rather than throwing, so a caller that reaches this default gets a null
      // payload.
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService
  {
    private static final java.lang.String DESCRIPTOR = "com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under the descriptor is what lets queryLocalInterface in asInterface find this
      // object, so same-process callers skip the Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService interface,
     * generating a proxy if needed.
     */
    public static com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService))) {
        return ((com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService)iin);
      }
      // Any other binder is wrapped, so calls on the result cross the process boundary.
      return new com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService.Stub.Proxy(obj);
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
        case TRANSACTION_call:
        {
          // Rejects the parcel unless it starts with this descriptor, which Proxy writes first as
          // its interface token.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // These reads must follow the order Proxy writes: three strings, the byte array, then
          // the binder. Reordering either side shifts every later field.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          byte[] _arg3;
          _arg3 = data.createByteArray();
          android.os.IBinder _arg4;
          _arg4 = data.readStrongBinder();
          byte[] _result = this.call(_arg0, _arg1, _arg2, _arg3, _arg4);
          // The no-exception marker must come before the result because Proxy calls readException
          // before createByteArray.
          reply.writeNoException();
          reply.writeByteArray(_result);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService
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
      @Override public byte[] call(java.lang.String service, java.lang.String module, java.lang.String method, byte[] data, android.os.IBinder binder) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        byte[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(service);
          _data.writeString(module);
          _data.writeString(method);
          _data.writeByteArray(data);
          _data.writeStrongBinder(binder);
          // A false status means the far side did not handle this code. Only then, and only when a
          // default implementation is set, is the call answered locally instead of by reading the
          // reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_call, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().call(service, module, method, data, binder);
          }
          _reply.readException();
          _result = _reply.createByteArray();
        }
        finally {
          // Both parcels are recycled on every path, including the early return through the
          // default implementation.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService sDefaultImpl;
    }
    static final int TRANSACTION_call = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Sets the fallback only once. It returns false when one is already set or impl is null, and
     * leaves the first one in place.
     */
    public static boolean setDefaultImpl(com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public byte[] call(java.lang.String service, java.lang.String module, java.lang.String method, byte[] data, android.os.IBinder binder) throws android.os.RemoteException;
}
