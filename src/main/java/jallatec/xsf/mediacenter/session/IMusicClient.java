/*
 * Defines a player's command channel as a single onCommand call that takes an int code and returns
 * a boolean, carried over Binder. Stub unpacks the code, calls onCommand and writes the result
 * back. Proxy packs the code, sends it and reads the result. asInterface returns the local Stub
 * when the binder lives in this process and a Proxy otherwise. A default, set once per process,
 * answers for Proxy when the remote reports the code as unhandled.
 */
package jallatec.xsf.mediacenter.session;
/** A player opened to the media center: it gets the transport commands (the codes of transportControl). */
public interface IMusicClient extends android.os.IInterface
{
  /** Default implementation for IMusicClient. */
  public static class Default implements jallatec.xsf.mediacenter.session.IMusicClient
  {
    @Override public boolean onCommand(int code) throws android.os.RemoteException
    {
      // Default returns false for every code.
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      // Default has no binder behind it.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements jallatec.xsf.mediacenter.session.IMusicClient
  {
    /**
     * Proxy writes this token and onTransact checks it, so both sides must agree on it.
     */
    private static final java.lang.String DESCRIPTOR = "jallatec.xsf.mediacenter.session.IMusicClient";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an jallatec.xsf.mediacenter.session.IMusicClient interface,
     * generating a proxy if needed.
     */
    public static jallatec.xsf.mediacenter.session.IMusicClient asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A Stub in this process is returned directly, so no parcel is built.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof jallatec.xsf.mediacenter.session.IMusicClient))) {
        return ((jallatec.xsf.mediacenter.session.IMusicClient)iin);
      }
      return new jallatec.xsf.mediacenter.session.IMusicClient.Stub.Proxy(obj);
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
        case TRANSACTION_onCommand:
        {
          // Throws on a token mismatch before the code is read.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.onCommand(_arg0);
          reply.writeNoException();
          // The result is written as 1 or 0 after the no-exception marker, and Proxy reads it in
          // that same order.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Codes this interface does not define go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements jallatec.xsf.mediacenter.session.IMusicClient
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
      @Override public boolean onCommand(int code) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(code);
          // transact returns false when the remote did not handle the code. Only then, with a
          // default set, the default's answer is returned.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCommand, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().onCommand(code);
          }
          // Rethrows a remote exception before the result is read.
          _reply.readException();
          // Any nonzero int reads as true.
          _result = (0!=_reply.readInt());
        }
        finally {
          // Runs on every path, including the return from the default.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static jallatec.xsf.mediacenter.session.IMusicClient sDefaultImpl;
    }
    /**
     * The only call code this interface defines.
     */
    static final int TRANSACTION_onCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(jallatec.xsf.mediacenter.session.IMusicClient impl) {
      // Only the first non-null impl is kept. Later calls return false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static jallatec.xsf.mediacenter.session.IMusicClient getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean onCommand(int code) throws android.os.RemoteException;
}
