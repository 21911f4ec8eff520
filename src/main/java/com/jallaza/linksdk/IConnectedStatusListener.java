/*
 * Defines a one-method Binder callback that reports a device's connection status, battery level
 * and charging state across processes. A receiver subclasses Stub, and its onTransact unpacks the
 * arguments from the incoming Parcel and calls onConnectStatusChange. A caller wraps a received
 * IBinder with asInterface. That returns the local object in the same process, or else a Proxy
 * that writes the arguments into a Parcel and transacts. Proxy and Stub must agree on the
 * descriptor token, the transaction code and the argument order. A process-wide fallback, which
 * can be set once, is called by Proxy when the remote side reports the call as unhandled.
 */
package com.jallaza.linksdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConnectedStatusListener extends android.os.IInterface {
    /**
     * Default implementation for IConnectedStatusListener.
     */
    public static class Default implements IConnectedStatusListener {
        /**
         * Ignores every event, so it acts as a listener that does nothing.
         */
        @Override
        public void onConnectStatusChange(int brandType, String deviceName, int connectStatus, float batteryPct, boolean isCharging, String mac) throws RemoteException {
        }

        /**
         * Returns null, so this object has no Binder behind it.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements IConnectedStatusListener {
        private static final String DESCRIPTOR = "com.jallaza.linksdk.IConnectedStatusListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface on this binder
            // returns it and asInterface can skip the proxy in-process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Cast an IBinder object into an com.jallaza.linksdk.IConnectedStatusListener interface,
         * generating a proxy if needed.
         */
        public static IConnectedStatusListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns non-null only when the binder lives in this process and was attached with
            // the same descriptor.
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (((iIn != null) && (iIn instanceof IConnectedStatusListener))) {
                return ((IConnectedStatusListener) iIn);
            }
            // Each call builds a new Proxy around the remote binder.
            return new IConnectedStatusListener.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the platform's descriptor query without calling the listener.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onConnectStatusChange: {
                    // Checks the token that Proxy wrote with writeInterfaceToken, and throws
                    // SecurityException if it does not match.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    float _arg3;
                    _arg3 = data.readFloat();
                    boolean _arg4;
                    // The charging flag arrives as an int, and any nonzero value means true.
                    _arg4 = (0 != data.readInt());
                    String _arg5;
                    _arg5 = data.readString();
                    this.onConnectStatusChange(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // Marks success, so the caller's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder's own handler covers the platform's codes and reports any other code
                    // as unhandled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IConnectedStatusListener {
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
            public void onConnectStatusChange(int brandType, String deviceName, int connectStatus, float batteryPct, boolean isCharging, String mac) throws RemoteException {
                // Both Parcels come from a pool and are recycled in finally, even when transact
                // throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(brandType);
                    _data.writeString(deviceName);
                    _data.writeInt(connectStatus);
                    _data.writeFloat(batteryPct);
                    _data.writeInt(((isCharging) ? (1) : (0)));
                    _data.writeString(mac);
                    // Flag 0 makes the call synchronous: it blocks until the receiver's onTransact
                    // returns and fills the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onConnectStatusChange, _data, _reply, 0);
                    // A false result means the remote did not handle the code. The fallback then
                    // gets the same arguments, and readException is skipped.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onConnectStatusChange(brandType, deviceName, connectStatus, batteryPct, isCharging, mac);
                        return;
                    }
                    // Rethrows an exception that the remote wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared by all proxies in the process, and written only through setDefaultImpl.
             */
            public static IConnectedStatusListener sDefaultImpl;
        }

        /**
         * The first code available for interface methods. Stub and Proxy both use this constant.
         */
        static final int TRANSACTION_onConnectStatusChange = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Can be set only once. For example, setDefaultImpl(null) returns false and stores
         * nothing, setDefaultImpl(a) then returns true, and a later setDefaultImpl(b) throws
         * IllegalStateException.
         */
        public static boolean setDefaultImpl(IConnectedStatusListener impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has stored a value.
         */
        public static IConnectedStatusListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * @param brandType     The brand type of device
     * @param deviceName    The name of device
     * @param connectStatus The status of connecting
     * @param batteryPct    The battery percentage
     * @param isCharging    Whether the device is charging
     * @param mac           The mac address of device
     */
    public void onConnectStatusChange(int brandType, String deviceName, int connectStatus, float batteryPct, boolean isCharging, String mac) throws RemoteException;
}
