/*
 * A Binder-style callback that receives, through onCall, a list of service name strings.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IEASGosServiceCallback extends IInterface {
    void onCall(List<String> availableService) throws RemoteException;
}
