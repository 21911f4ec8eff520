/*
 * Connects apps to the link app across processes. A caller's Proxy writes each call into a Parcel
 * and transacts a numbered code, and the link app's Stub subclass reads the values back and runs
 * the method. Three listener kinds travel as binders, which onTransact turns back into interfaces
 * through their own Stub.asInterface, and each kind has a register call and an unregister call.
 * Three calls return values, the connected-device bean and two booleans; the Stub writes them
 * after the no-exception header, and the Proxy reads them after readException. setMetaData's file
 * descriptor and the bean are each sent behind a 1 or 0 presence flag, so null survives the trip.
 */
package com.jallaza.linksdk;
/** The link app's binder: call status, connected device, connect status, metadata and data listeners. */
public interface ILinkInterface extends android.os.IInterface
{
  /** Default implementation for ILinkInterface. */
  public static class Default implements com.jallaza.linksdk.ILinkInterface
  {
    /**
     * All the void methods here do nothing, so register calls, data sends and status updates
     * routed to a Default are lost.
     */
    @Override public void registerMetaDataListener(com.jallaza.linksdk.IMetaDataListener listener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterMetaDataListener(com.jallaza.linksdk.IMetaDataListener listener) throws android.os.RemoteException
    {
    }
    @Override public void registerConnectStatusListener(com.jallaza.linksdk.IConnectedStatusListener listener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterConnectStatusListener(com.jallaza.linksdk.IConnectedStatusListener listener) throws android.os.RemoteException
    {
    }
    @Override public void registerSendDataListener(com.jallaza.linksdk.ISendDataListener listener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterSendDataListener(com.jallaza.linksdk.ISendDataListener listener) throws android.os.RemoteException
    {
    }
    @Override public void sendDataToPhone(int brand, int type, java.lang.String data) throws android.os.RemoteException
    {
    }
    @Override public void setMetaData(int brand, int type, android.os.ParcelFileDescriptor fileDescriptor) throws android.os.RemoteException
    {
    }
    @Override public void setConnectStatus(int brand, java.lang.String id, int status, float progress, boolean isConnected, java.lang.String errMsg) throws android.os.RemoteException
    {
    }
    @Override public void requestCurrentStatus() throws android.os.RemoteException
    {
    }
    @Override public com.jallaza.linksdk.ConnectedDeviceBean getConnectedDeviceBean() throws android.os.RemoteException
    {
      // Returns null, so a caller that falls back to Default sees no connected device.
      return null;
    }
    @Override public void setCallStatus(boolean inCall) throws android.os.RemoteException
    {
    }
    @Override public boolean getCallStatus() throws android.os.RemoteException
    {
      // Reports not in a call when answered by the fallback.
      return false;
    }
    @Override public void setIsSupportMergeDesk(boolean isSupport) throws android.os.RemoteException
    {
    }
    @Override public boolean isSupportMergeDesk() throws android.os.RemoteException
    {
      // Reports merge desk as unsupported when answered by the fallback.
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      // A null binder means this object cannot be handed to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallaza.linksdk.ILinkInterface
  {
    /**
     * Every Proxy call sends this as its token, and every case in onTransact checks it; both apps
     * need the identical string.
     */
    private static final java.lang.String DESCRIPTOR = "com.jallaza.linksdk.ILinkInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching makes queryLocalInterface return this object, so same-process callers call it
      // directly and never build parcels.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallaza.linksdk.ILinkInterface interface,
     * generating a proxy if needed.
     */
    public static com.jallaza.linksdk.ILinkInterface asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface, for example when the link app's binder is not yet
      // available.
      if ((obj==null)) {
        return null;
      }
      // Null for a binder owned by another process, which is then wrapped in a Proxy below.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallaza.linksdk.ILinkInterface))) {
        return ((com.jallaza.linksdk.ILinkInterface)iin);
      }
      return new com.jallaza.linksdk.ILinkInterface.Stub.Proxy(obj);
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
          // Replies with the descriptor, with no token check, because this query carries no
          // arguments.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_registerMetaDataListener:
        {
          // Throws if the token names another interface, so a misdirected transaction never
          // reaches the listener registry.
          data.enforceInterface(descriptor);
          com.jallaza.linksdk.IMetaDataListener _arg0;
          // Converts the incoming binder into an IMetaDataListener: the object itself when it
          // lives in this process, otherwise a Proxy that calls back into the registering app. A
          // null binder stays null.
          _arg0 = com.jallaza.linksdk.IMetaDataListener.Stub.asInterface(data.readStrongBinder());
          this.registerMetaDataListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterMetaDataListener:
        {
          data.enforceInterface(descriptor);
          com.jallaza.linksdk.IMetaDataListener _arg0;
          // For a listener in another process, each call builds a fresh Proxy, so this object is
          // never the same reference that registerMetaDataListener received; only their asBinder()
          // binders can match.
          _arg0 = com.jallaza.linksdk.IMetaDataListener.Stub.asInterface(data.readStrongBinder());
          this.unregisterMetaDataListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerConnectStatusListener:
        {
          data.enforceInterface(descriptor);
          com.jallaza.linksdk.IConnectedStatusListener _arg0;
          // Same conversion for connect-status listeners, through IConnectedStatusListener's own
          // asInterface.
          _arg0 = com.jallaza.linksdk.IConnectedStatusListener.Stub.asInterface(data.readStrongBinder());
          this.registerConnectStatusListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterConnectStatusListener:
        {
          data.enforceInterface(descriptor);
          com.jallaza.linksdk.IConnectedStatusListener _arg0;
          // As with metadata listeners, a remote listener arrives here as a new wrapper, distinct
          // from the one given at registration.
          _arg0 = com.jallaza.linksdk.IConnectedStatusListener.Stub.asInterface(data.readStrongBinder());
          this.unregisterConnectStatusListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerSendDataListener:
        {
          data.enforceInterface(descriptor);
          com.jallaza.linksdk.ISendDataListener _arg0;
          // Send-data listeners are converted by ISendDataListener's asInterface, under their own
          // descriptor.
          _arg0 = com.jallaza.linksdk.ISendDataListener.Stub.asInterface(data.readStrongBinder());
          this.registerSendDataListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterSendDataListener:
        {
          data.enforceInterface(descriptor);
          com.jallaza.linksdk.ISendDataListener _arg0;
          // Removal again receives a freshly built wrapper for a remote listener.
          _arg0 = com.jallaza.linksdk.ISendDataListener.Stub.asInterface(data.readStrongBinder());
          this.unregisterSendDataListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendDataToPhone:
        {
          data.enforceInterface(descriptor);
          // brand and type are read before data, matching sendDataToPhone's write order.
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.sendDataToPhone(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setMetaData:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          android.os.ParcelFileDescriptor _arg2;
          // A 0 flag means the caller sent no descriptor, so setMetaData receives null. Otherwise
          // CREATOR rebuilds the descriptor from the parcel, giving this process its own handle to
          // the same open file.
          if ((0!=data.readInt())) {
            _arg2 = android.os.ParcelFileDescriptor.CREATOR.createFromParcel(data);
          }
          else {
            _arg2 = null;
          }
          this.setMetaData(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setConnectStatus:
        {
          data.enforceInterface(descriptor);
          // Six values are read in the Proxy's order: an int brand, a string id, an int status, a
          // float progress, an int for isConnected and a string errMsg. Any mismatch in order or
          // type misreads every field after it.
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          float _arg3;
          // readFloat returns the bits writeFloat stored, so a progress of 0.5f arrives as exactly
          // 0.5f.
          _arg3 = data.readFloat();
          boolean _arg4;
          _arg4 = (0!=data.readInt());
          java.lang.String _arg5;
          _arg5 = data.readString();
          this.setConnectStatus(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_requestCurrentStatus:
        {
          data.enforceInterface(descriptor);
          // The request carries nothing beyond the token, and the reply holds only the header.
          this.requestCurrentStatus();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getConnectedDeviceBean:
        {
          data.enforceInterface(descriptor);
          // The result is written after writeNoException, because the Proxy reads the header with
          // readException before it looks at the flag.
          com.jallaza.linksdk.ConnectedDeviceBean _result = this.getConnectedDeviceBean();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            // The 1 flag tells the Proxy a bean follows. PARCELABLE_WRITE_RETURN_VALUE marks this
            // write as a return value, and how the bean treats that flag is up to its
            // writeToParcel.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            // A null bean is sent as the single flag 0, which the Proxy turns back into null.
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_setCallStatus:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Any non-zero int means in a call, for example 1; only 0 means not in a call.
          _arg0 = (0!=data.readInt());
          this.setCallStatus(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getCallStatus:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.getCallStatus();
          reply.writeNoException();
          // The boolean result goes out as 1 or 0 after the header.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setIsSupportMergeDesk:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // The merge-desk flag uses the same int encoding, where non-zero means supported.
          _arg0 = (0!=data.readInt());
          this.setIsSupportMergeDesk(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isSupportMergeDesk:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isSupportMergeDesk();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Unknown codes go to Binder, which returns false for ones it does not know; the
          // caller's Proxy then may use its default implementation.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Runs in the calling app and forwards each ILinkInterface call to the link app's binder.
     */
    private static class Proxy implements com.jallaza.linksdk.ILinkInterface
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the link app's binder, so writing this proxy into a parcel passes that binder on
        // rather than a new one.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void registerMetaDataListener(com.jallaza.linksdk.IMetaDataListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A listener from this process is sent as its own Stub binder, so the link app can call
          // it back. A null listener, or one whose asBinder returns null, is sent as a null
          // binder.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // Flags 0 makes this a two-way call, and the thread waits until registerMetaDataListener
          // returns in the link app.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerMetaDataListener, _data, _reply, 0);
          // The default implementation is used only when the link app did not handle this code and
          // a default is set.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerMetaDataListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          // Both parcels return to the pool even on the early fallback return or an exception.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterMetaDataListener(com.jallaza.linksdk.IMetaDataListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the same binder that registration sent, which is all the link app has to
          // recognize the listener.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterMetaDataListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterMetaDataListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerConnectStatusListener(com.jallaza.linksdk.IConnectedStatusListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Connect-status listeners are sent as binders in the same way, under their own
          // transaction code.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerConnectStatusListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerConnectStatusListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterConnectStatusListener(com.jallaza.linksdk.IConnectedStatusListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Passes the binder that registerConnectStatusListener sent earlier.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterConnectStatusListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterConnectStatusListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerSendDataListener(com.jallaza.linksdk.ISendDataListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Send-data listeners travel as binders too, so the link app can call back into this
          // process.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSendDataListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerSendDataListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterSendDataListener(com.jallaza.linksdk.ISendDataListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Passes the binder that registerSendDataListener sent earlier.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterSendDataListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterSendDataListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void sendDataToPhone(int brand, int type, java.lang.String data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // brand, then type, then data: onTransact reads them in this order, and data may be
          // null.
          _data.writeInt(brand);
          _data.writeInt(type);
          _data.writeString(data);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendDataToPhone, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().sendDataToPhone(brand, type, data);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setMetaData(int brand, int type, android.os.ParcelFileDescriptor fileDescriptor) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(brand);
          _data.writeInt(type);
          // A present descriptor is preceded by 1 and written with flags 0, so writing it does not
          // close the caller's descriptor. Null becomes just the flag 0.
          if ((fileDescriptor!=null)) {
            _data.writeInt(1);
            fileDescriptor.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMetaData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the caller's original descriptor object, not the parcelled
            // copy.
            getDefaultImpl().setMetaData(brand, type, fileDescriptor);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setConnectStatus(int brand, java.lang.String id, int status, float progress, boolean isConnected, java.lang.String errMsg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // This write order must match the six reads in onTransact. A float goes out with
          // writeFloat, and isConnected goes out as 1 or 0 just after it.
          _data.writeInt(brand);
          _data.writeString(id);
          _data.writeInt(status);
          _data.writeFloat(progress);
          _data.writeInt(((isConnected)?(1):(0)));
          _data.writeString(errMsg);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setConnectStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setConnectStatus(brand, id, status, progress, isConnected, errMsg);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void requestCurrentStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is sent; any status the link app produces in response does not come
          // back in this reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestCurrentStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().requestCurrentStatus();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public com.jallaza.linksdk.ConnectedDeviceBean getConnectedDeviceBean() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // _result is set on every path that reaches the return, because the fallback returns early
        // from inside try.
        com.jallaza.linksdk.ConnectedDeviceBean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getConnectedDeviceBean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The early return still runs the finally block, so both parcels are recycled before
            // the default's result reaches the caller.
            return getDefaultImpl().getConnectedDeviceBean();
          }
          // readException has to come first, because the link app wrote the no-exception header
          // before the flag.
          _reply.readException();
          // A 1 flag means a bean follows, and CREATOR builds a new instance from it. A 0 flag
          // means the link app returned null.
          if ((0!=_reply.readInt())) {
            _result = com.jallaza.linksdk.ConnectedDeviceBean.CREATOR.createFromParcel(_reply);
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
      @Override public void setCallStatus(boolean inCall) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // inCall is sent as 1 or 0, and onTransact reads it back with a non-zero test.
          _data.writeInt(((inCall)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setCallStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setCallStatus(inCall);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean getCallStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCallStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // With no handled code and a default set, the default's answer is returned directly,
            // and nothing is read from the reply.
            return getDefaultImpl().getCallStatus();
          }
          _reply.readException();
          // Any non-zero int reads as true, so 1 gives true and 0 gives false.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setIsSupportMergeDesk(boolean isSupport) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // isSupport is encoded as 1 or 0, like the other booleans.
          _data.writeInt(((isSupport)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setIsSupportMergeDesk, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setIsSupportMergeDesk(isSupport);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isSupportMergeDesk() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isSupportMergeDesk, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // Returns the default's answer, which is false for the Default class.
            return getDefaultImpl().isSupportMergeDesk();
          }
          _reply.readException();
          // The result follows the header, decoded by the same non-zero test.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One fallback is shared by every ILinkInterface Proxy in the process, and it stays null
       * until it is set.
       */
      public static com.jallaza.linksdk.ILinkInterface sDefaultImpl;
    }
    /**
     * The codes count up from FIRST_CALL_TRANSACTION in declaration order: getConnectedDeviceBean
     * is 1 + 10 = 11 and isSupportMergeDesk is 1 + 14 = 15. Renumbering on one side only sends
     * calls to the wrong method.
     */
    static final int TRANSACTION_registerMetaDataListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unregisterMetaDataListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_registerConnectStatusListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unregisterConnectStatusListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_registerSendDataListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_unregisterSendDataListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_sendDataToPhone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_setMetaData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_setConnectStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_requestCurrentStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getConnectedDeviceBean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setCallStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getCallStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_setIsSupportMergeDesk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_isSupportMergeDesk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    /**
     * First non-null wins: a later call, or a null impl, returns false and keeps the existing
     * fallback.
     */
    public static boolean setDefaultImpl(com.jallaza.linksdk.ILinkInterface impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * The Proxy methods read this only after transact returns false.
     */
    public static com.jallaza.linksdk.ILinkInterface getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The order of these declarations sets the codes above. The three methods that return values
   * block the caller until the link app answers, and every method can throw RemoteException when
   * the link app's process is gone.
   */
  public void registerMetaDataListener(com.jallaza.linksdk.IMetaDataListener listener) throws android.os.RemoteException;
  public void unregisterMetaDataListener(com.jallaza.linksdk.IMetaDataListener listener) throws android.os.RemoteException;
  public void registerConnectStatusListener(com.jallaza.linksdk.IConnectedStatusListener listener) throws android.os.RemoteException;
  public void unregisterConnectStatusListener(com.jallaza.linksdk.IConnectedStatusListener listener) throws android.os.RemoteException;
  public void registerSendDataListener(com.jallaza.linksdk.ISendDataListener listener) throws android.os.RemoteException;
  public void unregisterSendDataListener(com.jallaza.linksdk.ISendDataListener listener) throws android.os.RemoteException;
  public void sendDataToPhone(int brand, int type, java.lang.String data) throws android.os.RemoteException;
  public void setMetaData(int brand, int type, android.os.ParcelFileDescriptor fileDescriptor) throws android.os.RemoteException;
  public void setConnectStatus(int brand, java.lang.String id, int status, float progress, boolean isConnected, java.lang.String errMsg) throws android.os.RemoteException;
  public void requestCurrentStatus() throws android.os.RemoteException;
  public com.jallaza.linksdk.ConnectedDeviceBean getConnectedDeviceBean() throws android.os.RemoteException;
  public void setCallStatus(boolean inCall) throws android.os.RemoteException;
  public boolean getCallStatus() throws android.os.RemoteException;
  public void setIsSupportMergeDesk(boolean isSupport) throws android.os.RemoteException;
  public boolean isSupportMergeDesk() throws android.os.RemoteException;
}
