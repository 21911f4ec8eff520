/*
 * Defines the binder contract a client uses to register and unregister a key event listener. Each
 * call carries an optional EventConfigBean and an IKeyServerCallBack binder that the service can
 * call back through. Proxy writes the interface token, a presence int, the bean and the callback
 * binder into a Parcel, then sends it under a per-method transaction code. Stub.onTransact reads
 * these back in the same order and calls the subclass method. asInterface picks the local Stub in
 * the same process and a Proxy otherwise. A fallback stored by setDefaultImpl serves calls whose
 * transact returns false.
 */
package com.alnovia.auto.keyserver.export;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alnovia.auto.keyserver.export.model.EventConfigBean;

public interface IKeyServerInterface extends IInterface {

    /**
     * 注册
     * @param bean
     * @param callBack
     */
    void registerKnobKeyEvent(EventConfigBean bean, IKeyServerCallBack callBack) throws RemoteException;

    /**
     * 反注册
     * @param bean
     * @param callBack
     */
    void unRegisterKnobKeyEvent(EventConfigBean bean, IKeyServerCallBack callBack) throws RemoteException;


    /** Default implementation for IKeyServerInterface. */
    public static class Default implements IKeyServerInterface {

        @Override
        public void registerKnobKeyEvent(EventConfigBean bean, IKeyServerCallBack callBack) throws RemoteException {
        }

        @Override
        public void unRegisterKnobKeyEvent(EventConfigBean bean, IKeyServerCallBack callBack) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IKeyServerInterface {

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Replies with DESCRIPTOR, so a caller can confirm which interface this binder
                // implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerKnobKeyEvent: {
                    // Rejects a parcel whose leading token is not DESCRIPTOR before any argument
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    final EventConfigBean _arg0;
                    // A presence int of 0 stands for a null bean, matching the 0 that Proxy writes
                    // when bean is null. Any other value means a parcelled bean follows.
                    if ((0 != data.readInt())) {
                        _arg0 = EventConfigBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    final IKeyServerCallBack _arg1;
                    // The callback arrives as a raw binder and is wrapped back into an
                    // IKeyServerCallBack, which is a Proxy when it lives in another process. A
                    // null binder yields a null callback.
                    _arg1 = IKeyServerCallBack.Stub.asInterface(data.readStrongBinder());
                    this.registerKnobKeyEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Uses the same layout as registration: token, presence int, optional bean, then
                // the callback binder.
                case TRANSACTION_unRegisterKnobKeyEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    final EventConfigBean _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = EventConfigBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    final IKeyServerCallBack _arg1;
                    _arg1 = IKeyServerCallBack.Stub.asInterface(data.readStrongBinder());
                    this.unRegisterKnobKeyEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not handled here go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Attaching under DESCRIPTOR lets asInterface hand back this object without a Proxy
            // when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into IKeyServerInterface interface, generating a proxy if needed.
         */
        public static IKeyServerInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null local interface means the binder belongs to this process, so calls go
            // straight to it with no parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IKeyServerInterface))) {
                return ((IKeyServerInterface) iin);
            }
            return new Proxy(obj);
        }

        /**
         * Sets the process-wide fallback that both proxy methods use when transact returns false.
         * A second call throws once a fallback is stored. Null is not stored and yields false.
         */
        public static boolean setDefaultImpl(IKeyServerInterface impl) {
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

        /** Check if a default implementation is set for IKeyServerInterface. */
        public static IKeyServerInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Proxy implementation of IKeyServerInterface. */
        private static class Proxy implements IKeyServerInterface {
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerKnobKeyEvent(EventConfigBean bean, com.alnovia.auto.keyserver.export.IKeyServerCallBack callBack) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The presence int must come before the bean, because Stub reads it first to
                    // decide whether to build an EventConfigBean.
                    if ((bean != null)) {
                        _data.writeInt(1);
                        bean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Only the callback's binder crosses the process boundary. Passing the same
                    // callback object to register and unregister therefore sends the same binder
                    // each time.
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    // Flags of 0 make the call two-way, so it blocks until the service replies.
                    final boolean _status = mRemote.transact(TRANSACTION_registerKnobKeyEvent, _data, _reply, 0);
                    // When transact returns false and a fallback is set, the call is handed to the
                    // fallback and readException is skipped.
                    if (!_status && IKeyServerInterface.Stub.getDefaultImpl() != null) {
                        IKeyServerInterface.Stub.getDefaultImpl().registerKnobKeyEvent(bean, callBack);
                        return;
                    }
                    // Rethrows any exception the service wrote into the reply.
                    _reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unRegisterKnobKeyEvent(EventConfigBean bean, com.alnovia.auto.keyserver.export.IKeyServerCallBack callBack) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((bean != null)) {
                        _data.writeInt(1);
                        bean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    // Sends the same parcel layout as registration under the unregister code.
                    final boolean _status = mRemote.transact(TRANSACTION_unRegisterKnobKeyEvent, _data, _reply, 0);
                    if (!_status && IKeyServerInterface.Stub.getDefaultImpl() != null) {
                        IKeyServerInterface.Stub.getDefaultImpl().unRegisterKnobKeyEvent(bean, callBack);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            /**
             * Shared fallback for all Proxy instances, written only through Stub.setDefaultImpl.
             */
            public static IKeyServerInterface sDefaultImpl;
        }

        /**
         * Register is FIRST_CALL_TRANSACTION + 0 and unregister is + 1. Proxy and Stub must use
         * the same value for each.
         */
        static final int TRANSACTION_registerKnobKeyEvent = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unRegisterKnobKeyEvent = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * Written as the interface token by Proxy and checked by Stub, so both ends must hold the
         * same string.
         */
        private static final String DESCRIPTOR = "com.alnovia.auto.keyserver.export.IKeyServerInterface";
    }
}
