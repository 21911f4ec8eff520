/*
 * Binder interface through which the app info service pushes connection status and app list
 * changes to a client. Stub is the receiving side: it unpacks each incoming transaction by code
 * and calls the matching method on the implementation. Stub.Proxy is the sending side: it packs
 * the arguments into a Parcel in the same order and calls transact. The connection status call
 * blocks for a reply, while the four list callbacks are sent one-way and return without waiting.
 * _Parcel holds the list and item encoding the sending side writes.
 */
package com.quanolio.adapter.hicar.appinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.quanolio.adapter.common.device.AppItem;

import java.util.List;

/**
 * 该接口用来监听三方App数据变更回调
 */
public interface IAppInfoListener extends IInterface {
    /**
     * Each Proxy call writes this as its interface token, and the receiving Stub checks it with
     * enforceInterface, so both processes must use the same string.
     */
    String DESCRIPTOR = "com.quanolio.adapter.hicar.appinfo.IAppInfoListener";

    /**
     * 监听服务连接状态
     *
     * @param result true：服务已连接，false：连接断开
     */
    void notifyServiceConnectStatus(boolean result) throws RemoteException;

    /**
     * Notify to load all App list
     *  @param appList  The list of App in HiCar
     */
    void onLoadAllAppInfo(String action, List<AppItem> appList) throws RemoteException;

    /**
     * @param appList The list of newly installed App
     */
    void onAppInfoAdd(String action, List<AppItem> appList) throws RemoteException;

    /**
     * @param appList The list of deleted App
     */
    void onAppInfoRemove(String action, List<AppItem> appList) throws RemoteException;

    /**
     * @param appList The list of updated App
     */
    void onAppInfoUpdate(String action, List<AppItem> appList) throws RemoteException;

    /**
     * <p>The default implementation does nothing.</p>
     */
    public static class Default implements IAppInfoListener {
        @Override
        public void notifyServiceConnectStatus(boolean result) throws RemoteException {

        }

        @Override
        public void onLoadAllAppInfo(String action, List<AppItem> appList) throws RemoteException {

        }

        @Override
        public void onAppInfoAdd(String action, List<AppItem> appList) throws RemoteException {

        }

        @Override
        public void onAppInfoRemove(String action, List<AppItem> appList) throws RemoteException {

        }

        @Override
        public void onAppInfoUpdate(String action, List<AppItem> appList) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            // Because asBinder returns null, writing this object into a parcel as an interface
            // sends no binder.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IAppInfoListener {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION that Proxy and Stub both read from here,
         * so both ends of a connection must agree on this order.
         */
        static final int TRANSACTION_notifyServiceConnectStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onLoadAllAppInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onAppInfoAdd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onAppInfoRemove = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onAppInfoUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface returns the object itself instead of a Proxy when caller and
            // implementation share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.quanolio.adapter.hicar.appinfo.IAppInfoListener interface,
         * generating a proxy if needed.
         */
        public static IAppInfoListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to
            // the object without parceling; otherwise each call goes through Proxy and transact.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAppInfoListener))) {
                return ((IAppInfoListener) iin);
            }
            return new com.quanolio.adapter.hicar.appinfo.IAppInfoListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only codes in the call range carry the interface token. INTERFACE_TRANSACTION lies
            // outside it, so it is answered with the descriptor and no token check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_notifyServiceConnectStatus: {
                    boolean _arg0;
                    // Any nonzero int reads as true, matching the 1 or 0 that Proxy writes.
                    _arg0 = (0 != data.readInt());
                    this.notifyServiceConnectStatus(_arg0);
                    // Marks the reply as error-free, so the blocking caller's readException
                    // returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLoadAllAppInfo: {
                    // Fields are read in the order Proxy writes them, action first, then the list.
                    // createTypedArrayList expects the count-then-marked-items layout of
                    // _Parcel.writeTypedList and yields null for a count of -1. Nothing is written
                    // to reply because these calls are one-way.
                    String _arg0 = data.readString();
                    java.util.List<AppItem> _arg1;
                    _arg1 = data.createTypedArrayList(com.quanolio.adapter.common.device.AppItem.CREATOR);
                    this.onLoadAllAppInfo(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onAppInfoAdd: {
                    String _arg0 = data.readString();
                    java.util.List<AppItem> _arg1;
                    _arg1 = data.createTypedArrayList(com.quanolio.adapter.common.device.AppItem.CREATOR);
                    this.onAppInfoAdd(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onAppInfoRemove: {
                    String _arg0 = data.readString();
                    java.util.List<AppItem> _arg1;
                    _arg1 = data.createTypedArrayList(com.quanolio.adapter.common.device.AppItem.CREATOR);
                    this.onAppInfoRemove(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onAppInfoUpdate: {
                    String _arg0 = data.readString();
                    java.util.List<AppItem> _arg1;
                    _arg1 = data.createTypedArrayList(com.quanolio.adapter.common.device.AppItem.CREATOR);
                    this.onAppInfoUpdate(_arg0, _arg1);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IAppInfoListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void notifyServiceConnectStatus(boolean result) throws RemoteException {
                // This is the only two-way call in this interface. transact blocks until the
                // receiver replies, and readException rethrows an error the receiver reported.
                // Both parcels are recycled in finally, so they return to the pool even when
                // transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((result) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_notifyServiceConnectStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLoadAllAppInfo(String action, List<AppItem> appList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(action);
                    // Flag 0 writes the items as plain arguments, not as a return value.
                    _Parcel.writeTypedList(_data, appList, 0);
                    // FLAG_ONEWAY with a null reply makes transact return once the data is sent,
                    // without waiting for the listener to run, so failures inside the listener do
                    // not reach the sender.
                    this.mRemote.transact(TRANSACTION_onLoadAllAppInfo, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onAppInfoAdd(String action, List<AppItem> appList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(action);
                    _Parcel.writeTypedList(_data, appList, 0);
                    this.mRemote.transact(TRANSACTION_onAppInfoAdd, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onAppInfoRemove(String action, List<AppItem> appList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(action);
                    _Parcel.writeTypedList(_data, appList, 0);
                    this.mRemote.transact(TRANSACTION_onAppInfoRemove, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onAppInfoUpdate(String action, List<AppItem> appList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(action);
                    _Parcel.writeTypedList(_data, appList, 0);
                    this.mRemote.transact(TRANSACTION_onAppInfoUpdate, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Encodes lists the way Parcel.createTypedArrayList reads them. A null list is written as -1;
     * otherwise the count comes first, then each item as 1 plus its fields, or 0 alone for a null
     * item. Example: a list holding one item and then a null writes 2, 1, the item's fields, 0.
     */
    public static class _Parcel {

        private static <T extends android.os.Parcelable> void writeTypedObject(
                Parcel p, T parcelable, int parcelableFlags) {
            if (parcelable != null) {
                p.writeInt(1);
                parcelable.writeToParcel(p, parcelableFlags);
            } else {
                p.writeInt(0);
            }
        }

        private static <T extends android.os.Parcelable> void writeTypedList(
                Parcel p,
                List<T> value, int parcelableFlags) {
            if (value == null) {
                p.writeInt(-1);
            } else {
                int n = value.size();
                p.writeInt(n);
                for (int i = 0; i < n; i++) {
                    writeTypedObject(p, value.get(i), parcelableFlags);
                }
            }
        }

        /**
         * Reverses writeTypedObject: a 0 marker yields null without reading further, and any other
         * marker is followed by the item's fields.
         */
        private static <T> T readTypedObject(
                Parcel p, Parcelable.Creator<T> c) {
            if (p.readInt() != 0) {
                return c.createFromParcel(p);
            } else {
                return null;
            }
        }
    }
}
