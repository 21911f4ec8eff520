/*
 * Carries APA parking events (park status, slot selection and confirmation, park-out direction and
 * confirmation, continuing park-in, TTS shutdown) from one process to another over Binder. A
 * caller turns an IBinder into this interface with Stub.asInterface. That yields the local object
 * itself in the same process, or a Proxy that writes each call into a Parcel and sends it through
 * the remote binder. On the receiving side, Stub.onTransact reads the arguments back in the same
 * order and calls the matching abstract method. Both sides must agree on DESCRIPTOR and the
 * TRANSACTION_ codes. Proxy falls back to one process-wide default implementation, set once
 * through setDefaultImpl, when a transaction is not handled.
 */
package com.jallaza.sdk.apa.aidl;
/** Told of the APA's park status, park-in and park-out slots and their confirmations, and park-out direction. */
public interface IApaCallBack extends android.os.IInterface
{
  /** Default implementation for IApaCallBack. */
  public static class Default implements com.jallaza.sdk.apa.aidl.IApaCallBack
  {
    /**
     * Every Default method does nothing, so an instance can be passed to setDefaultImpl as a
     * silent fallback.
     */
    @Override public void onParkSlotConfirm() throws android.os.RemoteException
    {
    }
    @Override public void onParkSlotSelect(int[] sortIds) throws android.os.RemoteException
    {
    }
    @Override public void onParkStatusChanged(int status) throws android.os.RemoteException
    {
    }
    @Override public void onResumeParkSlotConfirm() throws android.os.RemoteException
    {
    }
    @Override public void onParkoutDirection() throws android.os.RemoteException
    {
    }
    @Override public void onParkinSlotSelect() throws android.os.RemoteException
    {
    }
    @Override public void onConfirmContinueParkin() throws android.os.RemoteException
    {
    }
    @Override public void onConfirmParkout() throws android.os.RemoteException
    {
    }
    @Override public void onTtsShutDown() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // A Default has no Binder behind it, so it is meant for in-process use, such as the Proxy
      // fallback.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallaza.sdk.apa.aidl.IApaCallBack
  {
    /**
     * The interface token: Proxy writes it first in every call, onTransact checks it, and
     * queryLocalInterface uses it as the lookup key. Both peers must use the identical string.
     */
    private static final java.lang.String DESCRIPTOR = "com.jallaza.sdk.apa.aidl.IApaCallBack";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it,
      // so callers in the same process bypass Proxy and parceling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallaza.sdk.apa.aidl.IApaCallBack interface,
     * generating a proxy if needed.
     */
    public static com.jallaza.sdk.apa.aidl.IApaCallBack asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface rather than a Proxy around null.
      if ((obj==null)) {
        return null;
      }
      // This is non-null only when the binder lives in this process and was attached under
      // DESCRIPTOR; the cast then turns calls into plain Java calls.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallaza.sdk.apa.aidl.IApaCallBack))) {
        return ((com.jallaza.sdk.apa.aidl.IApaCallBack)iin);
      }
      // A remote binder gets a new Proxy on every call to asInterface; nothing is cached.
      return new com.jallaza.sdk.apa.aidl.IApaCallBack.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Unpacks each call in exactly the order its Proxy method packed it, then returns true to mark
     * the code handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // This case answers a descriptor query without checking any token, so a peer can learn
        // which interface this binder serves.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onParkSlotConfirm:
        {
          // enforceInterface throws SecurityException when the token Proxy wrote differs from
          // DESCRIPTOR, so the callback never runs for a mismatched peer.
          data.enforceInterface(descriptor);
          this.onParkSlotConfirm();
          // An empty exception header lets the caller's readException return normally.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onParkSlotSelect:
        {
          data.enforceInterface(descriptor);
          int[] _arg0;
          // createIntArray reads a length and then that many ints, matching writeIntArray. A null
          // array sent by the caller arrives as null, so implementations must accept null sortIds.
          _arg0 = data.createIntArray();
          this.onParkSlotSelect(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onParkStatusChanged:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The single int written by Proxy's writeInt(status) is read back unchanged.
          _arg0 = data.readInt();
          this.onParkStatusChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onResumeParkSlotConfirm:
        {
          data.enforceInterface(descriptor);
          this.onResumeParkSlotConfirm();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onParkoutDirection:
        {
          data.enforceInterface(descriptor);
          this.onParkoutDirection();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onParkinSlotSelect:
        {
          data.enforceInterface(descriptor);
          this.onParkinSlotSelect();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onConfirmContinueParkin:
        {
          data.enforceInterface(descriptor);
          this.onConfirmContinueParkin();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onConfirmParkout:
        {
          data.enforceInterface(descriptor);
          this.onConfirmParkout();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onTtsShutDown:
        {
          data.enforceInterface(descriptor);
          this.onTtsShutDown();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed here go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Runs on the caller's side. Each method packs its arguments and sends them through mRemote,
     * then reads back only an exception status, since every call returns void.
     */
    private static class Proxy implements com.jallaza.sdk.apa.aidl.IApaCallBack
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
      @Override public void onParkSlotConfirm() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes the call synchronous: this thread blocks until the stub has run the
          // callback and replied. A false result means the remote did not handle the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onParkSlotConfirm, _data, _reply, 0);
          // The default implementation is used only when the transaction was unhandled and one has
          // been set. Otherwise the call goes on to readException.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onParkSlotConfirm();
            return;
          }
          // Rethrows on this side an exception the remote side reported, such as the
          // SecurityException from a token mismatch.
          _reply.readException();
        }
        finally {
          // The finally block returns both parcels to the pool on every path, including the early
          // fallback return and thrown exceptions. Neither parcel may be used afterwards.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onParkSlotSelect(int[] sortIds) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The length is written first and then the elements. A null array is encoded so that the
          // receiver's createIntArray yields null.
          _data.writeIntArray(sortIds);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onParkSlotSelect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the same array object the caller passed, not a copy from a
            // Parcel.
            getDefaultImpl().onParkSlotSelect(sortIds);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onParkStatusChanged(int status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The order of writes must match the reads in the TRANSACTION_onParkStatusChanged case:
          // token first, then status.
          _data.writeInt(status);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onParkStatusChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onParkStatusChanged(status);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onResumeParkSlotConfirm() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onResumeParkSlotConfirm, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onResumeParkSlotConfirm();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onParkoutDirection() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onParkoutDirection, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onParkoutDirection();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onParkinSlotSelect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onParkinSlotSelect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onParkinSlotSelect();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onConfirmContinueParkin() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onConfirmContinueParkin, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConfirmContinueParkin();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onConfirmParkout() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onConfirmParkout, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConfirmParkout();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onTtsShutDown() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onTtsShutDown, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onTtsShutDown();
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
       * One static slot shared by every Proxy in the process, so the fallback applies to all
       * remote callbacks of this interface at once.
       */
      public static com.jallaza.sdk.apa.aidl.IApaCallBack sDefaultImpl;
    }
    /**
     * The codes are consecutive offsets from FIRST_CALL_TRANSACTION in declaration order; for
     * example onParkStatusChanged is FIRST_CALL_TRANSACTION + 2. Inserting or reordering a method
     * shifts the later codes, and peers built with the old order would then dispatch to the wrong
     * method.
     */
    static final int TRANSACTION_onParkSlotConfirm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onParkSlotSelect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onParkStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onResumeParkSlotConfirm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onParkoutDirection = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onParkinSlotSelect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onConfirmContinueParkin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_onConfirmParkout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_onTtsShutDown = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    /**
     * Only the first non-null impl is stored, and that call returns true. A later call, or a null
     * impl, changes nothing and returns false.
     */
    public static boolean setDefaultImpl(com.jallaza.sdk.apa.aidl.IApaCallBack impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until setDefaultImpl has succeeded, and in that case Proxy does not fall back.
     */
    public static com.jallaza.sdk.apa.aidl.IApaCallBack getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Through a Proxy, each of these methods blocks until the remote side has finished, and it can
   * throw RemoteException if the transaction fails.
   */
  public void onParkSlotConfirm() throws android.os.RemoteException;
  /**
   * sortIds may arrive as null when the sender passed null.
   */
  public void onParkSlotSelect(int[] sortIds) throws android.os.RemoteException;
  /**
   * The status values are not interpreted anywhere in this interface; they are passed through as a
   * raw int.
   */
  public void onParkStatusChanged(int status) throws android.os.RemoteException;
  public void onResumeParkSlotConfirm() throws android.os.RemoteException;
  public void onParkoutDirection() throws android.os.RemoteException;
  public void onParkinSlotSelect() throws android.os.RemoteException;
  public void onConfirmContinueParkin() throws android.os.RemoteException;
  public void onConfirmParkout() throws android.os.RemoteException;
  /**
   * onTtsShutDown is the last method, so it holds the highest code, FIRST_CALL_TRANSACTION + 8; a
   * new method appended after it would take + 9 without shifting existing codes.
   */
  public void onTtsShutDown() throws android.os.RemoteException;
}
