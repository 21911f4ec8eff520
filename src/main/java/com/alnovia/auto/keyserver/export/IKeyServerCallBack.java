/*
 * Defines a one-method binder contract that delivers an EventResponse to a client. The Proxy side
 * packs a call into a Parcel and sends it. The Stub side unpacks it in onTransact and calls the
 * subclass's onEvent. Both sides must agree on DESCRIPTOR, on TRANSACTION_onEvent and on writing a
 * presence int before the optional EventResponse. asInterface returns the local Stub when the
 * binder lives in the same process and a Proxy otherwise. A fallback stored in Proxy.sDefaultImpl
 * is used only when the remote transact returns false.
 */
package com.alnovia.auto.keyserver.export;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alnovia.auto.keyserver.export.model.EventResponse;

public interface IKeyServerCallBack extends IInterface {
    void onEvent(EventResponse response) throws RemoteException;

    

    /** Default implementation for IKeyServerCallBack. */
    public static class Default implements IKeyServerCallBack {
        

        @Override
        public void onEvent(EventResponse response) throws RemoteException {
            
        }


        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IKeyServerCallBack {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query, so a caller can learn which interface
                // this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onEvent: {
                    // Checks the interface token that Proxy.writeInterfaceToken put first. A
                    // mismatched token throws here instead of letting the rest be read with the
                    // wrong layout.
                    data.enforceInterface(DESCRIPTOR);
                    final EventResponse _arg;
                    // A leading 0 means the sender passed null, and any other value means an
                    // EventResponse follows. This matches the 1 or 0 that Proxy.onEvent writes.
                    if ((0 != data.readInt())) {
                        _arg = EventResponse.CREATOR.createFromParcel(data);
                    } else {
                        _arg = null;
                    }
                    onEvent(_arg);
                    // Marks the reply as successful, so the caller's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it and
            // asInterface can return it directly within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.alnovia.auto.keyserver.export.IKeyServerCallBack interface, generating a proxy if needed.
         */
        public static IKeyServerCallBack asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process this returns the Stub itself, so calls skip parceling entirely.
            // For a remote binder it returns null and a Proxy wraps the binder instead.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IKeyServerCallBack))) {
                return ((IKeyServerCallBack) iin);
            }
            return new Proxy(obj);
        }

        /**
         * Stores impl as the fallback Proxy uses when transact returns false. Once a fallback is
         * stored, any later call throws. Passing null stores nothing and returns false, so a later
         * call can still succeed.
         */
        public static boolean setDefaultImpl(IKeyServerCallBack impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /** Check if a default implementation is set for IKeyServerCallBack. */
        public static IKeyServerCallBack getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /** Proxy implementation of IKeyServerCallBack. */
        private static class Proxy implements IKeyServerCallBack {
            public static IKeyServerCallBack sDefaultImpl;

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            private Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }
            private android.os.IBinder mRemote;

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onEvent(EventResponse response) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((response != null)) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags of 0 make this a two-way call that waits for the reply.
                    final boolean _status = mRemote.transact(TRANSACTION_onEvent, _data, _reply, 0);
                    // When transact returns false and a fallback is set, the call goes to the
                    // fallback locally and readException is skipped.
                    if (!_status && IKeyServerCallBack.Stub.getDefaultImpl() != null) {
                        IKeyServerCallBack.Stub.getDefaultImpl().onEvent(response);
                        return;
                    }
                    // Rethrows any exception the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Call codes start at FIRST_CALL_TRANSACTION, and the sender and receiver must use the
         * same value.
         */
        static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 0);

        private static final String DESCRIPTOR = "com.alnovia.auto.keyserver.export.IKeyServerCallBack";
    }
}
