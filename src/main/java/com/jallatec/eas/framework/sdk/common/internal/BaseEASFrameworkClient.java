/*
 * Gives each framework client one ServiceConnection and one volatile interface field, shared by
 * connect, the binding callbacks and getService. connect resolves the start action through
 * PackageManagerWrapper and binds with BIND_AUTO_CREATE. The connection then fills mService
 * through createServiceInterface, and clears it on disconnect or binding death before calling the
 * subclass hook. Subclasses supply the interface conversion, the action, the descriptor used in
 * logs and the lifecycle hooks.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.jallatec.eas.framework.sdk.common.wrappers.PackageManagerWrapper;

/**
 * Binds the service that answers getStartServiceAction() and keeps its interface. Once bound it
 * registers the subclass's remote callback (addRemoteCallback), then reports onServiceConnected.
 */
public abstract class BaseEASFrameworkClient<T> {
    private static final String TAG = "BaseEASFrameworkClient";
    protected final Context mContext;
    protected final PackageManagerWrapper mPackageManager;
    protected final EASFrameworkApiClient.IServiceConnectNotifity mNotifity;
    /**
     * Volatile because the connection callbacks write it while getService may be read from other
     * threads. It is null before the first connect and after each loss.
     */
    private volatile T mService;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.i(TAG, getServiceDescriptor() + " connected: " + name);
            // The interface is stored before addRemoteCallback runs, so the subclass can use
            // getService there. The connected hook runs last, after the callback is registered.
            mService = createServiceInterface(binder);
            addRemoteCallback();
            BaseEASFrameworkClient.this.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, getServiceDescriptor() + " disconnected: " + name);
            mService = null;
            BaseEASFrameworkClient.this.onServiceDisconnected();
        }

        @Override
        public void onBindingDied(ComponentName name) {
            Log.i(TAG, getServiceDescriptor() + " binding died: " + name);
            // A dead binding is not revived by the system on its own, so the field is cleared and
            // getService returns null from then on.
            mService = null;
            BaseEASFrameworkClient.this.onBindingDied();
        }
    };

    protected BaseEASFrameworkClient(Context context, PackageManagerWrapper packageManager,
                                     EASFrameworkApiClient.IServiceConnectNotifity notifity) {
        mContext = context;
        mPackageManager = packageManager;
        mNotifity = notifity;
    }

    /**
     * Binds the service; false when none answers the action or the bind is refused.
     */
    public boolean connect() {
        Intent intent = mPackageManager.resolveService(getStartServiceAction());
        if (intent == null) {
            Log.w(TAG, "no service for " + getStartServiceAction());
            return false;
        }
        // true only means the bind request was accepted. The interface arrives later through
        // onServiceConnected, so getService can still return null right after this returns.
        return mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    public T getService() {
        return mService;
    }

    protected abstract T createServiceInterface(IBinder binder);

    protected abstract void onServiceConnected();

    protected abstract void addRemoteCallback();

    protected abstract void onServiceDisconnected();

    protected abstract void onBindingDied();

    public abstract ClientType getClientType();

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();
}
