/*
 * Passes an HPA voice-prompt integer from one process to another through a binder. The sending
 * side obtains an implementation from Stub.asInterface, which returns the local Stub for an
 * in-process binder or a Proxy for a remote one. The Proxy writes the descriptor token and the
 * prompt into a Parcel and blocks in transact. The receiving Stub.onTransact checks the token,
 * reads the prompt and calls onHpaVoicePrompt on its subclass. A default implementation registered
 * once with setDefaultImpl is used only when the receiver reports the code as unhandled.
 */
package com.jallaza.sdk.apa.aidl;
/** Told of the HPA's voice prompts. */
public interface IHpaVoicePromptListener extends android.os.IInterface
{
  /** Default implementation for IHpaVoicePromptListener. */
  public static class Default implements com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener
  {
    @Override public void onHpaVoicePrompt(int hpaVoicePrompt) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener
  {
    private static final java.lang.String DESCRIPTOR = "com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener interface,
     * generating a proxy if needed.
     */
    public static com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Returns the Stub itself for a binder created in this process, letting prompts bypass
      // marshalling entirely.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener))) {
        return ((com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener)iin);
      }
      return new com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener.Stub.Proxy(obj);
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
        case TRANSACTION_onHpaVoicePrompt:
        {
          // Checks the token the Proxy wrote first; a parcel built for another interface fails
          // here with SecurityException.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onHpaVoicePrompt(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener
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
      @Override public void onHpaVoicePrompt(int hpaVoicePrompt) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(hpaVoicePrompt);
          // The prompt travels as a plain int with no range check on either side, so any value the
          // sender passes reaches onHpaVoicePrompt.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onHpaVoicePrompt, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onHpaVoicePrompt(hpaVoicePrompt);
            return;
          }
          // Rethrows locally an exception the receiver wrote into the reply; after
          // writeNoException this reads nothing and returns.
          _reply.readException();
        }
        finally {
          // Runs on every exit so both pooled parcels are released even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener sDefaultImpl;
    }
    /**
     * Has the same value, FIRST_CALL_TRANSACTION, as the other single-method interfaces here; the
     * descriptor check, not the code, tells them apart.
     */
    static final int TRANSACTION_onHpaVoicePrompt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onHpaVoicePrompt(int hpaVoicePrompt) throws android.os.RemoteException;
}
