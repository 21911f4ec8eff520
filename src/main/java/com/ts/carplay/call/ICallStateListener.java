/*
 * Defines a binder callback that receives CallStateInfo updates, with a Stub for the receiving
 * side and a Proxy for the sending side. asInterface returns the local object when the binder
 * lives in this process and wraps it in a Proxy otherwise. The Proxy writes the interface token, a
 * 1 or 0 presence marker and the parcelled info, then calls transact. Stub.onTransact checks the
 * token, reads the same layout and calls onCallStateInfoChanged.
 */
package com.ts.carplay.call;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallStateListener extends IInterface {

    void onCallStateInfoChanged(CallStateInfo callStateInfo) throws RemoteException;

    abstract class Stub extends Binder implements ICallStateListener {

        private static final String DESCRIPTOR = "com.ts.carplay.call.ICallStateListener";

        /**
         * Both sides must use this code, which is the first user transaction code.
         */
        static final int TRANSACTION_onCallStateInfoChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);


        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface finds it
            // within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Cast an IBinder object into an com.ts.carplay.call.ICallStateListener interface,
         * generating a proxy if needed.
         */
        public static ICallStateListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICallStateListener))) {
                return ((ICallStateListener) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a request for the interface name with the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onCallStateInfoChanged: {
                    // Throws SecurityException if the caller wrote a different interface token.
                    data.enforceInterface(DESCRIPTOR);
                    CallStateInfo _arg0;
                    // 0 marks a null info, matching the Proxy's presence marker.
                    if ((0 != data.readInt())) {
                        _arg0 = CallStateInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    ICallStateListener.Stub.this.onCallStateInfoChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes are left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ICallStateListener {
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
            public void onCallStateInfoChanged(CallStateInfo callStateInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((callStateInfo != null)) {
                        _data.writeInt(1);
                        callStateInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a two-way call that waits for the reply. transact returns
                    // false when the other side doesn't handle the code, and then the default
                    // implementation, if one is set, receives the call instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCallStateInfoChanged, _data, _reply, 0);
                    if (!_status && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onCallStateInfoChanged(callStateInfo);
                        return;
                    }
                    // Rethrows any exception the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static ICallStateListener sDefaultImpl;
        }


        /**
         * Once a default is stored, any further call throws; before that, a null impl returns
         * false and stores nothing.
         */
        public static boolean setDefaultImpl(ICallStateListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ICallStateListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

    }

    // Default implementation for ICallStateListener.
    class Default implements ICallStateListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onCallStateInfoChanged(CallStateInfo info) throws RemoteException {
        }
    }

}
