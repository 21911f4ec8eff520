/*
 * Reports AVM photo results and a completion notice across a binder. Stub.asInterface gives the
 * sender a Proxy, or the local Stub when the binder lives in the same process. onPhotoResult sends
 * an index, a result code and a path, while onFinish sends only the descriptor token, and both
 * block until the receiver replies. The receiver's onTransact verifies the token, reads the
 * arguments back in the order they were written and calls the subclass. A default implementation
 * registered once through setDefaultImpl is called when the receiver does not handle the code.
 */
package com.jallaza.sdk.avm.aidl;
/** Told of an AVM photo's result and of its end. */
public interface ITakePhotoCallBack extends android.os.IInterface
{
  /** Default implementation for ITakePhotoCallBack. */
  public static class Default implements com.jallaza.sdk.avm.aidl.ITakePhotoCallBack
  {
    @Override public void onPhotoResult(int index, int resultCode, java.lang.String path) throws android.os.RemoteException
    {
    }
    @Override public void onFinish() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallaza.sdk.avm.aidl.ITakePhotoCallBack
  {
    private static final java.lang.String DESCRIPTOR = "com.jallaza.sdk.avm.aidl.ITakePhotoCallBack";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallaza.sdk.avm.aidl.ITakePhotoCallBack interface,
     * generating a proxy if needed.
     */
    public static com.jallaza.sdk.avm.aidl.ITakePhotoCallBack asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // An in-process binder yields the Stub directly, so results and the path string are handed
      // over as direct call arguments rather than through a Parcel.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallaza.sdk.avm.aidl.ITakePhotoCallBack))) {
        return ((com.jallaza.sdk.avm.aidl.ITakePhotoCallBack)iin);
      }
      return new com.jallaza.sdk.avm.aidl.ITakePhotoCallBack.Stub.Proxy(obj);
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
        case TRANSACTION_onPhotoResult:
        {
          // The token is checked first; a parcel from another interface throws SecurityException
          // and no argument is read.
          data.enforceInterface(descriptor);
          int _arg0;
          // Reads index, resultCode and then path, the same order the Proxy writes them; changing
          // one side alone would shift every field, for example reading the result code as the
          // index.
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.onPhotoResult(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFinish:
        {
          data.enforceInterface(descriptor);
          this.onFinish();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.jallaza.sdk.avm.aidl.ITakePhotoCallBack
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
      @Override public void onPhotoResult(int index, int resultCode, java.lang.String path) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(index);
          _data.writeInt(resultCode);
          // A null path is written as a null string and read back as null by readString, so
          // receivers can see null here.
          _data.writeString(path);
          // A false result means the receiver did not handle this code; only then are the three
          // values handed unchanged to the default implementation, if set.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPhotoResult, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPhotoResult(index, resultCode, path);
            return;
          }
          // Rethrows here an exception the receiver recorded in the reply; when the receiver
          // recorded none, this returns normally.
          _reply.readException();
        }
        finally {
          // Releases both pooled parcels on every exit, including the early fallback return.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFinish() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFinish, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFinish();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.jallaza.sdk.avm.aidl.ITakePhotoCallBack sDefaultImpl;
    }
    /**
     * onPhotoResult takes the first code and onFinish the second, so the two sides must list the
     * methods in the same order.
     */
    static final int TRANSACTION_onPhotoResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.jallaza.sdk.avm.aidl.ITakePhotoCallBack impl) {
      // Stores the first non-null implementation only; it is shared by every Proxy of this
      // interface and cannot be replaced.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.jallaza.sdk.avm.aidl.ITakePhotoCallBack getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onPhotoResult(int index, int resultCode, java.lang.String path) throws android.os.RemoteException;
  public void onFinish() throws android.os.RemoteException;
}
