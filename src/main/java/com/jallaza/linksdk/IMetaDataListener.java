/*
 * Defines a cross-process callback that carries an int method, an int id and an optional file
 * descriptor. Stub.asInterface returns either the Stub itself, when it lives in this process, or a
 * Proxy. The Proxy writes the arguments into a Parcel and sends transaction 1. Stub.onTransact
 * reads the same fields back and calls the subclass's onMetaDataChange. The Proxy's write order
 * and onTransact's read order must stay identical. A process-wide default implementation, set at
 * most once, takes calls the remote side reports as unhandled.
 */
package com.jallaza.linksdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IMetaDataListener extends IInterface {
    void onMetaDataChange(int method, int id, ParcelFileDescriptor fd) throws RemoteException;

    /**
     * No-op implementation whose asBinder returns null, so it is not backed by any Binder.
     */
    public static class Default implements IMetaDataListener {
        public Default() {
        }

        public void onMetaDataChange(int method, int id, ParcelFileDescriptor fd) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }

    public abstract static class Stub extends Binder implements IMetaDataListener {
        private static final String DESCRIPTOR = "com.jallaza.linksdk.IMetaDataListener";
        static final int TRANSACTION_onMetaDataChange = 1;

        public Stub() {
            this.attachInterface(this, "com.jallaza.linksdk.IMetaDataListener");
        }

        /**
         * Returns null for null input. Returns the local object directly when it answers to this
         * descriptor and implements the interface. Otherwise it wraps the binder in a Proxy, so
         * calls go through transact.
         */
        public static IMetaDataListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.jallaza.linksdk.IMetaDataListener");
                return (IMetaDataListener)(iin != null && iin instanceof IMetaDataListener ? (IMetaDataListener)iin : new IMetaDataListener.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("com.jallaza.linksdk.IMetaDataListener");
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    ParcelFileDescriptor _arg2;
                    // A leading int flags whether a descriptor follows: 0 means null, and any
                    // other value means the parcelled descriptor comes next. This matches the
                    // Proxy writing 1 or 0.
                    if (0 != data.readInt()) {
                        _arg2 = (ParcelFileDescriptor)android.os.ParcelFileDescriptor.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }

                    this.onMetaDataChange(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                // IBinder.INTERFACE_TRANSACTION: answers a descriptor query with this interface's
                // name.
                case 1598968902:
                    reply.writeString("com.jallaza.linksdk.IMetaDataListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Stores impl in Proxy.sDefaultImpl. Once a default is stored, any further call throws. A
         * null impl returns false and stores nothing.
         */
        public static boolean setDefaultImpl(IMetaDataListener impl) {
            if (IMetaDataListener.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                IMetaDataListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IMetaDataListener getDefaultImpl() {
            return IMetaDataListener.Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements IMetaDataListener {
            public static IMetaDataListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.jallaza.linksdk.IMetaDataListener";
            }

            public void onMetaDataChange(int method, int id, ParcelFileDescriptor fd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.jallaza.linksdk.IMetaDataListener");
                    _data.writeInt(method);
                    _data.writeInt(id);
                    if (fd != null) {
                        _data.writeInt(1);
                        fd.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 makes this a blocking two-way call. A false status means the remote
                    // did not handle code 1, and the default implementation, if one is set, then
                    // gets the call in this process.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    if (!_status && IMetaDataListener.Stub.getDefaultImpl() != null) {
                        IMetaDataListener.Stub.getDefaultImpl().onMetaDataChange(method, id, fd);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
