/*
 * Declares a Binder contract of nineteen calls and implements both ends of it. The calls carry
 * state flags, audio path ints, a foreground query, a call-state map, and call control by slot,
 * number or uuid. Stub.asInterface hands callers the service object itself in the same process, or
 * a Proxy elsewhere. Each Proxy method writes the token and its arguments into a pooled Parcel,
 * sends them under a fixed code, and reads back an exception header and any result.
 * Stub.onTransact reads the same values in the same order and calls the service's implementation,
 * so both sides must share the code table and the argument order.
 */
package com.quanolio.adapter.common.resource;
/** The projection adapter's resource binder: foreground state and the CarPlay phone's calls. */
public interface IResourceManager extends android.os.IInterface
{
  /** Default implementation for IResourceManager. */
  public static class Default implements com.quanolio.adapter.common.resource.IResourceManager
  {
    /**
     * Default does nothing for each void call, answers false from isInForeground and null from
     * getCallState, and has no binder. Registered through setDefaultImpl, it answers codes that
     * the remote leaves unhandled.
     */
    @Override public void registerResourceListener(com.quanolio.adapter.common.resource.IResourceListener listener) throws android.os.RemoteException
    {
    }
    @Override public void sourceAudioToDevice(int path) throws android.os.RemoteException
    {
    }
    @Override public void notifyAudioSourceChanged(int path) throws android.os.RemoteException
    {
    }
    @Override public void notifyLocalMediaState(boolean state) throws android.os.RemoteException
    {
    }
    @Override public void notifyLocalPhoneState(boolean state) throws android.os.RemoteException
    {
    }
    @Override public void notifyLocalVoiceState(boolean state) throws android.os.RemoteException
    {
    }
    @Override public void notifyLocalNaviState(boolean state) throws android.os.RemoteException
    {
    }
    @Override public boolean isInForeground(int appType) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void setPhoneMuteState(int slotId, boolean mute) throws android.os.RemoteException
    {
    }
    @Override public void responsePermission(int id, int type, boolean isAllow) throws android.os.RemoteException
    {
    }
    @Override public void requestCall(int slot, java.lang.String phoneNumber, int type) throws android.os.RemoteException
    {
    }
    @Override public java.util.Map getCallState(int slot) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void acceptCall(java.lang.String uuid, boolean endAndAccept) throws android.os.RemoteException
    {
    }
    @Override public void endCall(java.lang.String uuid, boolean endAndAccept) throws android.os.RemoteException
    {
    }
    @Override public void muteCall(boolean mute) throws android.os.RemoteException
    {
    }
    @Override public void swapCall() throws android.os.RemoteException
    {
    }
    @Override public void mergeCall() throws android.os.RemoteException
    {
    }
    @Override public void updateHoldStatus(java.lang.String uuid, boolean status) throws android.os.RemoteException
    {
    }
    @Override public void initiateCall(java.lang.String number) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quanolio.adapter.common.resource.IResourceManager
  {
    /**
     * This descriptor is the token both sides write and check; changing it on one side makes every
     * enforceInterface check fail.
     */
    private static final java.lang.String DESCRIPTOR = "com.quanolio.adapter.common.resource.IResourceManager";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // attachInterface lets queryLocalInterface find this object, which is how asInterface avoids
      // a Proxy within the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quanolio.adapter.common.resource.IResourceManager interface,
     * generating a proxy if needed.
     */
    public static com.quanolio.adapter.common.resource.IResourceManager asInterface(android.os.IBinder obj)
    {
      // A null binder yields a null interface rather than an exception.
      if ((obj==null)) {
        return null;
      }
      // A local interface means the binder lives in this process, so the caller gets the
      // implementation directly and no arguments are parceled.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quanolio.adapter.common.resource.IResourceManager))) {
        return ((com.quanolio.adapter.common.resource.IResourceManager)iin);
      }
      // Otherwise the binder belongs to another process, and each call is marshalled by the Proxy.
      return new com.quanolio.adapter.common.resource.IResourceManager.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Incoming calls from other processes run on a Binder pool thread, so implementations of these
     * methods may run concurrently.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // Each numbered case checks the token, reads arguments in the order the Proxy wrote them,
      // calls the implementation, and writes the exception header before any result.
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Answers the standard interface query with this contract's descriptor.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_registerResourceListener:
        {
          // Throws SecurityException if the token does not match this descriptor, so a parcel
          // meant for another interface is never read as arguments.
          data.enforceInterface(descriptor);
          com.quanolio.adapter.common.resource.IResourceListener _arg0;
          // The listener comes over as the binder that Proxy wrote with writeStrongBinder, and is
          // rebuilt through IResourceListener.Stub.asInterface.
          _arg0 = com.quanolio.adapter.common.resource.IResourceListener.Stub.asInterface(data.readStrongBinder());
          this.registerResourceListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sourceAudioToDevice:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The path is passed through as a raw int; no range check happens here.
          _arg0 = data.readInt();
          this.sourceAudioToDevice(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyAudioSourceChanged:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // This reads its int exactly like sourceAudioToDevice; only the transaction code tells
          // the two apart.
          _arg0 = data.readInt();
          this.notifyAudioSourceChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyLocalMediaState:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // State flags arrive as ints, and any non-zero value reads as true.
          _arg0 = (0!=data.readInt());
          this.notifyLocalMediaState(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyLocalPhoneState:
        {
          // The four local-state calls share one layout, a single flag; only the code decides
          // which handler runs, so a wrong code would reach the wrong handler with a valid-looking
          // flag.
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.notifyLocalPhoneState(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyLocalVoiceState:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.notifyLocalVoiceState(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyLocalNaviState:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.notifyLocalNaviState(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isInForeground:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.isInForeground(_arg0);
          reply.writeNoException();
          // The answer goes back as 1 or 0, after the exception header.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setPhoneMuteState:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Order matters: slot id first, then the mute flag, exactly as the Proxy's
          // setPhoneMuteState writes them.
          _arg0 = data.readInt();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.setPhoneMuteState(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_responsePermission:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Reads id, then type, then the allow flag; swapping any two would silently mix up the
          // values.
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          this.responsePermission(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_requestCall:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          // readString gives back null when the caller wrote a null number.
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          // requestCall writes nothing back but the exception header, so the caller learns of a
          // failure but not of the call's outcome.
          this.requestCall(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getCallState:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // The map goes back through writeMap; a null map from the implementation is sent as a
          // marker that the Proxy reads as null.
          java.util.Map _result = this.getCallState(_arg0);
          reply.writeNoException();
          reply.writeMap(_result);
          return true;
        }
        case TRANSACTION_acceptCall:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The uuid string is read before the flag, matching the Proxy's acceptCall.
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.acceptCall(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_endCall:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.endCall(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_muteCall:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.muteCall(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_swapCall:
        {
          // swapCall and mergeCall carry no arguments; only the token is checked.
          data.enforceInterface(descriptor);
          this.swapCall();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_mergeCall:
        {
          data.enforceInterface(descriptor);
          this.mergeCall();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateHoldStatus:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.updateHoldStatus(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_initiateCall:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // initiateCall reads only the number string, unlike requestCall, which also reads a slot
          // and a type.
          this.initiateCall(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes outside this table fall to Binder.onTransact, which handles system codes and
          // returns false otherwise; the Proxy then sees a false status.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quanolio.adapter.common.resource.IResourceManager
    {
      /**
       * The remote binder is fixed at construction; the Proxy keeps no other state per instance.
       */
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
        // Reports the descriptor locally, without a transaction.
        return DESCRIPTOR;
      }
      @Override public void registerResourceListener(com.quanolio.adapter.common.resource.IResourceListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null listener is sent as a null binder; otherwise the listener's binder is written,
          // and the service can call it later.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // A false status means the remote did not handle this code; if a fallback was
          // registered, it gets the call and the reply is left unread.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerResourceListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerResourceListener(listener);
            return;
          }
          // readException rethrows any exception the service recorded, so remote failures reach
          // the caller as exceptions here.
          _reply.readException();
        }
        finally {
          // The parcels come from a shared pool; recycling both in finally returns them on
          // success, fallback and exception alike.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void sourceAudioToDevice(int path) throws android.os.RemoteException
      {
        // Each proxy call obtains fresh parcels from the pool; neither is kept between calls.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The path int is written unchanged, and the service reads the same int back.
          _data.writeInt(path);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sourceAudioToDevice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().sourceAudioToDevice(path);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyAudioSourceChanged(int path) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(path);
          // Same layout as sourceAudioToDevice, told apart only by its code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyAudioSourceChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyAudioSourceChanged(path);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyLocalMediaState(boolean state) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true is written as 1, false as 0.
          _data.writeInt(((state)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyLocalMediaState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyLocalMediaState(state);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyLocalPhoneState(boolean state) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((state)?(1):(0)));
          // Each of the four local-state calls sends one flag; only the code chosen here decides
          // which handler runs on the other side.
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyLocalPhoneState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyLocalPhoneState(state);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyLocalVoiceState(boolean state) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((state)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyLocalVoiceState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyLocalVoiceState(state);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyLocalNaviState(boolean state) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((state)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyLocalNaviState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyLocalNaviState(state);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isInForeground(int appType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(appType);
          // Flags 0 makes this a two-way transaction, so the call blocks until the service
          // replies.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isInForeground, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // With a fallback registered, an unhandled code takes the fallback's answer instead of
            // reading the reply.
            return getDefaultImpl().isInForeground(appType);
          }
          _reply.readException();
          // Any non-zero int in the reply reads as true; the Stub writes 1 or 0.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setPhoneMuteState(int slotId, boolean mute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Slot id, then mute flag: the order in which the Stub reads them.
          _data.writeInt(slotId);
          _data.writeInt(((mute)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPhoneMuteState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setPhoneMuteState(slotId, mute);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void responsePermission(int id, int type, boolean isAllow) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Three values in fixed order: id, type, then the allow flag as 1 or 0.
          _data.writeInt(id);
          _data.writeInt(type);
          _data.writeInt(((isAllow)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_responsePermission, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().responsePermission(id, type, isAllow);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void requestCall(int slot, java.lang.String phoneNumber, int type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(slot);
          // writeString accepts null, and the Stub reads null back.
          _data.writeString(phoneNumber);
          _data.writeInt(type);
          // If the fallback handles the request, the finally block still recycles the pooled
          // parcels.
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().requestCall(slot, phoneNumber, type);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.util.Map getCallState(int slot) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.Map _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(slot);
          // Blocks until the service has built and written the map.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCallState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCallState(slot);
          }
          _reply.readException();
          // The map's values are read with this class's loader, so any Parcelable or Serializable
          // values in the map must be loadable from it.
          java.lang.ClassLoader cl = (java.lang.ClassLoader)this.getClass().getClassLoader();
          // readHashMap returns a HashMap, or null when the service sent a null map.
          _result = _reply.readHashMap(cl);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // _result is assigned on every path that reaches here, because the fallback path returns
        // early.
        return _result;
      }
      @Override public void acceptCall(java.lang.String uuid, boolean endAndAccept) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The uuid string goes first, then the flag as 1 or 0; Stub.onTransact reads them in
          // that order.
          _data.writeString(uuid);
          _data.writeInt(((endAndAccept)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_acceptCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().acceptCall(uuid, endAndAccept);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void endCall(java.lang.String uuid, boolean endAndAccept) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Same layout as acceptCall, a uuid string then a flag, under its own code.
          _data.writeString(uuid);
          _data.writeInt(((endAndAccept)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_endCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().endCall(uuid, endAndAccept);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void muteCall(boolean mute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The mute flag is the only argument, sent as 1 or 0.
          _data.writeInt(((mute)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_muteCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().muteCall(mute);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void swapCall() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // Only the token is sent; the call carries no arguments and gets nothing back but the
          // exception header.
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_swapCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().swapCall();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void mergeCall() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // mergeCall mirrors swapCall: token only, under its own code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_mergeCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().mergeCall();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void updateHoldStatus(java.lang.String uuid, boolean status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The uuid comes before the hold flag; a null uuid is sent as a null string.
          _data.writeString(uuid);
          _data.writeInt(((status)?(1):(0)));
          // _status here is the transact result; the hold flag is the status parameter.
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateHoldStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updateHoldStatus(uuid, status);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void initiateCall(java.lang.String number) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The number is the single argument; null is carried as null.
          _data.writeString(number);
          boolean _status = mRemote.transact(Stub.TRANSACTION_initiateCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().initiateCall(number);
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
       * Shared by every Proxy instance of this interface and set through Stub.setDefaultImpl.
       */
      public static com.quanolio.adapter.common.resource.IResourceManager sDefaultImpl;
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus the call's index, so they run from 1 for
     * registerResourceListener to 19 for initiateCall. Inserting or reordering an entry shifts
     * every later code and breaks calls between processes that use different tables.
     */
    static final int TRANSACTION_registerResourceListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_sourceAudioToDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_notifyAudioSourceChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_notifyLocalMediaState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_notifyLocalPhoneState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_notifyLocalVoiceState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_notifyLocalNaviState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_isInForeground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_setPhoneMuteState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_responsePermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_requestCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getCallState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_acceptCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_endCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_muteCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_swapCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_mergeCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_updateHoldStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_initiateCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    public static boolean setDefaultImpl(com.quanolio.adapter.common.resource.IResourceManager impl) {
      // The fallback is set once; a second call or a null argument leaves the stored value and
      // returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quanolio.adapter.common.resource.IResourceManager getDefaultImpl() {
      // Returns null until setDefaultImpl succeeds, and while it is null the Proxy skips the
      // fallback.
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The listener may be null; it is then sent as a null binder.
   */
  public void registerResourceListener(com.quanolio.adapter.common.resource.IResourceListener listener) throws android.os.RemoteException;
  /**
   * path is an opaque int at this layer; no values are defined here.
   */
  public void sourceAudioToDevice(int path) throws android.os.RemoteException;
  public void notifyAudioSourceChanged(int path) throws android.os.RemoteException;
  public void notifyLocalMediaState(boolean state) throws android.os.RemoteException;
  public void notifyLocalPhoneState(boolean state) throws android.os.RemoteException;
  public void notifyLocalVoiceState(boolean state) throws android.os.RemoteException;
  public void notifyLocalNaviState(boolean state) throws android.os.RemoteException;
  /**
   * The result crosses processes as an int, 1 for true.
   */
  public boolean isInForeground(int appType) throws android.os.RemoteException;
  public void setPhoneMuteState(int slotId, boolean mute) throws android.os.RemoteException;
  public void responsePermission(int id, int type, boolean isAllow) throws android.os.RemoteException;
  public void requestCall(int slot, java.lang.String phoneNumber, int type) throws android.os.RemoteException;
  /**
   * Returns a raw Map; across processes it is a HashMap read with the Proxy's class loader, and it
   * may be null.
   */
  public java.util.Map getCallState(int slot) throws android.os.RemoteException;
  public void acceptCall(java.lang.String uuid, boolean endAndAccept) throws android.os.RemoteException;
  public void endCall(java.lang.String uuid, boolean endAndAccept) throws android.os.RemoteException;
  public void muteCall(boolean mute) throws android.os.RemoteException;
  public void swapCall() throws android.os.RemoteException;
  public void mergeCall() throws android.os.RemoteException;
  public void updateHoldStatus(java.lang.String uuid, boolean status) throws android.os.RemoteException;
  public void initiateCall(java.lang.String number) throws android.os.RemoteException;
}
