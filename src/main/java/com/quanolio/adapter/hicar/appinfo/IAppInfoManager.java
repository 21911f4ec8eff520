/*
 * Binder interface a client uses to reach the app info service: it registers a listener for change
 * callbacks, fetches the current app list, and asks the service to open an app by package name.
 * Proxy packs each call into a Parcel and blocks on transact until the reply arrives. Stub unpacks
 * it by transaction code, runs the implementation and writes the reply. All three calls are
 * two-way, and the list travels in the _Parcel encoding that createTypedArrayList reads back.
 */
package com.quanolio.adapter.hicar.appinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.quanolio.adapter.common.device.AppItem;

import java.util.List;

public interface IAppInfoManager extends IInterface {
    String DESCRIPTOR = "com.quanolio.adapter.hicar.appinfo.IAppInfoManager";

    void registerAppInfoListener(IAppInfoListener listener) throws android.os.RemoteException;

    List<AppItem> getHiCarAppList() throws android.os.RemoteException;

    void openApp(String packageName) throws android.os.RemoteException;


    /**
     * <p>The default implementation does nothing.</p>
     */
    public static class Default implements IAppInfoManager {
        public void registerAppInfoListener(IAppInfoListener listener) throws android.os.RemoteException {
        }

        public List<AppItem> getHiCarAppList() throws android.os.RemoteException {
            return null;
        }

        public void openApp(String packageName) throws android.os.RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IAppInfoManager {
        /**
         * Codes follow declaration order after FIRST_CALL_TRANSACTION and are shared by Proxy and
         * Stub, so both sides must agree on this numbering.
         */
        static final int TRANSACTION_registerAppInfoListener = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getHiCarAppList = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_openApp = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAppInfoManager interface,
         * generating a proxy if needed.
         */
        public static IAppInfoManager asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns the object itself when it was registered in this process under DESCRIPTOR,
            // which skips parceling; otherwise it returns a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAppInfoManager))) {
                return ((IAppInfoManager) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerAppInfoListener: {
                    IAppInfoListener _arg0;
                    // The binder is wrapped back into a listener. That is a Proxy when the
                    // listener lives in another process, or the original object when it is local;
                    // a null binder gives a null listener.
                    _arg0 = IAppInfoListener.Stub.asInterface(data.readStrongBinder());
                    this.registerAppInfoListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHiCarAppList: {
                    // The method runs first, and writeNoException comes before the list, matching
                    // the Proxy, which calls readException before createTypedArrayList.
                    List<AppItem> _result = this.getHiCarAppList();
                    reply.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the items as a
                    // return value. A null result is sent as count -1 and reaches the caller as
                    // null.
                    _Parcel.writeTypedList(reply, _result, 1);
                    return true;
                }
                case TRANSACTION_openApp: {
                    String name = data.readString();
                    this.openApp(name);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IAppInfoManager {

            private IBinder mRemote;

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
            public void registerAppInfoListener(IAppInfoListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the listener's binder so the service can call back into this process;
                    // a null listener writes a null binder.
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_registerAppInfoListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _data.recycle();
                }
            }

            @Override
            public List<AppItem> getHiCarAppList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHiCarAppList, _data, _reply, 0);
                    _reply.readException();
                    // The list is built from the reply before the finally block recycles it, so
                    // the returned list stays valid for the caller.
                    return _reply.createTypedArrayList(AppItem.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void openApp(String name) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    // Blocks until the service has handled the request, even though only the
                    // exception status comes back.
                    mRemote.transact(Stub.TRANSACTION_openApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Same list encoding as IAppInfoListener._Parcel; here it writes the getHiCarAppList reply.
     */
    public static class _Parcel {
        private static <T extends android.os.Parcelable> void writeTypedObject(
                Parcel p,
                T parcelable, int parcelableFlags) {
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
         * Reads one marker int; 0 means a null item and nothing more is read.
         */
        private static <T> T readTypedObject(
                Parcel p,
                Parcelable.Creator<T> c) {
            if (p.readInt() != 0) {
                return c.createFromParcel(p);
            } else {
                return null;
            }
        }
    }
}
