/*
 * Defines the binder contract for the connection service and implements both ends by hand, in the
 * standard Binder stub and proxy pattern. A client turns the service's IBinder into this interface
 * with Stub.asInterface and gets the in-process Stub or a Proxy. Each Proxy method writes the
 * interface token and its arguments into a Parcel, transacts with a fixed code, then reads back
 * any exception and the result. On the service side, Stub.onTransact matches the code, checks the
 * token, reads the arguments in the same order and calls the abstract method. _Parcel encodes
 * nullable Parcelables behind a 0 or 1 flag, and Default supplies inert implementations.
 */
package com.quanolio.adapter.carlink.connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import com.quanolio.adapter.common.device.RemoteDevice;

/**
 * 用于车机和手机之间进行通信连接,以及扫描和连接过程控制操作
 */
public interface IConnectionManager extends IInterface {
    /**
     * Interface token that every Proxy call writes and onTransact checks; both ends must use the
     * same string, or enforceInterface throws SecurityException.
     */
    public static final String DESCRIPTOR = "com.quanolio.adapter.carlink.connection.IConnectionManager";

    /**
     * 注册Session监听器
     */
    public void registerSessionListener(ISessionListener listener) throws RemoteException;
    /**
     * 注册Control监听器
     */
    public void registerControlListener(IControlListener listener) throws RemoteException;
    /**
     * 查询网联功能是否已经连接
     */
    public boolean isCarlinkConnected() throws RemoteException;
    /**
     * 请求处理连接过程
     */
    public void responseCarlinkConnect(RemoteDevice device, boolean allow) throws RemoteException;
    /**
     * 请求切换网联Surface到前台
     * @param displayId				传递用于显示网联的DisplayId
     */
    public void requestCarlinkForeground(String packageName, int displayId) throws RemoteException;
    /**
     * 开始扫描设备
     */
    public void startScan(String deviceType) throws RemoteException;
    /**
     * 停止扫描设备
     */
    public void stopScan() throws RemoteException;
    /**
     * 获取应用列表
     */
    public ParcelFileDescriptor getAppList() throws RemoteException;
    /**
     * 点击应用进行启动
     */
    public void clickApp(int index) throws RemoteException;

    /**
     * Service-side base class: a subclass implements the nine interface methods, and onTransact
     * turns incoming transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements IConnectionManager {
        /**
         * Call codes shared by Stub and Proxy. They start at 1, which equals
         * FIRST_CALL_TRANSACTION, so renumbering them breaks clients that still send the old
         * codes.
         */
        static final int TRANSACTION_registerSessionListener = 1;
        static final int TRANSACTION_registerControlListener = 2;
        static final int TRANSACTION_isCarlinkConnected = 3;
        static final int TRANSACTION_responseCarlinkConnect = 4;
        static final int TRANSACTION_requestCarlinkForeground = 5;
        static final int TRANSACTION_startScan = 6;
        static final int TRANSACTION_stopScan = 7;
        static final int TRANSACTION_getAppList = 8;
        static final int TRANSACTION_clickApp = 9;

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.quanolio.adapter.carlink.connection.IConnectionManager interface,
         * generating a proxy if needed.
         */
        public static IConnectionManager asInterface(IBinder obj) {
            // A null binder, for example from a lost connection, gives null instead of a Proxy.
            if ((obj == null)) {
                return null;
            }
            // In the same process the binder is the Stub itself, so calls run directly without
            // parceling; otherwise the binder is wrapped in a new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IConnectionManager))) {
                return ((IConnectionManager) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads arguments in exactly the order Proxy writes them, so a change to one side's order
         * must be made on the other side too.
         */
        @Override
        public boolean onTransact(
                int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // The framework's descriptor query, answered without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerSessionListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder gives a null listener, which is still passed to the
                    // implementation.
                    ISessionListener listener = ISessionListener.Stub.asInterface(data.readStrongBinder());
                    this.registerSessionListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerControlListener: {
                    data.enforceInterface(DESCRIPTOR);
                    IControlListener listener = IControlListener.Stub.asInterface(data.readStrongBinder());
                    this.registerControlListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isCarlinkConnected: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isCarlinkConnected();
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0, and the Proxy reads any non-zero value as
                    // true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_responseCarlinkConnect: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the presence flag written by _Parcel.writeTypedObject; a 0 flag gives
                    // a null device.
                    RemoteDevice device = _Parcel.readTypedObject(data, RemoteDevice.CREATOR);
                    boolean allow = (0 != data.readInt());
                    this.responseCarlinkConnect(device, allow);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestCarlinkForeground: {
                    data.enforceInterface(DESCRIPTOR);
                    String pkgName = data.readString();
                    int displayId = data.readInt();
                    this.requestCarlinkForeground(pkgName, displayId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startScan: {
                    data.enforceInterface(DESCRIPTOR);
                    String mac = data.readString();
                    this.startScan(mac);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopScan: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopScan();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAppList: {
                    data.enforceInterface(DESCRIPTOR);
                    ParcelFileDescriptor _result = this.getAppList();
                    reply.writeNoException();
                    // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which lets the ParcelFileDescriptor
                    // close its local descriptor once it has been written to the reply.
                    _Parcel.writeTypedObject(reply, _result, 1);
                    return true;
                }
                case TRANSACTION_clickApp: {
                    data.enforceInterface(DESCRIPTOR);
                    int position = data.readInt();
                    this.clickApp(position);
                    reply.writeNoException();
                    return true;
                }

                default:
                    // Unknown call codes still have their interface token checked
                    if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                        data.enforceInterface(DESCRIPTOR);
                    }
                    break;
            }
            // Leaves every code not matched above to Binder, which handles its built-in codes and
            // reports the rest as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation for a remote service. Each method runs the same sequence:
         * obtain two Parcels, write the token and arguments, transact, read the exception and
         * result, and recycle.
         */
        private static class Proxy implements IConnectionManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of the interface; returns the same token the Stub checks.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerSessionListener(ISessionListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the listener's binder, or null for a null listener, so the service
                    // can call back into this process.
                    _data.writeStrongInterface(listener);
                    // Flags 0 makes this a two-way call: the caller blocks until the service
                    // returns or the transaction fails.
                    mRemote.transact(Stub.TRANSACTION_registerSessionListener, _data, _reply, 0);
                    // Rethrows on this side an exception the service wrote with writeException;
                    // after writeNoException it returns normally.
                    _reply.readException();
                } finally {
                    // Recycled in finally, so the pooled Parcels go back even when transact throws
                    // RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerControlListener(IControlListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_registerControlListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isCarlinkConnected() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isCarlinkConnected, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int becomes true, matching the 1 or 0 that onTransact writes.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void responseCarlinkConnect(RemoteDevice device, boolean allow) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written with flag 0, because the device is an argument and not a return
                    // value.
                    _Parcel.writeTypedObject(_data, device, 0);
                    _data.writeInt(((allow) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_responseCarlinkConnect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestCarlinkForeground(String packageName, int displayId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(displayId);
                    mRemote.transact(Stub.TRANSACTION_requestCarlinkForeground, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startScan(String mac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mac);
                    mRemote.transact(Stub.TRANSACTION_startScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopScan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ParcelFileDescriptor getAppList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ParcelFileDescriptor _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAppList, _data, _reply, 0);
                    _reply.readException();
                    // The caller owns the returned descriptor and must close it;
                    // CarlinkConnectionProxy does this through an AutoCloseInputStream.
                    _result = _Parcel.readTypedObject(_reply, ParcelFileDescriptor.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void clickApp(int position) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Read back with readInt at the same position in onTransact.
                    _data.writeInt(position);
                    mRemote.transact(Stub.TRANSACTION_clickApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Helpers for nullable Parcelables; both ends must agree on the leading int flag.
     */
    static class _Parcel {
        private static <T> T readTypedObject(
                Parcel parcel, Parcelable.Creator<T> c) {
            // Any non-zero flag counts as present, although writeTypedObject only ever writes 1.
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        private static <T extends Parcelable> void writeTypedObject(
                Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Inert implementation: void methods do nothing, isCarlinkConnected returns false, and
     * getAppList and asBinder return null. asInterface never returns it.
     */
    public static class Default implements IConnectionManager {
        @Override
        public void registerSessionListener(ISessionListener listener) throws RemoteException {

        }

        @Override
        public void registerControlListener(IControlListener listener) throws RemoteException {

        }

        @Override
        public boolean isCarlinkConnected() throws RemoteException {
            return false;
        }

        @Override
        public void responseCarlinkConnect(RemoteDevice device, boolean allow) throws RemoteException {

        }

        @Override
        public void requestCarlinkForeground(String pkgName, int displayId) throws RemoteException {

        }

        @Override
        public void startScan(String mac) throws RemoteException {

        }

        @Override
        public void stopScan() throws RemoteException {

        }

        @Override
        public ParcelFileDescriptor getAppList() throws RemoteException {
            return null;
        }

        @Override
        public void clickApp(int position) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
