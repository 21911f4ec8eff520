/*
 * Defines a cross-process callback that delivers an int method, an int id and a String.
 * Stub.asInterface hands back either the local Stub or a Proxy. The Proxy writes the descriptor
 * token, method, id and string into a Parcel and sends transaction 1. Stub.onTransact reads them
 * back in that order before calling onSendData. A default implementation, set at most once per
 * process, takes calls the remote does not handle.
 */
package com.jallaza.linksdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISendDataListener extends IInterface {
    void onSendData(int method, int id, String data) throws RemoteException;

    public static class Default implements ISendDataListener {
        public Default() {
        }

        public void onSendData(int method, int id, String data) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }

    public abstract static class Stub extends Binder implements ISendDataListener {
        private static final String DESCRIPTOR = "com.jallaza.linksdk.ISendDataListener";
        static final int TRANSACTION_onSendData = 1;

        public Stub() {
            this.attachInterface(this, "com.jallaza.linksdk.ISendDataListener");
        }

        /**
         * Null in, null out. A local object implementing the interface is returned as is, and any
         * other binder is wrapped in a Proxy.
         */
        public static ISendDataListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.jallaza.linksdk.ISendDataListener");
                return (ISendDataListener)(iin != null && iin instanceof ISendDataListener ? (ISendDataListener)iin : new ISendDataListener.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("com.jallaza.linksdk.ISendDataListener");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // readString mirrors writeString in the Proxy, so a null string sent by the
                    // caller arrives as null.
                    String _arg2 = data.readString();
                    this.onSendData(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                // IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor string.
                case 1598968902:
                    reply.writeString("com.jallaza.linksdk.ISendDataListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Throws once a default is stored. A null impl returns false and leaves the default unset.
         */
        public static boolean setDefaultImpl(ISendDataListener impl) {
            if (ISendDataListener.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                ISendDataListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ISendDataListener getDefaultImpl() {
            return ISendDataListener.Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements ISendDataListener {
            /**
             * Shared by every Proxy of this interface and written only through
             * Stub.setDefaultImpl.
             */
            public static ISendDataListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.jallaza.linksdk.ISendDataListener";
            }

            public void onSendData(int method, int id, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jallaza.linksdk.ISendDataListener");
                    _data.writeInt(method);
                    _data.writeInt(id);
                    _data.writeString(data);
                    // Blocking call (flags 0). If the remote returns false and a default exists,
                    // the call is handled in this process and the reply is never read.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    if (!_status && ISendDataListener.Stub.getDefaultImpl() != null) {
                        ISendDataListener.Stub.getDefaultImpl().onSendData(method, id, data);
                        return;
                    }

                    // Rethrows, in this process, an exception the remote side wrote in place of
                    // writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
