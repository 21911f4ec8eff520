/*
 * Stand-in for the FAS core client library's binder interface to the FAS core service.
 */
package com.alnovia.auto.fascoreservice;
/** The FAS core service: carries a message, and a binder for listeners, to the module's service. */
public interface IFASCoreService extends android.os.IInterface
{
  /** Default implementation for IFASCoreService. */
  public static class Default implements com.alnovia.auto.fascoreservice.IFASCoreService
  {
    @Override public com.alnovia.auto.fascoreservice.entity.FASMessageRet send(com.alnovia.auto.fascoreservice.entity.FASMessage message, android.os.IBinder binder) throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.alnovia.auto.fascoreservice.IFASCoreService
  {
    private static final java.lang.String DESCRIPTOR = "com.alnovia.auto.fascoreservice.IFASCoreService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.alnovia.auto.fascoreservice.IFASCoreService interface,
     * generating a proxy if needed.
     */
    public static com.alnovia.auto.fascoreservice.IFASCoreService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.alnovia.auto.fascoreservice.IFASCoreService))) {
        return ((com.alnovia.auto.fascoreservice.IFASCoreService)iin);
      }
      return new com.alnovia.auto.fascoreservice.IFASCoreService.Stub.Proxy(obj);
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
        case TRANSACTION_send:
        {
          data.enforceInterface(descriptor);
          com.alnovia.auto.fascoreservice.entity.FASMessage _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.alnovia.auto.fascoreservice.entity.FASMessage.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          android.os.IBinder _arg1;
          _arg1 = data.readStrongBinder();
          com.alnovia.auto.fascoreservice.entity.FASMessageRet _result = this.send(_arg0, _arg1);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.alnovia.auto.fascoreservice.IFASCoreService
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
      @Override public com.alnovia.auto.fascoreservice.entity.FASMessageRet send(com.alnovia.auto.fascoreservice.entity.FASMessage message, android.os.IBinder binder) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.alnovia.auto.fascoreservice.entity.FASMessageRet _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((message!=null)) {
            _data.writeInt(1);
            message.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder(binder);
          boolean _status = mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().send(message, binder);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.alnovia.auto.fascoreservice.entity.FASMessageRet.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static com.alnovia.auto.fascoreservice.IFASCoreService sDefaultImpl;
    }
    static final int TRANSACTION_send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.alnovia.auto.fascoreservice.IFASCoreService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.alnovia.auto.fascoreservice.IFASCoreService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public com.alnovia.auto.fascoreservice.entity.FASMessageRet send(com.alnovia.auto.fascoreservice.entity.FASMessage message, android.os.IBinder binder) throws android.os.RemoteException;
}
