/*
 * Keeps one lazily created instance that holds the CarPlay connection manager. init asks the
 * adapter package's connection service for a binder through ApiProxyUtil, the callback wraps that
 * binder as an ICarplayConnectionManager, and isCarplayConnected forwards the question to it.
 */
package com.quanolio.adapter.carplay.connection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quanolio.adapter.utils.ApiProxyUtil;

/**
 * Tells whether a phone is projecting through Carplay; false until the adapter service is bound.
 */
public class CarplayConnectionProxy {
    private static final String TAG = "CarplayConnectionProxy";
    private static CarplayConnectionProxy mProxy;
    private ICarplayConnectionManager mConnectionManager = null;

    private CarplayConnectionProxy() {
    }

    public static CarplayConnectionProxy getInstance() {
        if (mProxy == null) {
            mProxy = new CarplayConnectionProxy();
        }
        return mProxy;
    }

    public void init(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.quanolio.adapter");
        intent.setAction("carplay.connection.service");
        new ApiProxyUtil(context).bindService(intent, mProxyConnection);
    }

    /**
     * A null binder clears the manager, so later queries answer false instead of calling a remote
     * that is gone.
     */
    private final ApiProxyUtil.ProxyConnection mProxyConnection = service ->
            mConnectionManager = service == null ? null : ICarplayConnectionManager.Stub.asInterface(service);

    public boolean isCarplayConnected() {
        if (mConnectionManager != null) {
            try {
                return mConnectionManager.isCarplayConnected();
            } catch (Exception e) {
                Log.e(TAG, "isCarplayConnected", e);
            }
        }
        return false;
    }
}
