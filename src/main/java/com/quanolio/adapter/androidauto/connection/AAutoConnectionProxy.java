/*
 * Keeps one shared instance that binds to the service in package com.quanolio.adapter and asks it
 * over Binder whether Android Auto is connected. init must be called first, because only
 * mProxyConnection fills in the manager; until then, and after any failure, isAndroidAutoConnected
 * returns false.
 */
package com.quanolio.adapter.androidauto.connection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quanolio.adapter.utils.ApiProxyUtil;

/**
 * Tells whether a phone is projecting through AndroidAuto; false until the adapter service is bound.
 */
public class AAutoConnectionProxy {
    private static final String TAG = "AAutoConnectionProxy";
    private static AAutoConnectionProxy mProxy;
    private IAAutoConnectionManager mConnectionManager = null;

    private AAutoConnectionProxy() {
    }

    public static AAutoConnectionProxy getInstance() {
        if (mProxy == null) {
            mProxy = new AAutoConnectionProxy();
        }
        return mProxy;
    }

    public void init(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.quanolio.adapter");
        intent.setAction("androidauto.connection.service");
        new ApiProxyUtil(context).bindService(intent, mProxyConnection);
    }

    /**
     * A null binder clears the manager, so later queries return false instead of calling a stale
     * proxy.
     */
    private final ApiProxyUtil.ProxyConnection mProxyConnection = service ->
            mConnectionManager = service == null ? null : IAAutoConnectionManager.Stub.asInterface(service);

    public boolean isAndroidAutoConnected() {
        if (mConnectionManager != null) {
            try {
                return mConnectionManager.isAndroidAutoConnected();
            } catch (Exception e) {
                Log.e(TAG, "isAndroidAutoConnected", e);
            }
        }
        return false;
    }
}
