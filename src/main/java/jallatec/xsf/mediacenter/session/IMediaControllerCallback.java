/*
 * Defines the channel from the media center to a controller as a single onEvent call, made of a
 * name and a byte array, carried over Binder. Stub receives the transaction, checks the interface
 * token and calls onEvent. Proxy works the other way, writing the token, name and bytes and
 * sending them to the remote binder. asInterface returns the local object when the binder lives in
 * this process and a Proxy otherwise. A process-wide default can be set once, and Proxy uses it
 * when the remote transaction reports the code as unhandled.
 */
package jallatec.xsf.mediacenter.session;
/** The media center's events for a controller: an event name and its parcelled arguments. */
public interface IMediaControllerCallback extends android.os.IInterface
{
  /** Default implementation for IMediaControllerCallback. */
  public static class Default implements jallatec.xsf.mediacenter.session.IMediaControllerCallback
  {
    @Override public void onEvent(java.lang.String event, byte[] data) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Default has no binder behind it, so asBinder returns null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements jallatec.xsf.mediacenter.session.IMediaControllerCallback
  {
    /**
     * Both sides must use this same descriptor: Proxy writes it as the interface token and
     * onTransact checks it.
     */
    private static final java.lang.String DESCRIPTOR = "jallatec.xsf.mediacenter.session.IMediaControllerCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an jallatec.xsf.mediacenter.session.IMediaControllerCallback interface,
     * generating a proxy if needed.
     */
    public static jallatec.xsf.mediacenter.session.IMediaControllerCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface finds a Stub in this process, so in-process callers skip parcelling
      // altogether.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof jallatec.xsf.mediacenter.session.IMediaControllerCallback))) {
        return ((jallatec.xsf.mediacenter.session.IMediaControllerCallback)iin);
      }
      return new jallatec.xsf.mediacenter.session.IMediaControllerCallback.Stub.Proxy(obj);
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
        // Answers the framework's query for the interface descriptor.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onEvent:
        {
          // Throws if the parcel's token does not match DESCRIPTOR, before any argument is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          byte[] _arg1;
          _arg1 = data.createByteArray();
          this.onEvent(_arg0, _arg1);
          // The reply carries only the no-exception marker, since onEvent returns nothing.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this interface does not define go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements jallatec.xsf.mediacenter.session.IMediaControllerCallback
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
      @Override public void onEvent(java.lang.String event, byte[] data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(event);
          _data.writeByteArray(data);
          // transact returns false when the remote did not handle the code. Only in that case, and
          // only if a default is set, the call goes to the default instead.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onEvent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onEvent(event, data);
            return;
          }
          // Rethrows an exception that the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          // Both parcels are recycled here, including on the early return to the default.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static jallatec.xsf.mediacenter.session.IMediaControllerCallback sDefaultImpl;
    }
    /**
     * The only call code this interface defines.
     */
    static final int TRANSACTION_onEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(jallatec.xsf.mediacenter.session.IMediaControllerCallback impl) {
      // Only the first non-null impl is kept. Later calls return false and change nothing.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static jallatec.xsf.mediacenter.session.IMediaControllerCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onEvent(java.lang.String event, byte[] data) throws android.os.RemoteException;
}
