/*
 * Binds to the open-API service pool and relays its connection events to a caller-supplied
 * notifier. The pool binder is wrapped through ServicePoolImpl, and mCallback is then registered
 * with it so that per-service connect and disconnect events reach mNotifity with the service name.
 * Whole-binding events from the base class hooks are forwarded as they are.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.framework.sdk.common.wrappers.PackageManagerWrapper;

class OpenAPIClient extends BaseEASFrameworkClient<IServicePool> {
    /**
     * Drops per-service events while no notifier is set, unlike the lifecycle hooks below, which
     * call mNotifity without a null check.
     */
    private ConnectionCallback mCallback = new ConnectionCallback() {
        public void onConnected(String serviceName, IBinder binder) throws RemoteException {
            if (OpenAPIClient.this.mNotifity == null) {
                return;
            }

            OpenAPIClient.this.mNotifity.onServiceConnected(serviceName);
        }

        public void onDisconnected(String serviceName, int reason) throws RemoteException {
            if (OpenAPIClient.this.mNotifity == null) {
                return;
            }
            OpenAPIClient.this.mNotifity.onServiceDisconnected(serviceName, reason);
        }
    };

    public OpenAPIClient(Context context, PackageManagerWrapper wrapper, EASFrameworkApiClient.IServiceConnectNotifity notifity) {
        super(context, wrapper, notifity);
    }

    @Override
    protected IServicePool createServiceInterface(IBinder binder) {
        return ServicePoolImpl.asInterface(binder);
    }

    @Override
    protected void onServiceConnected() {
        mNotifity.onServiceConnected();
    }

    @Override
    protected void addRemoteCallback() {
        // Registration failures are only printed, so the client stays bound but gets no
        // per-service events.
        try {
            getService().addRemoteServiceCallback(mCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onServiceDisconnected() {
        mNotifity.onServiceDisconnected();
    }

    @Override
    protected void onBindingDied() {
        mNotifity.onBindingDied();
    }

    @Override
    public ClientType getClientType() {
        return ClientType.OpenAPI;
    }

    @Override
    protected String getServiceDescriptor() {
        return "open api service.";
    }

    @Override
    protected String getStartServiceAction() {
        return "jallatec.intent.action.OpenAPIService";
    }
}
