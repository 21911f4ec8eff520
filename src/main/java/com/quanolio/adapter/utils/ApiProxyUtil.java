/*
 * Keeps a bound connection to the service an Intent names, and keeps trying to bind until a binder
 * is held. bindService stores the intent and callback, then posts a check 200 ms later to a static
 * main-looper Handler. Each check that finds no binder calls Context.bindService and posts the
 * next check, so binding is retried every 200 ms. Once onServiceConnected stores the binder the
 * checks stop. A disconnect or a binder death clears the binder, reports null to the callback and
 * starts the checks again.
 */
package com.quanolio.adapter.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class ApiProxyUtil {
    private static final String TAG = "DADAO_ApiProxyUtil";
    private static final int MSG_RECONNECT = 0;

    public ApiProxyUtil(Context context) {
        mContext = context;
    }

    public interface ProxyConnection {
        void onProxyChanged(IBinder binder);
    }

    /**
     * Shared by every instance; each message's obj carries the instance whose binder is checked.
     */
    private static final Handler M_PROXY_HANDLER = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECONNECT: {
                    final ApiProxyUtil apiProxyUtil = (ApiProxyUtil) msg.obj;
                    if (apiProxyUtil.mBinder == null) {
                        apiProxyUtil.bindServiceTarget();
                        apiProxyUtil.proxyService();
                    }
                }
                break;
            }
        }
    };

    public void bindService(final Intent intent, final ProxyConnection proxyConnection) {
        mIntent = intent;
        mConnection = proxyConnection;
        proxyService();
    }

    private void proxyService() {
        M_PROXY_HANDLER.sendMessageDelayed(M_PROXY_HANDLER.obtainMessage(MSG_RECONNECT, this), 200);
    }

    private IBinder mBinder = null;
    private Intent mIntent = null;
    private ProxyConnection mConnection = null;
    private Context mContext = null;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            Log.d(TAG, "onServiceConnected and name is: "+className);
            try {

                mConnection.onProxyChanged(binder);
                // The binder is stored only after linkToDeath succeeds. If it throws, mBinder
                // stays null and the check already posted binds again.
                binder.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        mConnection.onProxyChanged(null);
                        mBinder = null;
                        proxyService();
                    }
                }, 0);
                mBinder = binder;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            mConnection.onProxyChanged(null);
            mBinder = null;
            proxyService();
        }
    };

    private void bindServiceTarget() {

        // Returns without binding if any of these is unset; the handler still posts the next check
        // after this returns.
        if(mContext == null || mIntent == null || mConnection == null){
            return ;
        }

        boolean bindResult = mContext.bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "bindResult: "+bindResult+", action: "+ mIntent.getAction());
    }
}
