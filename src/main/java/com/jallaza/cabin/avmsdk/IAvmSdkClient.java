/*
 * Carries the client callbacks across processes. A sender holds a Proxy that writes each call's
 * arguments into a Parcel and transacts a numbered code. The receiving process subclasses Stub,
 * whose onTransact reads the arguments back in the same order and runs the matching method.
 * asInterface chooses between the local object and a new Proxy, so same-process calls skip
 * parceling. The descriptor, the codes and the argument order are shared by both sides and must
 * change together.
 */
package com.jallaza.cabin.avmsdk;
/** A client of the cabin AVM app: told of registration, AVM state, docker state, events and the native AVM's connection. */
public interface IAvmSdkClient extends android.os.IInterface
{
  /** Default implementation for IAvmSdkClient. */
  public static class Default implements com.jallaza.cabin.avmsdk.IAvmSdkClient
  {
    /**
     * Every callback here is empty, so a Default installed with setDefaultImpl drops state
     * updates, register results and events without any effect.
     */
    @Override public void onUpdateAvmState(int nAvmState) throws android.os.RemoteException
    {
    }
    @Override public void onUpdateDockerState(boolean bIsEnable) throws android.os.RemoteException
    {
    }
    @Override public void onNavtiveAvmConnect() throws android.os.RemoteException
    {
    }
    @Override public void onNavtiveAvmDisConnect() throws android.os.RemoteException
    {
    }
    @Override public void onRegisterResult(int error_code) throws android.os.RemoteException
    {
    }
    @Override public void onEventNotify(int eventID, java.lang.String data) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null, so if a Default is passed where a binder is written (IAvmSdkService's
      // registerClient does this with its client), a null binder is sent.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallaza.cabin.avmsdk.IAvmSdkClient
  {
    /**
     * Each Proxy call writes this string as the interface token, and enforceInterface in
     * onTransact checks it; both processes must use the identical string or every call is
     * rejected.
     */
    private static final java.lang.String DESCRIPTOR = "com.jallaza.cabin.avmsdk.IAvmSdkClient";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching the descriptor lets queryLocalInterface on this binder return the object itself,
      // which is how asInterface recognizes a caller in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallaza.cabin.avmsdk.IAvmSdkClient interface,
     * generating a proxy if needed.
     */
    public static com.jallaza.cabin.avmsdk.IAvmSdkClient asInterface(android.os.IBinder obj)
    {
      // A null binder maps to a null client, so a service that was sent no client gets null rather
      // than a Proxy.
      if ((obj==null)) {
        return null;
      }
      // Non-null only when obj is a Stub living in this process; a binder from another process
      // yields null here and is wrapped in a Proxy below.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallaza.cabin.avmsdk.IAvmSdkClient))) {
        return ((com.jallaza.cabin.avmsdk.IAvmSdkClient)iin);
      }
      return new com.jallaza.cabin.avmsdk.IAvmSdkClient.Stub.Proxy(obj);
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
        // Answers the descriptor query without enforceInterface; this is what a remote
        // getInterfaceDescriptor on this binder receives.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onUpdateAvmState:
        {
          // enforceInterface consumes the token written by writeInterfaceToken and throws if it
          // names another interface, so the reads below start at the first argument.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onUpdateAvmState(_arg0);
          // Writes the empty-exception header that the Proxy's readException consumes before it
          // returns.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onUpdateDockerState:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Booleans travel as ints: any non-zero value, such as 1 or 2, reads as true, and only 0
          // reads as false.
          _arg0 = (0!=data.readInt());
          this.onUpdateDockerState(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onNavtiveAvmConnect:
        {
          data.enforceInterface(descriptor);
          this.onNavtiveAvmConnect();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onNavtiveAvmDisConnect:
        {
          data.enforceInterface(descriptor);
          this.onNavtiveAvmDisConnect();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onRegisterResult:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onRegisterResult(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onEventNotify:
        {
          // The int is read before the string, mirroring the Proxy's write order; swapping either
          // side alone would misread the event id.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onEventNotify(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Other codes go to Binder's own handler, which returns false for codes it does not
          // know; the caller's transact then reports false.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Implements the callbacks for a binder in another process by turning each call into a
     * transaction on mRemote.
     */
    private static class Proxy implements com.jallaza.cabin.avmsdk.IAvmSdkClient
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the wrapped remote binder, so writing this proxy into a parcel passes on the
        // original binder rather than a new one.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onUpdateAvmState(int nAvmState) throws android.os.RemoteException
      {
        // Parcels come from a pool and are recycled in the finally block, so they are returned
        // even when transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(nAvmState);
          // Flags 0 makes a two-way call: this thread waits until the receiving process has run
          // onUpdateAvmState and sent its reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onUpdateAvmState, _data, _reply, 0);
          // Only when the receiver did not handle the code, and a default implementation is set,
          // is the call rerouted to it with the same argument; a false status with no default
          // still goes on to readException.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onUpdateAvmState(nAvmState);
            return;
          }
          // Rethrows an exception the receiver wrote into the reply; after writeNoException it
          // returns quietly.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onUpdateDockerState(boolean bIsEnable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true is sent as 1 and false as 0, which the non-zero test in onTransact turns back
          // into the same boolean.
          _data.writeInt(((bIsEnable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onUpdateDockerState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onUpdateDockerState(bIsEnable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onNavtiveAvmConnect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is written, so the receiver's case reads nothing after
          // enforceInterface.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onNavtiveAvmConnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onNavtiveAvmConnect();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onNavtiveAvmDisConnect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onNavtiveAvmDisConnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onNavtiveAvmDisConnect();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onRegisterResult(int error_code) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(error_code);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onRegisterResult, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onRegisterResult(error_code);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onEventNotify(int eventID, java.lang.String data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventID);
          // writeString accepts null and readString gives null back, so an event may carry no
          // data.
          _data.writeString(data);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onEventNotify, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onEventNotify(eventID, data);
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
       * One field is shared by every Proxy of this interface in the process; because it is public,
       * it can also be assigned directly, without setDefaultImpl's first-wins check.
       */
      public static com.jallaza.cabin.avmsdk.IAvmSdkClient sDefaultImpl;
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's position. For example, onEventNotify
     * is 1 + 5 = 6. Both processes must agree on this numbering, so inserting a method earlier
     * shifts every later code.
     */
    static final int TRANSACTION_onUpdateAvmState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onUpdateDockerState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onNavtiveAvmConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onNavtiveAvmDisConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onRegisterResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onEventNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    /**
     * Only the first non-null impl is kept: a later call, or a null argument, leaves the field
     * unchanged and returns false.
     */
    public static boolean setDefaultImpl(com.jallaza.cabin.avmsdk.IAvmSdkClient impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Read by the Proxy methods only after transact reports false.
     */
    public static com.jallaza.cabin.avmsdk.IAvmSdkClient getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The order of these declarations matches the numbering above, and any of them may throw
   * RemoteException when the receiving process has died or the transaction fails.
   */
  public void onUpdateAvmState(int nAvmState) throws android.os.RemoteException;
  public void onUpdateDockerState(boolean bIsEnable) throws android.os.RemoteException;
  public void onNavtiveAvmConnect() throws android.os.RemoteException;
  public void onNavtiveAvmDisConnect() throws android.os.RemoteException;
  public void onRegisterResult(int error_code) throws android.os.RemoteException;
  public void onEventNotify(int eventID, java.lang.String data) throws android.os.RemoteException;
}
