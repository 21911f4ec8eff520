/*
 * Stand-in for the FAS core client library's message API: it carries each FASMessage to the FAS
 * core service and returns its answer.
 */
package com.alnovia.auto.fascoreservice.support;

import android.os.IBinder;
import android.os.RemoteException;

import com.alnovia.auto.fascoreservice.FASCore;
import com.alnovia.auto.fascoreservice.IFASCoreService;
import com.alnovia.auto.fascoreservice.entity.FASMessage;
import com.alnovia.auto.fascoreservice.entity.FASMessageRet;
import com.alnovia.auto.fascoreservice.support.exception.FASException;

public final class MsgAPI {
    private MsgAPI() {
    }

    public static FASMessageRet sendMsg(FASMessage message) throws FASException {
        return sendMsgAndBinder(message, null);
    }

    public static FASMessageRet sendMsgAndBinder(FASMessage message, IBinder binder) throws FASException {
        IFASCoreService service = FASCore.INSTANCE.getService();
        if (service == null) {
            throw new FASException("FAS core service is not connected");
        }
        try {
            return service.send(message, binder);
        } catch (RemoteException | RuntimeException e) {
            throw new FASException(message.module + "." + message.method + ": " + e);
        }
    }
}
