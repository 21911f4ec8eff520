/*
 * Wraps a raw IEASFrameworkService call so callers never handle a binder exception: call logs
 * RemoteException and runtime failures and returns null. callInt and callBoolean build on call and
 * parse the answer bytes as a protobuf-nano message. Both fold a null answer and a parse error
 * into the same failure value.
 */
package com.jallatec.eas.framework.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;
import com.jallatec.openapi.protobuf.JALLATECCommon;

/**
 * Calls one method of a framework service and decodes its answer: an IntMsg for callInt, a BoolMsg
 * for callBoolean. A failed call gives -1 or false.
 */
public final class EASCallUtils {
    private static final String TAG = "EASCallUtils";

    private EASCallUtils() {
    }

    public static byte[] call(IEASFrameworkService service, String serviceName, String module, String method, byte[] data, IBinder binder) {
        try {
            return service.call(serviceName, module, method, data, binder);
        } catch (RemoteException | RuntimeException e) {
            Log.e(TAG, "call " + serviceName + "/" + module + "." + method + " failed", e);
            return null;
        }
    }

    public static int callInt(IEASFrameworkService service, String serviceName, String module, String method, byte[] data, IBinder binder) {
        byte[] ret = call(service, serviceName, module, method, data, binder);
        try {
            // A null answer gives -1 without parsing. An IntMsg whose value really is -1 looks the
            // same to the caller as a failed call.
            return ret == null ? -1 : MessageNano.mergeFrom(new JALLATECCommon.IntMsg(), ret).value;
        } catch (InvalidProtocolBufferNanoException e) {
            Log.e(TAG, "callInt " + method + ": bad answer", e);
            return -1;
        }
    }

    public static boolean callBoolean(IEASFrameworkService service, String serviceName, String module, String method, byte[] data, IBinder binder) {
        byte[] ret = call(service, serviceName, module, method, data, binder);
        try {
            // With protobuf-nano, an empty byte array parses to a BoolMsg holding its default, so
            // it reads as false just like a null answer.
            return ret != null && MessageNano.mergeFrom(new JALLATECCommon.BoolMsg(), ret).value;
        } catch (InvalidProtocolBufferNanoException e) {
            Log.e(TAG, "callBoolean " + method + ": bad answer", e);
            return false;
        }
    }
}
