/*
 * Client wrapper that binds to the app info service, keeps the IAppInfoManager it gets back, and
 * forwards app list queries and open requests to it. init stores the listener and starts the bind.
 * The connection callback then either clears the manager and reports false, or wraps the binder,
 * registers the listener and reports true. Before a binder arrives, and after a null one, the list
 * query returns null and the open call does nothing.
 */
package com.quanolio.adapter.hicar.appinfo;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.quanolio.adapter.common.device.AppItem;
import com.quanolio.adapter.utils.ApiProxyUtil;

import java.util.List;

/**
 * Client side of the app info service. It binds by action "hicar.appinfo.service" inside package
 * com.quanolio.adapter and forwards calls once the binder arrives.
 */
public class HiCarAAppInfoProxy {
    private static final String TAG = "DADAO_HiCarAAppInfoProxy";
    /**
     * Created on the first getInstance call and returned on later ones; the constructor is public,
     * so separate instances can still be built.
     */
    private static HiCarAAppInfoProxy mProxy;

    /**
     * Stays null until a binder arrives and is reset to null on a null binder; the public calls
     * check it before each use.
     */
    private IAppInfoManager mAppInfoManager;
    private IAppInfoListener mListener;

    public static HiCarAAppInfoProxy getInstance() {
        if (mProxy == null) {
            mProxy = new HiCarAAppInfoProxy();
        }
        return mProxy;
    }

    public HiCarAAppInfoProxy() {

    }

    /**
     * The listener is stored before binding because onProxyChanged reads it when registering and
     * when reporting status.
     */
    public void init(Context context, IAppInfoListener listener) {
        mListener = listener;
        bindToService(context);
    }


    /**
     * Setting the package makes the intent explicit, so only a service in com.quanolio.adapter can
     * answer it.
     */
    private void bindToService(Context context) {
        Intent mDabindIntent = new Intent();
        mDabindIntent.setPackage("com.quanolio.adapter");
        mDabindIntent.setAction("hicar.appinfo.service");

        ApiProxyUtil apiProxyUtil = new ApiProxyUtil(context);
        apiProxyUtil.bindService(
                mDabindIntent,
                mProxyConnection);
    }


    /**
     * Set by a field initializer, so it is already assigned when init later calls bindToService.
     */
    private final ApiProxyUtil.ProxyConnection mProxyConnection = new ApiProxyUtil.ProxyConnection() {

        @Override
        public void onProxyChanged(IBinder ibinder) {
            if (ibinder == null) {
                if (mListener != null) {
                    try {
                        mListener.notifyServiceConnectStatus(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mAppInfoManager = null;
            } else {
                Log.d(TAG, "serviceConnected");
                mAppInfoManager = IAppInfoManager.Stub.asInterface(ibinder);
                if (mAppInfoManager != null) {
                    try {
                        // Registration comes before the connected report, and both sit in one try
                        // block, so if registration throws, true is not reported.
                        mAppInfoManager.registerAppInfoListener(mListener);
                        mListener.notifyServiceConnectStatus(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    public List<AppItem> getHiCarAppList() {
        try {
            // Null is returned both when no manager is bound and when the remote call fails, so a
            // caller cannot tell these apart from a service that returned null.
            if (mAppInfoManager != null) {
                return mAppInfoManager.getHiCarAppList();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void openApp(String packageName) {
        try {
            if (mAppInfoManager != null) {
                mAppInfoManager.openApp(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
