/*
 * Binder callback interface carrying twelve calls to a listener. They cover showing, updating,
 * hiding and leaving a guide screen, connect progress and failures, foreground changes, launcher
 * starts, and a connect request that returns an int. Stub lives with the listener: its onTransact
 * checks the token, reads each call's arguments from the parcel in a fixed order and invokes the
 * matching method. Proxy lives with the caller: it writes the same arguments in the same order and
 * waits for the reply. Default does nothing, and setDefaultImpl can install an implementation to
 * serve calls the remote binder reports as unhandled.
 */
package com.quanolio.adapter.carlink.connection;
/** Told of the CarLink connection's UI: guide, progress, foreground, failures and connect requests. */
public interface IControlListener extends android.os.IInterface
{
  /** Default implementation for IControlListener. */
  public static class Default implements com.quanolio.adapter.carlink.connection.IControlListener
  {
    /**
     * Every method here is empty. The only one with a result, requestCarlinkConnect, returns 0.
     */
    @Override public void showGuideUi() throws android.os.RemoteException
    {
    }
    @Override public void updateGuideUi(java.lang.String instruction, java.lang.String distance, java.lang.String direction) throws android.os.RemoteException
    {
    }
    @Override public void hideGuideUi() throws android.os.RemoteException
    {
    }
    @Override public void exitGuideUi() throws android.os.RemoteException
    {
    }
    @Override public void requestJumpToSettingDeviceList() throws android.os.RemoteException
    {
    }
    @Override public int requestCarlinkConnect(com.quanolio.adapter.common.device.RemoteDevice device, boolean isAutoConnect, boolean isSelf) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void updateConnectProgress(java.lang.String device, int progress) throws android.os.RemoteException
    {
    }
    @Override public void hideConnectProgress() throws android.os.RemoteException
    {
    }
    @Override public void handleConnectFailed(int reason) throws android.os.RemoteException
    {
    }
    @Override public void handleUnSupportWorkMode() throws android.os.RemoteException
    {
    }
    @Override public void notifyCarlinkForeground(boolean foreground, int type) throws android.os.RemoteException
    {
    }
    @Override public void notifySysStartLauncher(int flag) throws android.os.RemoteException
    {
    }
    /**
     * Not backed by any binder, so this returns null.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quanolio.adapter.carlink.connection.IControlListener
  {
    /**
     * Token string both processes must share. Proxy writes it first in each call, and onTransact
     * checks it with enforceInterface before reading any argument.
     */
    private static final java.lang.String DESCRIPTOR = "com.quanolio.adapter.carlink.connection.IControlListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quanolio.adapter.carlink.connection.IControlListener interface,
     * generating a proxy if needed.
     */
    public static com.quanolio.adapter.carlink.connection.IControlListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A binder from this same process answers queryLocalInterface with the Stub, which is used
      // directly so calls skip parceling. A binder from another process is wrapped in a new Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quanolio.adapter.carlink.connection.IControlListener))) {
        return ((com.quanolio.adapter.carlink.connection.IControlListener)iin);
      }
      return new com.quanolio.adapter.carlink.connection.IControlListener.Stub.Proxy(obj);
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
        // Answers a descriptor query with the token string.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_showGuideUi:
        {
          // Calls without arguments still check the token first, then run the method and write an
          // empty success marker.
          data.enforceInterface(descriptor);
          this.showGuideUi();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateGuideUi:
        {
          // The three strings are read in the order Proxy writes them: instruction, distance,
          // direction. Changing the order on one side only would pass the distance text as the
          // instruction.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.updateGuideUi(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_hideGuideUi:
        {
          data.enforceInterface(descriptor);
          this.hideGuideUi();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_exitGuideUi:
        {
          data.enforceInterface(descriptor);
          this.exitGuideUi();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_requestJumpToSettingDeviceList:
        {
          data.enforceInterface(descriptor);
          this.requestJumpToSettingDeviceList();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_requestCarlinkConnect:
        {
          data.enforceInterface(descriptor);
          com.quanolio.adapter.common.device.RemoteDevice _arg0;
          // A leading int says whether a RemoteDevice follows: 0 gives a null device, and anything
          // else reads one through RemoteDevice.CREATOR. For example, a proxy call with a null
          // device, auto connect true and self false writes 0, 1, 0. This reads back as (null,
          // true, false).
          if ((0!=data.readInt())) {
            _arg0 = com.quanolio.adapter.common.device.RemoteDevice.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          // The int result is written after the no-exception marker, so Proxy can read the marker
          // first and then the value.
          int _result = this.requestCarlinkConnect(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_updateConnectProgress:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The device name is read before progress. Progress is passed on as a plain int with no
          // range check here.
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.updateConnectProgress(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_hideConnectProgress:
        {
          data.enforceInterface(descriptor);
          this.hideConnectProgress();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_handleConnectFailed:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The reason int is forwarded without any interpretation.
          _arg0 = data.readInt();
          this.handleConnectFailed(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_handleUnSupportWorkMode:
        {
          data.enforceInterface(descriptor);
          this.handleUnSupportWorkMode();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyCarlinkForeground:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Foreground arrives as an int where any nonzero value means true. type is read after
          // it.
          _arg0 = (0!=data.readInt());
          int _arg1;
          _arg1 = data.readInt();
          this.notifyCarlinkForeground(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifySysStartLauncher:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.notifySysStartLauncher(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this switch does not list go to Binder's own handling. For an unknown code that
          // returns false, which the calling Proxy sees as its status.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quanolio.adapter.carlink.connection.IControlListener
    {
      /**
       * Binder of the remote listener; every call in this class is sent through it.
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
        return DESCRIPTOR;
      }
      @Override public void showGuideUi() throws android.os.RemoteException
      {
        // Each proxy call takes a request parcel and a reply parcel from the pool. It hands both
        // back in finally, whether the call returns, falls back or throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 makes this a two-way call, so the caller blocks until the listener's method
          // has returned.
          boolean _status = mRemote.transact(Stub.TRANSACTION_showGuideUi, _data, _reply, 0);
          // A false status means the receiver did not handle the code. With a default
          // implementation installed, the call is made on it locally and the reply is not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().showGuideUi();
            return;
          }
          // Throws on the caller's side any exception recorded in the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void updateGuideUi(java.lang.String instruction, java.lang.String distance, java.lang.String direction) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Write order must match the reads in onTransact. A null string is written as null and
          // arrives as null.
          _data.writeString(instruction);
          _data.writeString(distance);
          _data.writeString(direction);
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateGuideUi, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updateGuideUi(instruction, distance, direction);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void hideGuideUi() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_hideGuideUi, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().hideGuideUi();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void exitGuideUi() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_exitGuideUi, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().exitGuideUi();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void requestJumpToSettingDeviceList() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestJumpToSettingDeviceList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().requestJumpToSettingDeviceList();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int requestCarlinkConnect(com.quanolio.adapter.common.device.RemoteDevice device, boolean isAutoConnect, boolean isSelf) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The 1 or 0 flag lets a null device cross the boundary. Without it, the receiver could
          // not tell an absent device from the start of one.
          if ((device!=null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Booleans are sent as ints, 1 for true and 0 for false, in the order onTransact reads
          // them.
          _data.writeInt(((isAutoConnect)?(1):(0)));
          _data.writeInt(((isSelf)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestCarlinkConnect, _data, _reply, 0);
          // On an unhandled code, the default implementation's result is returned directly, so
          // with Default installed the caller gets 0.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().requestCarlinkConnect(device, isAutoConnect, isSelf);
          }
          _reply.readException();
          // Read only after readException, because the reply holds the marker before the int.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void updateConnectProgress(java.lang.String device, int progress) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Device name first, then progress, matching the read order in onTransact.
          _data.writeString(device);
          _data.writeInt(progress);
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateConnectProgress, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updateConnectProgress(device, progress);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void hideConnectProgress() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_hideConnectProgress, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().hideConnectProgress();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void handleConnectFailed(int reason) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The reason int is passed through unchanged.
          _data.writeInt(reason);
          boolean _status = mRemote.transact(Stub.TRANSACTION_handleConnectFailed, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().handleConnectFailed(reason);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void handleUnSupportWorkMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_handleUnSupportWorkMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().handleUnSupportWorkMode();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyCarlinkForeground(boolean foreground, int type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Foreground is written as 1 or 0 before type, which is the order onTransact reads.
          _data.writeInt(((foreground)?(1):(0)));
          _data.writeInt(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyCarlinkForeground, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyCarlinkForeground(foreground, type);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifySysStartLauncher(int flag) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The flag int is sent as given; this side does no checking of it.
          _data.writeInt(flag);
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifySysStartLauncher, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifySysStartLauncher(flag);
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
       * A single fallback shared by every Proxy of this interface in the process, set through
       * setDefaultImpl.
       */
      public static com.quanolio.adapter.carlink.connection.IControlListener sDefaultImpl;
    }
    /**
     * Each method gets FIRST_CALL_TRANSACTION plus its position, from 0 for showGuideUi to 11 for
     * notifySysStartLauncher. Both processes must share these numbers, so inserting a method in
     * the middle would shift every later code.
     */
    static final int TRANSACTION_showGuideUi = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_updateGuideUi = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_hideGuideUi = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_exitGuideUi = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_requestJumpToSettingDeviceList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_requestCarlinkConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_updateConnectProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_hideConnectProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_handleConnectFailed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_handleUnSupportWorkMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_notifyCarlinkForeground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_notifySysStartLauncher = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    public static boolean setDefaultImpl(com.quanolio.adapter.carlink.connection.IControlListener impl) {
      // Only the first non-null implementation is accepted. Later calls, or a null argument,
      // return false and change nothing.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until an implementation is set, and the proxies check for that before falling
     * back.
     */
    public static com.quanolio.adapter.carlink.connection.IControlListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void showGuideUi() throws android.os.RemoteException;
  public void updateGuideUi(java.lang.String instruction, java.lang.String distance, java.lang.String direction) throws android.os.RemoteException;
  public void hideGuideUi() throws android.os.RemoteException;
  public void exitGuideUi() throws android.os.RemoteException;
  public void requestJumpToSettingDeviceList() throws android.os.RemoteException;
  /**
   * The only call in this interface that returns a value; the Default implementation returns 0.
   */
  public int requestCarlinkConnect(com.quanolio.adapter.common.device.RemoteDevice device, boolean isAutoConnect, boolean isSelf) throws android.os.RemoteException;
  public void updateConnectProgress(java.lang.String device, int progress) throws android.os.RemoteException;
  public void hideConnectProgress() throws android.os.RemoteException;
  public void handleConnectFailed(int reason) throws android.os.RemoteException;
  public void handleUnSupportWorkMode() throws android.os.RemoteException;
  public void notifyCarlinkForeground(boolean foreground, int type) throws android.os.RemoteException;
  public void notifySysStartLauncher(int flag) throws android.os.RemoteException;
}
