/*
 * Carries out each call-control request by sending a message through the message library. Every
 * request goes through obtainFasMessage, which fills in a fixed module and service name plus a
 * method name, a data byte array and an argument byte array. MsgAPI sends the message, and a reply
 * code of 200 counts as success. Command methods log failures and return nothing, while the query
 * methods decode the reply's data bytes into a boolean or an int. One instance is shared, created
 * lazily by get().
 */
package com.ts.carplay.call;

import android.content.Context;
import android.util.Log;

import com.alnovia.auto.fascoreservice.FASCore;
import com.alnovia.auto.fascoreservice.FASInitCallback;
import com.alnovia.auto.fascoreservice.entity.FASMessage;
import com.alnovia.auto.fascoreservice.entity.FASMessageRet;
import com.alnovia.auto.fascoreservice.support.MsgAPI;
import com.alnovia.auto.fascoreservice.support.exception.FASException;
import com.alnovia.auto.fascoreservice.support.proto.MessageNano;
import com.alnovia.auto.fascoreservice.support.protoc.JALLATECCommon;

import java.util.ArrayList;
import java.util.List;

public class CarPlayCallApiImpl extends CarPlayCallAPI {

    private static final String TAG = CarPlayCallApiImpl.class.getSimpleName();

    /**
     * volatile so that a thread which sees a non-null value also sees the constructor's finished
     * writes, which the double-checked get() relies on.
     */
    private static volatile CarPlayCallApiImpl sInstance;

    private CarPlayCallApiImpl() {
    }

    /**
     * The first check skips the lock once the instance exists. The second check, under the lock,
     * keeps two racing threads from each creating one.
     */
    public static CarPlayCallApiImpl get() {
        if (sInstance == null) {
            synchronized (CarPlayCallApiImpl.class) {
                if (sInstance == null) {
                    sInstance = new CarPlayCallApiImpl();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context, FASInitCallback fasInitCallback) {
        Log.d(TAG, "init "+context);
        // Passes the context and callback to the core library under this module's name.
        FASCore.INSTANCE.init(context, CarPlayCallConstants.MODULE_NAME, fasInitCallback);
    }

    @Override
    public boolean registerCallStateListener(ICallStateListener listener) {
        Log.d(TAG, "registerCallStateListener "+listener);
        // Both payloads are empty; the listener travels as the binder sent alongside the message.
        final FASMessage fasMessage = obtainFasMessage(CarPlayCallConstants.Method.METHOD_REGISTER_CALL_STATE_CALLBACK, new byte[0], new byte[0]);
        boolean registerListenerSuccess = true;
        try {
            // A null listener throws NullPointerException at asBinder(), which the FASException
            // catch does not handle.
            FASMessageRet ret = MsgAPI.sendMsgAndBinder(fasMessage,listener.asBinder());
            // Returns false on a non-200 reply or a FASException, and true otherwise.
            if (ret.code != 200) {
                Log.d(TAG, "registerCallStateListener method invoke fail");
                registerListenerSuccess = false;
            }
        } catch (FASException e) {
            Log.d(TAG, "registerCallStateListener ex:"+e.getStackTrace().toString());
            registerListenerSuccess = false;
        }
        return registerListenerSuccess;
    }

    @Override
    public void unregisterCallStateListener(ICallStateListener listener) {
        Log.d(TAG, "unregisterCallStateListener listener:" + listener);
        // Sends the listener's binder the same way registration does; the reply is not checked and
        // failures are only logged.
        final FASMessage fasMessage = obtainFasMessage(CarPlayCallConstants.Method.METHOD_UNREGISTER_CALL_STATE_CALLBACK, new byte[0], new byte[0]);
        try {
            MsgAPI.sendMsgAndBinder(fasMessage, listener.asBinder());
        } catch (FASException e) {
            Log.d(TAG, e.getStackTrace().toString());
        }
    }

    @Override
    public void initiateCall(String phoneNum, String controlSource, String action) {
        Log.d(TAG, "initiateCall phoneNum:" + phoneNum + ", controlSource:" + controlSource + ", action:" + action);
        // The argument list is [controlSource, action], encoded as a string-list message; the
        // phone number goes separately as data bytes in the platform default charset.
        final List<String> argsList = new ArrayList<>();
        argsList.add(controlSource);
        argsList.add(action);
        JALLATECCommon.StringMsgList stringMsgList = new JALLATECCommon.StringMsgList();
        stringMsgList.value = argsList.toArray(new String[0]);
        // phoneNum must not be null, or getBytes() throws before anything is sent.
        final FASMessage fasMessage = obtainFasMessage(CarPlayCallConstants.Method.METHOD_INITIATE_CALL, phoneNum.getBytes(), MessageNano.toByteArray(stringMsgList));
        try {
            FASMessageRet ret = MsgAPI.sendMsg(fasMessage);
            // A failed code is only logged; the caller gets no result.
            if (ret.code != 200) {
                Log.d(TAG, "initiateCall method invoke fail");
            }
        } catch (FASException e) {
            Log.d(TAG, e.getStackTrace().toString());
        }
    }

    @Override
    public void acceptCall(String uuid, String controlSource, String action) {
        Log.d(TAG, "acceptCall uuid:" + uuid + ", controlSource:" + controlSource + ", action:" + action);
        final List<String> argsList = new ArrayList<>();
        argsList.add(controlSource);
        argsList.add(action);
        JALLATECCommon.StringMsgList stringMsgList = new JALLATECCommon.StringMsgList();
        stringMsgList.value = argsList.toArray(new String[0]);
        // Same layout as initiateCall, with the call uuid as the data bytes; a null uuid throws
        // here.
        final FASMessage fasMessage = obtainFasMessage(CarPlayCallConstants.Method.METHOD_ACCEPT_CALL, uuid.getBytes(), MessageNano.toByteArray(stringMsgList));
        try {
            FASMessageRet ret = MsgAPI.sendMsg(fasMessage);
            if (ret.code != 200) {
                Log.d(TAG, "acceptCall method invoke fail");
            }
        } catch (FASException e) {
            Log.d(TAG, e.getStackTrace().toString());
        }
    }

    @Override
    public void endCall(String uuid, String controlSource, String action) {
        Log.d(TAG, "endCall uuid:" + uuid + ", controlSource:" + controlSource + ", action:" + action);
        final List<String> argsList = new ArrayList<>();
        argsList.add(controlSource);
        argsList.add(action);
        JALLATECCommon.StringMsgList stringMsgList = new JALLATECCommon.StringMsgList();
        stringMsgList.value = argsList.toArray(new String[0]);
        // Identical to acceptCall apart from the method name.
        final FASMessage fasMessage = obtainFasMessage(CarPlayCallConstants.Method.METHOD_END_CALL, uuid.getBytes(), MessageNano.toByteArray(stringMsgList));
        try {
            FASMessageRet ret = MsgAPI.sendMsg(fasMessage);
            if (ret.code != 200) {
                Log.d(TAG, "endCall method invoke fail");
            }
        } catch (FASException e) {
            Log.d(TAG, e.getStackTrace().toString());
        }
    }

    @Override
    public void swapCalls(String controlSource, String action) {
        Log.d(TAG, "swapCalls controlSource:" + controlSource + ", action:" + action);
        final List<String> argsList = new ArrayList<>();
        argsList.add(controlSource);
        argsList.add(action);
        JALLATECCommon.StringMsgList stringMsgList = new JALLATECCommon.StringMsgList();
        stringMsgList.value = argsList.toArray(new String[0]);
        // No call id is sent: the data bytes are empty and only the argument list is filled.
        final FASMessage fasMessage = obtainFasMessage(CarPlayCallConstants.Method.METHOD_SWAP_CALL, new byte[0], MessageNano.toByteArray(stringMsgList));
        try {
            FASMessageRet ret = MsgAPI.sendMsg(fasMessage);
            if (ret.code != 200) {
                Log.d(TAG, "swapCalls method invoke fail");
            }
        } catch (FASException e) {
            Log.d(TAG, e.getStackTrace().toString());
        }
    }

    @Override
    public void muteCall(String uuid, String controlSource, String action) {
        Log.d(TAG, "muteCall uuid:" + uuid + ", controlSource:" + controlSource + ", action:" + action);
        final List<String> argsList = new ArrayList<>();
        argsList.add(controlSource);
        argsList.add(action);
        JALLATECCommon.StringMsgList stringMsgList = new JALLATECCommon.StringMsgList();
        stringMsgList.value = argsList.toArray(new String[0]);
        // Same layout as acceptCall, under the mute method name.
        final FASMessage fasMessage = obtainFasMessage(CarPlayCallConstants.Method.METHOD_MUTE_CALL, uuid.getBytes(), MessageNano.toByteArray(stringMsgList));
        try {
            FASMessageRet ret = MsgAPI.sendMsg(fasMessage);
            if (ret.code != 200) {
                Log.d(TAG, "muteCall method invoke fail");
            }
        } catch (FASException e) {
            Log.d(TAG, e.getStackTrace().toString());
        }
    }

    @Override
    public boolean isCarPlayConnected() {
        boolean connectState = false;
        // Both payloads are empty; the answer comes back in the reply's data.
        final FASMessage fasMessage = obtainFasMessage(CarPlayCallConstants.Method.METHOD_GET_CARPLAY_CONNECTION_STATUS, new byte[0], new byte[0]);
        try {
            FASMessageRet ret = MsgAPI.sendMsg(fasMessage);
            if (ret.code != 200) {
                Log.d(TAG, "isCarPlayConnected method invoke fail");
            }
            // A first byte other than 0 gives true. Null or empty data, or a FASException, leaves
            // false.
            connectState = bytesToBoolean(ret.data);
        } catch (FASException e) {
            Log.d(TAG, "isCarPlayConnected ex:" + e.getStackTrace().toString());
        }
        Log.d(TAG, "isCarPlayConnected:" + connectState);
        return connectState;
    }

    @Override
    public int getCarPlayCallState() {
        // Starts at 0, so a FASException returns 0, the same value as CALL_STATE_UNKNOWN.
        int callState = 0;
        final FASMessage fasMessage = obtainFasMessage(CarPlayCallConstants.Method.METHOD_GET_CARPLAY_CALL_STATE, new byte[0], new byte[0]);
        try {
            FASMessageRet ret = MsgAPI.sendMsg(fasMessage);
            if (ret.code != 200) {
                Log.d(TAG, "getCarPlayCallState method invoke fail");
            }
            // Reply data of fewer than 4 bytes, or none, gives 0. For example, {0,0,0,4} gives 4,
            // which is CALL_STATE_ACTIVE.
            callState = bytesToInt(ret.data);
        } catch (FASException e) {
            Log.d(TAG, "getCarPlayCallState ex:" + e.getStackTrace().toString());
        }
        Log.d(TAG, "getCarPlayCallState:" + callState);
        return callState;
    }

    /**
     * Module and service names are the same fixed constant for every message; only the method and
     * the two payloads vary.
     */
    private FASMessage obtainFasMessage(String method, byte[] data, byte[] arg) {
        return new FASMessage(
                CarPlayCallConstants.MODULE_NAME,
                CarPlayCallConstants.SERVICE_NAME,
                method,
                data, arg
        );
    }

    /**
     * Reads bytes 0 to 3 as a big-endian int and ignores any extra bytes. Each byte is masked with
     * 0xFF so negative bytes don't sign-extend. Example: {0x00,0x00,0x01,0x02} gives 258. Null or
     * fewer than 4 bytes give 0.
     */
    private int bytesToInt(byte[] bytes) {
        int result = 0;
        if (bytes == null || bytes.length < 4) {
            return result;
        }
        for (int i = 0; i <= 3; i++) {
            // Byte 0 shifts left 24 and byte 3 not at all; adding works like OR because the
            // shifted ranges don't overlap.
            result += ((bytes[i] & 0xFF) << ((3 - i) * 8));
        }
        return result;
    }

    /**
     * Big-endian inverse of bytesToInt. Shifts bind tighter than the mask, so b[0] is (n >> 24) &
     * 0xFF. Example: 258 gives {0x00,0x00,0x01,0x02}.
     */
    private byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n >> 24 & 0xFF);
        b[1] = (byte) (n >> 16 & 0xFF);
        b[2] = (byte) (n >> 8 & 0xFF);
        b[3] = (byte) (n & 0xFF);
        return b;
    }

    /**
     * Looks only at the first byte; any extra bytes are ignored.
     */
    private boolean bytesToBoolean(byte[] bytes) {
        boolean result = false;
        if (bytes != null && bytes.length > 0) {
            result = (bytes[0] != 0);
        }
        return result;
    }

}
