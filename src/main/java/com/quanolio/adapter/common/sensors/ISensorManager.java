/*
 * Defines a Binder interface for pushing sensor-style data across processes: NMEA text with an
 * uptime timestamp, speed, gear, day/night mode and camera view visibility. Stub turns incoming
 * transactions back into calls on a local implementation, its nested Proxy marshals each call into
 * a Parcel and sends it synchronously, and asInterface picks between the two. Stub.onTransact and
 * the Proxy methods must agree on the transaction codes, the descriptor token and the order and
 * encoding of each argument, so changing one side without the other breaks every call. Default is
 * a no-op implementation.
 */
package com.quanolio.adapter.common.sensors;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISensorManager extends IInterface {

    /**
     * Interface token written first in every request and checked by the Stub; it is also returned
     * for INTERFACE_TRANSACTION, so both processes must use the same string.
     */
    public static final String DESCRIPTOR = "com.quanolio.adapter.common.sensors.ISensorManager";

    void notifyNmeaData(String data, long uptimeMillis) throws RemoteException;

    void notifySpeed(float speed) throws RemoteException;

    void notifyGear(int gear) throws RemoteException;

    void notifyDayNight(boolean isNight) throws RemoteException;

    void notifyCameraView(boolean isShow) throws RemoteException;

    public static abstract class Stub extends Binder implements ISensorManager {

        /**
         * The codes start at 1, which equals IBinder.FIRST_CALL_TRANSACTION, so all five fall in
         * the range where onTransact enforces the token; renumbering them changes the wire
         * protocol.
         */
        static final int TRANSACTION_notifyNmeaData = 1;
        static final int TRANSACTION_notifySpeed = 2;
        static final int TRANSACTION_notifyGear = 3;
        static final int TRANSACTION_notifyDayNight = 4;
        static final int TRANSACTION_notifyCameraView = 5;

        /**
         * Registers this object as the local implementation for DESCRIPTOR, which is what lets
         * asInterface in the same process find it through queryLocalInterface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when the binder is local and
         * implements this interface; otherwise it wraps the remote binder in a Proxy so that calls
         * go through transact.
         */
        public static ISensorManager asInterface(IBinder obj) {
            if (obj == null)
                return null;

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ISensorManager))
                return (ISensorManager) iin;

            return new ISensorManager.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user-defined codes carry the token. Codes outside that range, such as
            // INTERFACE_TRANSACTION, skip the check, and the descriptor is answered before
            // dispatch.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }

            switch (code) {
                // Each case reads the arguments in exactly the order the matching Proxy method
                // wrote them, invokes the implementation, and writes an empty success header that
                // the caller's readException consumes.
                case TRANSACTION_notifyNmeaData: {
                    String nmeaData = data.readString();
                    long uptimeMillis = data.readLong();
                    this.notifyNmeaData(nmeaData, uptimeMillis);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifySpeed: {
                    float speed = data.readFloat();
                    this.notifySpeed(speed);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyGear: {
                    int gear = data.readInt();
                    this.notifyGear(gear);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyDayNight: {
                    // Booleans travel as ints: the Proxy writes 1 or 0 and this side treats any
                    // nonzero value as true, so notifyDayNight(true) sends 1 and arrives as
                    // isNight == true.
                    boolean isNight = data.readInt() != 0;
                    this.notifyDayNight(isNight);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyCameraView: {
                    boolean isShow = data.readInt() != 0;
                    this.notifyCameraView(isShow);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation used when the service is in another process. Every method
         * follows the same pattern: write the token and arguments, transact, then check the reply.
         */
        private static class Proxy implements ISensorManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Parcels are obtained from the pool and recycled in finally even when transact or
             * readException throws, so a failed call does not leak them.
             */
            public void notifyNmeaData(String data, long uptimeMillis) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeString(data);
                    request.writeLong(uptimeMillis);
                    // Flag 0 makes this a blocking two-way call, and readException then rethrows
                    // any exception the service reported in its reply.
                    this.mRemote.transact(TRANSACTION_notifyNmeaData, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            public void notifySpeed(float speed) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeFloat(speed);
                    this.mRemote.transact(TRANSACTION_notifySpeed, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            public void notifyGear(int gear) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(gear);
                    this.mRemote.transact(TRANSACTION_notifyGear, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            public void notifyDayNight(boolean isNight) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(isNight?1:0);
                    this.mRemote.transact(TRANSACTION_notifyDayNight, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }

            public void notifyCameraView(boolean isShow) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(isShow?1:0);
                    this.mRemote.transact(TRANSACTION_notifyCameraView, request, response, 0);
                    response.readException();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null, usable where an ISensorManager is required
     * but no service is present.
     */
    public static class Default implements ISensorManager {
        public void notifyNmeaData(String data, long uptimeMillis) throws RemoteException {
        }

        public void notifySpeed(float speed) throws RemoteException {
        }

        public void notifyGear(int gear) throws RemoteException {
        }

        public void notifyDayNight(boolean isNight) throws RemoteException {
        }

        public void notifyCameraView(boolean isShow) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
