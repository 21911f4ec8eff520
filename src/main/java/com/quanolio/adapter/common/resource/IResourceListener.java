/*
 * Defines a cross-process listener for connection, foreground, media, phone, voice, navigation,
 * call, message and battery events, plus one permission query that returns an int. A caller gets
 * an IResourceListener from Stub.asInterface, which returns the local object when the binder lives
 * in the same process and otherwise wraps it in Proxy. Each Proxy method writes the interface
 * token and its arguments into a Parcel and sends a transaction code. On the receiving side,
 * Stub.onTransact checks the token, reads the arguments in the same order and calls the
 * implementation. Default supplies no-op bodies.
 */
package com.quanolio.adapter.common.resource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResourceListener extends IInterface {
    /**
     * Every Proxy call writes this token and onTransact checks it. Both processes must use the
     * identical string, or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.quanolio.adapter.common.resource.IResourceListener";

    /**
     * Receiving side. An implementation extends Stub, and the Binder framework hands incoming
     * transactions to onTransact, which unpacks the arguments and calls the abstract methods.
     */
    public abstract class Stub extends Binder implements IResourceListener {
        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, one per method. Proxy sends
         * the same constant that onTransact switches on, so renumbering or inserting a code breaks
         * calls between builds that disagree; for example notifyMessageShow is offset 12, between
         * onCallMuteUpdate at 11 and notifyLowBatteryWarning at 13.
         */
        static final int TRANSACTION_notifyServiceConnectStatus = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_onForegroundStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onMediaActive = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onPhoneActive = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onVoiceActive = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onNaviActive = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onNaviFocusActive = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onNavigationStateUpdate = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onCallStateChange = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onCallDurationChange = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onCallIdentifierChange = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_onCallMuteUpdate = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_notifyMessageShow = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_notifyLowBatteryWarning = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_requestPermission = (IBinder.FIRST_CALL_TRANSACTION + 14);

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it, so callers in the same process skip the Parcel round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into the interface. A null binder yields null, and a binder whose
         * local interface matches is cast and returned directly. Any other binder, such as one
         * from another process, is wrapped in a Proxy.
         */
        public static IResourceListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof IResourceListener) {
                    return (IResourceListener) iin;
                } else {
                    // A new Proxy is built on each call, so two results for the same remote binder
                    // are distinct objects; compare them through asBinder.
                    return new IResourceListener.Stub.Proxy(obj);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns this, whereas Proxy returns the remote
            // binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only application call codes carry the interface token. System codes such as
            // INTERFACE_TRANSACTION arrive without it, so checking them would fail.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                // Answers a descriptor query with DESCRIPTOR alone, with no exception header
                // before it.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                // Booleans travel as ints: Proxy writes 1 or 0, and any nonzero value reads back
                // as true. Every case writes an empty exception header after the call so that the
                // caller's readException succeeds.
                case TRANSACTION_notifyServiceConnectStatus:
                    this.notifyServiceConnectStatus(0 != data.readInt());
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onForegroundStateChanged:
                    // Java evaluates the arguments left to right, so pid is read before the flag,
                    // matching the order in which Proxy writes them.
                    this.onForegroundStateChanged(data.readInt(), (0 != data.readInt()));
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onMediaActive:
                    this.onMediaActive(data.readInt(), (0 != data.readInt()));
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onPhoneActive:
                    this.onPhoneActive(data.readInt(), (0 != data.readInt()));
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onVoiceActive:
                    this.onVoiceActive(data.readInt(), (0 != data.readInt()));
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onNaviActive:
                    this.onNaviActive(data.readInt(), (0 != data.readInt()));
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onNaviFocusActive:
                    this.onNaviFocusActive(data.readInt(), (0 != data.readInt()));
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onNavigationStateUpdate:
                    // createByteArray reads the length-prefixed array that writeByteArray
                    // produced; a null array from the caller arrives as null.
                    this.onNavigationStateUpdate(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onCallStateChange:
                    this.onCallStateChange(data.readInt(), data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onCallDurationChange:
                    this.onCallDurationChange(data.readInt(), data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onCallIdentifierChange:
                    // Five reads in exactly the order Proxy writes them: pid, number, name, one
                    // status byte, then device name. Swapping any two reads shifts every field
                    // after them.
                    this.onCallIdentifierChange(data.readInt(), data.readString(), data.readString(), data.readByte(), data.readString());
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onCallMuteUpdate:
                    this.onCallMuteUpdate(data.readInt(), (0 != data.readInt()));
                    reply.writeNoException();
                    return true;

                case TRANSACTION_notifyMessageShow:
                    // Unlike most events this one has no pid: the message string comes first, then
                    // the show flag.
                    this.notifyMessageShow(data.readString(), (0 != data.readInt()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_notifyLowBatteryWarning:
                    this.notifyLowBatteryWarning();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_requestPermission:
                    // The result is written after the exception header, matching Proxy, which
                    // calls readException before readInt.
                    int ret = this.requestPermission(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
            }

            // Unlisted codes, including ones this side does not know, go to Binder's default
            // handling, which serves framework codes and otherwise returns false.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Caller side used when the listener lives in another process. Every method marshals its
         * arguments and waits on transact.
         */
        private static class Proxy implements IResourceListener {
            /**
             * Binder of the remote Stub that carries every call. It is assigned only in the
             * constructor.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of IResourceListener; it returns the same token that each call writes.
             */
            public String getInterfaceDescriptor() {
                return IResourceListener.Stub.DESCRIPTOR;
            }

            @Override
            public void notifyServiceConnectStatus(boolean status) throws RemoteException {
                // Parcels come from a shared pool and must be recycled exactly once, so the
                // finally block returns both even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    // true is sent as 1 and false as 0; onTransact treats any nonzero int as true.
                    data.writeInt(status?1:0);

                    // Flags of 0 make this a synchronous call: transact waits until the remote
                    // onTransact has finished filling reply.
                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_notifyServiceConnectStatus, data, reply, 0);
                    // Rethrows an exception that the remote side wrote into reply, or consumes the
                    // empty header that writeNoException wrote.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }


            }

            @Override
            public void onForegroundStateChanged(int pid, boolean isForeground) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    // pid goes first and the flag second, the order in which onTransact reads
                    // them.
                    data.writeInt(pid);
                    data.writeInt(isForeground?1:0);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onForegroundStateChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMediaActive(int pid, boolean active) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeInt(active?1:0);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onMediaActive, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPhoneActive(int pid, boolean active) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeInt(active?1:0);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onPhoneActive, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVoiceActive(int pid, boolean active) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeInt(active?1:0);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onVoiceActive, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onNaviActive(int pid, boolean active) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeInt(active?1:0);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onNaviActive, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onNaviFocusActive(int pid, boolean active) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeInt(active?1:0);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onNaviFocusActive, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onNavigationStateUpdate(int pid, byte[] naviJson) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    // Writes a length prefix and then the bytes; a null array is written as a
                    // marker that the receiver turns back into null.
                    data.writeByteArray(naviJson);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onNavigationStateUpdate, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCallStateChange(int pid, String callerNumber, int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    // A null callerNumber is allowed: writeString encodes null, and readString on
                    // the other side returns null.
                    data.writeString(callerNumber);
                    data.writeInt(state);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onCallStateChange, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCallDurationChange(int pid, String callerNumber, int seconds) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeString(callerNumber);
                    data.writeInt(seconds);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onCallDurationChange, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCallIdentifierChange(int pid, String callerNumber, String callerName, byte phoneStatus, String deviceName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeString(callerNumber);
                    data.writeString(callerName);
                    // A single byte that onTransact reads with readByte, so the parameter must
                    // stay a byte on both sides.
                    data.writeByte(phoneStatus);
                    data.writeString(deviceName);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onCallIdentifierChange, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCallMuteUpdate(int pid, boolean isMute) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeInt(isMute?1:0);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_onCallMuteUpdate, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyMessageShow(String message, boolean isShow) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    // No pid here; the message comes before the flag, as onTransact expects.
                    data.writeString(message);
                    data.writeInt(isShow?1:0);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_notifyMessageShow, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyLowBatteryWarning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // Only the token is written, because this event carries no arguments.
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_notifyLowBatteryWarning, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int requestPermission(int pid, int permission) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(IResourceListener.Stub.DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeInt(permission);

                    this.mRemote.transact(IResourceListener.Stub.TRANSACTION_requestPermission, data, reply, 0);
                    // readException must run before readInt, because the remote writes its
                    // exception header first and the int after it. If the remote threw,
                    // readException rethrows and no int is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Fallback whose methods do nothing. asBinder returns null, so it has no binder to send to
     * another process.
     */
    class Default implements IResourceListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void notifyServiceConnectStatus(boolean status) throws RemoteException {

        }

        @Override
        public void onForegroundStateChanged(int pid, boolean isForeground) throws RemoteException {

        }

        @Override
        public void onMediaActive(int pid, boolean active) throws RemoteException {

        }

        @Override
        public void onPhoneActive(int pid, boolean active) throws RemoteException {

        }

        @Override
        public void onVoiceActive(int pid, boolean active) throws RemoteException {

        }

        @Override
        public void onNaviActive(int pid, boolean active) throws RemoteException {

        }

        @Override
        public void onNaviFocusActive(int pid, boolean active) throws RemoteException {

        }

        @Override
        public void onNavigationStateUpdate(int pid, byte[] naviJson) throws RemoteException {

        }

        @Override
        public void onCallStateChange(int pid, String callerNumber, int state) throws RemoteException {

        }

        @Override
        public void onCallDurationChange(int pid, String callerNumber, int seconds) throws RemoteException {

        }

        @Override
        public void onCallIdentifierChange(int pid, String callerNumber, String callerName, byte phoneStatus, String deviceName) throws RemoteException {

        }

        @Override
        public void onCallMuteUpdate(int pid, boolean isMute) throws RemoteException {

        }

        @Override
        public void notifyMessageShow(String message, boolean isShow) throws RemoteException {

        }

        @Override
        public void notifyLowBatteryWarning() throws RemoteException {

        }

        @Override
        public int requestPermission(int pid, int permission) throws RemoteException {
            // Answers 0, whereas DefaultResourceListener answers 1.
            return 0;
        }
    }

    /**
     * Every method declares RemoteException because through Proxy each call is a binder
     * transaction that can fail, for example when the remote process dies.
     */
    void notifyServiceConnectStatus(boolean status) throws RemoteException;

    void onForegroundStateChanged(int pid, boolean isForeground) throws RemoteException;

    void onMediaActive(int pid, boolean active) throws RemoteException;

    void onPhoneActive(int pid, boolean active) throws RemoteException;

    void onVoiceActive(int pid, boolean active) throws RemoteException;

    void onNaviActive(int pid, boolean active) throws RemoteException;

    void onNaviFocusActive(int pid, boolean active) throws RemoteException;

    /**
     * naviJson travels as raw bytes; nothing in this interface parses it.
     */
    void onNavigationStateUpdate(int pid, byte[] naviJson) throws RemoteException;

    void onCallStateChange(int pid, String callerNumber, int state) throws RemoteException;

    void onCallDurationChange(int pid, String callerNumber, int seconds) throws RemoteException;

    void onCallIdentifierChange(int pid, String callerNumber, String callerName, byte phoneStatus, String deviceName) throws RemoteException;

    void onCallMuteUpdate(int pid, boolean isMute) throws RemoteException;

    /**
     * DefaultResourceListener leaves this method abstract, so every subclass of it must implement
     * it.
     */
    void notifyMessageShow(String tilte, boolean isShow) throws RemoteException;

    void notifyLowBatteryWarning() throws RemoteException;

    /**
     * The only method that returns a value. The Stub writes that value into reply after the
     * exception header.
     */
    int requestPermission(int pid, int permission) throws RemoteException;
}
