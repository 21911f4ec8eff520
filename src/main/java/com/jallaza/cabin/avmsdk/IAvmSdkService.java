/*
 * Lets an app drive the cabin AVM app in another process. A caller's Proxy packs each request into
 * a Parcel and sends a numbered transaction; the service's Stub subclass unpacks it in onTransact
 * and runs the matching method. Clients subscribe by passing an IAvmSdkClient through
 * registerClient, and the service turns the received binder back into a client with
 * IAvmSdkClient.Stub.asInterface, so later callbacks flow the other way through that client's own
 * Proxy. unregisterClient sends the client's binder again. Every request blocks until the service
 * replies.
 */
package com.jallaza.cabin.avmsdk;
/** The cabin AVM app's binder: opens and closes the AVM, switches its view and dimension, and registers clients. */
public interface IAvmSdkService extends android.os.IInterface
{
  /** Default implementation for IAvmSdkService. */
  public static class Default implements com.jallaza.cabin.avmsdk.IAvmSdkService
  {
    /**
     * Every request is a no-op in this class, so a Default used as the fallback opens nothing,
     * switches nothing and registers nobody.
     */
    @Override public void registerClient(com.jallaza.cabin.avmsdk.IAvmSdkClient client, java.lang.String name) throws android.os.RemoteException
    {
    }
    @Override public void unregisterClient(com.jallaza.cabin.avmsdk.IAvmSdkClient client) throws android.os.RemoteException
    {
    }
    @Override public void openAvm(int sdkUser) throws android.os.RemoteException
    {
    }
    @Override public void closeAvm(int sdkUser) throws android.os.RemoteException
    {
    }
    @Override public void turnOnAvmSetting(int switchId) throws android.os.RemoteException
    {
    }
    @Override public void turnOffAvmSetting(int switchId) throws android.os.RemoteException
    {
    }
    @Override public void switchAvmView(int viewId) throws android.os.RemoteException
    {
    }
    @Override public void switchAvmDimension(int id) throws android.os.RemoteException
    {
    }
    @Override public void excuteCommand(int cmd, int arg1, int arg2, java.lang.String data) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null, so this object cannot be sent to another process as a binder.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallaza.cabin.avmsdk.IAvmSdkService
  {
    /**
     * This descriptor differs from IAvmSdkClient's, so a client binder wrapped as a service, or
     * the reverse, fails enforceInterface on the receiving side.
     */
    private static final java.lang.String DESCRIPTOR = "com.jallaza.cabin.avmsdk.IAvmSdkService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets asInterface find this object through queryLocalInterface when the caller is in the
      // same process, so no parcel is built.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallaza.cabin.avmsdk.IAvmSdkService interface,
     * generating a proxy if needed.
     */
    public static com.jallaza.cabin.avmsdk.IAvmSdkService asInterface(android.os.IBinder obj)
    {
      // No binder means no service, so callers must check for null before using the result.
      if ((obj==null)) {
        return null;
      }
      // A binder from another process returns null here, and the method goes on to build a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallaza.cabin.avmsdk.IAvmSdkService))) {
        return ((com.jallaza.cabin.avmsdk.IAvmSdkService)iin);
      }
      return new com.jallaza.cabin.avmsdk.IAvmSdkService.Stub.Proxy(obj);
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
          // Replies with the descriptor only, without checking a token, since this code carries no
          // arguments.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_registerClient:
        {
          // Throws when the incoming token is not this descriptor, so a transaction aimed at
          // another interface never reaches registerClient.
          data.enforceInterface(descriptor);
          com.jallaza.cabin.avmsdk.IAvmSdkClient _arg0;
          // readStrongBinder gives back either this process's own client object or a binder from
          // the caller's process. asInterface then yields the object itself or an IAvmSdkClient
          // Proxy, and null when the caller sent no client.
          _arg0 = com.jallaza.cabin.avmsdk.IAvmSdkClient.Stub.asInterface(data.readStrongBinder());
          java.lang.String _arg1;
          // The name is read after the binder because the Proxy writes it second.
          _arg1 = data.readString();
          this.registerClient(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterClient:
        {
          data.enforceInterface(descriptor);
          com.jallaza.cabin.avmsdk.IAvmSdkClient _arg0;
          // For a client in another process, asInterface builds a new Proxy on each call, so this
          // object is never the same reference that registerClient received; only the underlying
          // binders can be compared.
          _arg0 = com.jallaza.cabin.avmsdk.IAvmSdkClient.Stub.asInterface(data.readStrongBinder());
          this.unregisterClient(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_openAvm:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Any int is passed through to openAvm unchanged (for example 7), so range checks on
          // sdkUser, if any, sit in the implementation.
          _arg0 = data.readInt();
          this.openAvm(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_closeAvm:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Reads the same single int as openAvm, so both calls carry the caller's sdkUser in the
          // same form.
          _arg0 = data.readInt();
          this.closeAvm(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_turnOnAvmSetting:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // switchId is read as a bare int; the turn-on and turn-off codes differ, but their
          // payloads are identical.
          _arg0 = data.readInt();
          this.turnOnAvmSetting(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_turnOffAvmSetting:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.turnOffAvmSetting(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_switchAvmView:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The view id arrives as one int with no other fields.
          _arg0 = data.readInt();
          this.switchAvmView(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_switchAvmDimension:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.switchAvmDimension(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_excuteCommand:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // Three ints are read, then one string, in the Proxy's write order; the string may be
          // null.
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          java.lang.String _arg3;
          _arg3 = data.readString();
          this.excuteCommand(_arg0, _arg1, _arg2, _arg3);
          // The header is written only after excuteCommand returns, so the caller stays blocked
          // for the whole command.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this switch does not handle go to Binder, which returns false for unknown ones;
          // that false status is what lets a caller's Proxy use its default implementation.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Runs in the calling app and turns each service method into a transaction on the service's
     * binder.
     */
    private static class Proxy implements com.jallaza.cabin.avmsdk.IAvmSdkService
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the service binder itself, so two proxies built from the same binder report the
        // same binder.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void registerClient(com.jallaza.cabin.avmsdk.IAvmSdkClient client, java.lang.String name) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null client, or one whose asBinder returns null such as IAvmSdkClient.Default, is
          // sent as a null binder. A Stub client is sent as itself, so the service can call it
          // back.
          _data.writeStrongBinder((((client!=null))?(client.asBinder()):(null)));
          _data.writeString(name);
          // This is a two-way call: the calling thread blocks until registerClient has returned in
          // the service.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerClient, _data, _reply, 0);
          // When the service did not handle the code, the call goes to the default implementation
          // if one is set, with the original client and name.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerClient(client, name);
            return;
          }
          // Rethrows what the service wrote into the reply; otherwise it consumes the no-exception
          // header.
          _reply.readException();
        }
        finally {
          // Recycling runs in finally, so both pooled parcels are released on the fallback return
          // and on exceptions too.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterClient(com.jallaza.cabin.avmsdk.IAvmSdkClient client) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the client's binder, not a copy, so the service gets the same binder the client
          // registered with.
          _data.writeStrongBinder((((client!=null))?(client.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterClient, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterClient(client);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void openAvm(int sdkUser) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Callers pass an SdkUser value as a plain int; nothing here maps or checks it.
          _data.writeInt(sdkUser);
          boolean _status = mRemote.transact(Stub.TRANSACTION_openAvm, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().openAvm(sdkUser);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void closeAvm(int sdkUser) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Mirrors openAvm's layout, a token and one int, under its own code.
          _data.writeInt(sdkUser);
          boolean _status = mRemote.transact(Stub.TRANSACTION_closeAvm, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().closeAvm(sdkUser);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void turnOnAvmSetting(int switchId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Carries only the switch id; whether it is turned on or off is chosen by the
          // transaction code.
          _data.writeInt(switchId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_turnOnAvmSetting, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().turnOnAvmSetting(switchId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void turnOffAvmSetting(int switchId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The payload is the same as turnOnAvmSetting's, so sending the wrong code flips the
          // meaning without any parse error.
          _data.writeInt(switchId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_turnOffAvmSetting, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().turnOffAvmSetting(switchId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void switchAvmView(int viewId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // One int follows the token, which is the view id.
          _data.writeInt(viewId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_switchAvmView, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().switchAvmView(viewId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void switchAvmDimension(int id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // One int follows the token, which is the dimension id.
          _data.writeInt(id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_switchAvmDimension, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().switchAvmDimension(id);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void excuteCommand(int cmd, int arg1, int arg2, java.lang.String data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The write order cmd, arg1, arg2, data must stay in step with the four reads in
          // onTransact. For example, swapping arg1 and arg2 here alone would deliver them
          // reversed.
          _data.writeInt(cmd);
          _data.writeInt(arg1);
          _data.writeInt(arg2);
          _data.writeString(data);
          // Like the other calls, this blocks until excuteCommand returns in the service.
          boolean _status = mRemote.transact(Stub.TRANSACTION_excuteCommand, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().excuteCommand(cmd, arg1, arg2, data);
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
       * One process-wide field holds the fallback for every IAvmSdkService Proxy, and it stays
       * null until it is set.
       */
      public static com.jallaza.cabin.avmsdk.IAvmSdkService sDefaultImpl;
    }
    /**
     * The codes count up from FIRST_CALL_TRANSACTION: registerClient is 1 + 0 = 1 and
     * excuteCommand is 1 + 8 = 9. Both processes must use the same numbering.
     */
    static final int TRANSACTION_registerClient = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unregisterClient = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_openAvm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_closeAvm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_turnOnAvmSetting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_turnOffAvmSetting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_switchAvmView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_switchAvmDimension = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_excuteCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    /**
     * The fallback can be set only once: a null impl, or any call after the field is set, returns
     * false and changes nothing.
     */
    public static boolean setDefaultImpl(com.jallaza.cabin.avmsdk.IAvmSdkService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * The Proxy methods consult this only after transact returns false.
     */
    public static com.jallaza.cabin.avmsdk.IAvmSdkService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The order of these declarations matches the codes above, and each call can throw
   * RemoteException if the service process dies or the transaction fails.
   */
  public void registerClient(com.jallaza.cabin.avmsdk.IAvmSdkClient client, java.lang.String name) throws android.os.RemoteException;
  public void unregisterClient(com.jallaza.cabin.avmsdk.IAvmSdkClient client) throws android.os.RemoteException;
  public void openAvm(int sdkUser) throws android.os.RemoteException;
  public void closeAvm(int sdkUser) throws android.os.RemoteException;
  public void turnOnAvmSetting(int switchId) throws android.os.RemoteException;
  public void turnOffAvmSetting(int switchId) throws android.os.RemoteException;
  public void switchAvmView(int viewId) throws android.os.RemoteException;
  public void switchAvmDimension(int id) throws android.os.RemoteException;
  public void excuteCommand(int cmd, int arg1, int arg2, java.lang.String data) throws android.os.RemoteException;
}
