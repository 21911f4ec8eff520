/*
 * Base listener whose callbacks all have empty bodies, so a subclass overrides only the ones it
 * needs. Because it extends IAppInfoListener.Stub, an instance is a binder that can be passed to
 * init and registered with the service.
 */
package com.quanolio.adapter.hicar.appinfo;

import android.os.RemoteException;

import com.quanolio.adapter.common.device.AppItem;

import java.util.List;

public abstract class HiCarDefaultAppInfoListener extends IAppInfoListener.Stub {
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
}
