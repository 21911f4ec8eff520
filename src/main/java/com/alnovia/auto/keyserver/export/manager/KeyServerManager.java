/*
 * Keeps one process-wide connection to the key server service and forwards knob key registrations
 * to it. init stores a context and builds a ServiceConnection whose callbacks fill or clear
 * mBinder and mKeyServerInterface. It then starts a bind by action and package. init must run
 * before register or unregister, because bindService does nothing without a context. Each register
 * or unregister first checks that the interface is set and its binder is alive, starting a new
 * bind if not. The call is dropped when that check fails.
 */
package com.alnovia.auto.keyserver.export.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.alnovia.auto.keyserver.export.IKeyServerCallBack;
import com.alnovia.auto.keyserver.export.IKeyServerInterface;
import com.alnovia.auto.keyserver.export.model.EventConfigBean;

public class KeyServerManager {
    private static final String TAG = "KeyServerSDK";
    public static final String ACTION_REQUEST_EVENT = "android.intent.action.keyserver_request_event";
    private static final String PACKAGE_KEYSERVER = "com.alnovia.auto.keyserver";
    private static KeyServerManager mINSTANCE = null;
    private Context mContext;
    private ServiceConnection mConnection;
    private IBinder mBinder;
    /**
     * True once bindService accepts a request. It is volatile so a read on another thread sees the
     * latest value, and it decides whether init unbinds a previous connection.
     */
    private volatile boolean mBindSuccess;
    private IKeyServerInterface mKeyServerInterface;

    private KeyServerManager() {}

    public static KeyServerManager getInstance() {
        // Locking on the class makes the lazy creation happen once even when threads race.
        synchronized (KeyServerManager.class) {
            if (mINSTANCE == null) {
                mINSTANCE = new KeyServerManager();
            }
            return mINSTANCE;
        }
    }

    /**
     * Must run before any registration. Each call unbinds the earlier connection, replaces the
     * stored context and connection, then starts a bind; a bind that fails is reported to onFailed.
     */
    public void init(Context context, ServiceInitInterface serviceInit) {
        Log.i(TAG, "start init context:" + context);
        // The old binding is released through the old context and connection before both are
        // replaced.
        if (mBindSuccess) {
            mContext.unbindService(mConnection);
            mBindSuccess = false;
            mKeyServerInterface = null;
            mBinder = null;
        }
        mContext = context;
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binder) {
                Log.i(TAG, "onServiceConnected");
                mBinder = binder;
                // Wraps the service binder: a Proxy when the service runs in another process, or
                // the Stub itself in the same process.
                mKeyServerInterface = IKeyServerInterface.Stub.asInterface(binder);
                if (serviceInit != null) {
                    serviceInit.onConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.i(TAG, "onServiceDisconnected");
                mKeyServerInterface = null;
                mBinder = null;
                if (serviceInit != null) {
                    serviceInit.onDisconnected();
                }
            }
        };
        // bindService only starts the bind, and onServiceConnected arrives later. Readiness is
        // therefore reported through onConnected rather than by this result.
        checkConnectedAndReconnect();
        // onFailed fires when mBindSuccess is still false after the check, for example when
        // bindService returned false or the context was null.
        if (!mBindSuccess && serviceInit != null) {
            serviceInit.onFailed("bind key server service failed");
        }
    }

    private boolean checkConnectedAndReconnect() {
        if (mKeyServerInterface != null && mBinder != null && mBinder.isBinderAlive()) {
            return true;
        }
        Log.i(TAG, "service is disconnected try rebind service");
        bindService();
        // These fields are set only in onServiceConnected, so this is true only if that callback
        // has already run by now.
        return mKeyServerInterface != null && mBinder != null && mBinder.isBinderAlive();
    }

    private void bindService() {
        Log.i(TAG, "start bindService");
        if (mContext == null) {
            Log.i(TAG, "bindService, context can not be null");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_REQUEST_EVENT);
        intent.setPackage(PACKAGE_KEYSERVER);
        // BIND_AUTO_CREATE starts the service if needed. The explicit package limits the action to
        // the key server app.
        mBindSuccess = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "mBindSuccess = " + mBindSuccess);
    }

    public void registerKnobKeyEvent(EventConfigBean bean, IKeyServerCallBack callBack) {
        Log.i(TAG, "start registerKnobKeyEvent type:" + bean.type);
        // When not connected, the call is dropped after a rebind is started, and the caller must
        // register again later.
        if (!checkConnectedAndReconnect()) {
            Log.i(TAG, "registerKnobKeyEvent service is not connected");
            return;
        }
        try {
            mKeyServerInterface.registerKnobKeyEvent(bean, callBack);
        } catch (RemoteException e) {
            Log.e(TAG, "registerKnobKeyEvent failed", e);
        }
    }

    public void unRegisterKnobKeyEvent(EventConfigBean bean, IKeyServerCallBack callBack) {
        Log.i(TAG, "start unRegisterKnobKeyEvent type:" + bean.type);
        if (!checkConnectedAndReconnect()) {
            Log.i(TAG, "unRegisterKnobKeyEvent service is not connected");
            return;
        }
        try {
            mKeyServerInterface.unRegisterKnobKeyEvent(bean, callBack);
        } catch (RemoteException e) {
            Log.e(TAG, "unRegisterKnobKeyEvent failed", e);
        }
    }


    /**
     * Receives the outcome of init. onConnected and onDisconnected come from the
     * ServiceConnection, and onFailed comes from a bind request that was not accepted.
     */
    public interface ServiceInitInterface {
        void onConnected();

        void onDisconnected();

        void onFailed(String errorMsg);
    }
}
