/*
 * Defines a one-method Binder callback for a voice long-press event, split into the usual Binder
 * pieces: Stub receives calls, Proxy sends them and Default does nothing. A caller turns an
 * IBinder into this interface with asInterface. A Stub in the same process is returned as is;
 * otherwise calls go through Proxy, which marshals them into transactions that the remote Stub's
 * onTransact dispatches.
 */
package com.quanolio.adapter.common.input;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInputListener extends android.os.IInterface {
    static final String DESCRIPTOR = "com.quanolio.adapter.common.input.IInputListener";

    abstract class Stub extends Binder implements IInputListener {
        /**
         * Proxy and onTransact both use this code, so the two sides must agree on it.
         */
        static final int TRANSACTION_onVrLongPressNotification = (Binder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        public static IInputListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IInputListener) {
                return (IInputListener) iin;
            }

            return new IInputListener.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Calls in the user transaction range must start with the DESCRIPTOR token that Proxy
            // writes, and enforceInterface throws if the token does not match.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers the framework's query for the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onVrLongPressNotification: {
                    this.onVrLongPressNotification();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IInputListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onVrLongPressNotification() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags of 0 make the call synchronous, so it blocks until the remote method
                    // returns. readException then rethrows any exception the remote side wrote.
                    mRemote.transact(Stub.TRANSACTION_onVrLongPressNotification, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * A no-op implementation with no binder of its own.
     */
    class Default implements com.quanolio.adapter.common.input.IInputListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onVrLongPressNotification() throws RemoteException {

        }
    }

    /**
     * 按住说话返回监听
     */
    void onVrLongPressNotification() throws RemoteException;
}
