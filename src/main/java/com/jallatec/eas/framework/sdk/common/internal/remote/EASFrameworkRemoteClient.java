/*
 * Connects the SDK to the EAS framework remote service and relays its connection events to a
 * caller-supplied listener. The intent action, descriptor and binder-to-interface conversion given
 * here are used by the base client. Local bind, unbind and binding-death events go straight to the
 * listener. A remote callback registered on the service reports connect and disconnect events
 * keyed by descriptor through the same listener.
 */
package com.jallatec.eas.framework.sdk.common.internal.remote;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.framework.sdk.common.internal.BaseEASFrameworkClient;
import com.jallatec.eas.framework.sdk.common.internal.ClientType;
import com.jallatec.eas.framework.sdk.common.internal.EASFrameworkApiClient;
import com.jallatec.eas.framework.sdk.common.wrappers.PackageManagerWrapper;

/**
 * EAS framework manager connect remote service
 */
public final class EASFrameworkRemoteClient extends BaseEASFrameworkClient<IEASFrameworkRemoteService> {
    public EASFrameworkRemoteClient(Context context, PackageManagerWrapper packageManager,
                                    EASFrameworkApiClient.IServiceConnectNotifity notifity) {
        super(context, packageManager, notifity);
    }

    /**
     * Create Remote Service
     */
    @Override
    protected IEASFrameworkRemoteService createServiceInterface(IBinder service) {
        // Turns the raw binder received on binding into the typed remote service interface.
        return EASFrameworkRemoteServiceImpl.asInterface(service);
    }

    @Override
    protected void onServiceConnected() {
        mNotifity.onServiceConnected();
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
        return ClientType.EASFramework;
    }

    @Override
    protected void addRemoteCallback() {
        // Any failure here, whether a RemoteException from the binder or another exception raised
        // while getting or calling the service, is printed and swallowed, so the callback stays
        // unregistered without the caller being told.
        try {
            getService().addRemoteServiceCallback(mCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remote Callback
     */
    private IConnectCallbackRemote mCallback = new ConnectRemoteCallback() {

        // Service-side events carry a descriptor string and are dropped silently when no listener
        // was supplied.
        @Override
        public void onConnected(String descriptor) throws RemoteException {
            if (mNotifity == null) return;
            mNotifity.onServiceConnected(descriptor);
        }

        @Override
        public void onDisconnected(String descriptor, int reason) throws RemoteException {
            if (mNotifity == null) return;
            // The reason code is passed through unchanged.
            mNotifity.onServiceDisconnected(descriptor, reason);
        }
    };

    @Override
    protected String getServiceDescriptor() {
        return "EAS Framework Remote Service";
    }

    @Override
    protected String getStartServiceAction() {
        // Intent action that identifies the remote service to start.
        return "com.jallatec.easframework.intent.action.EASFRAMEWORKREMOTE";
    }
}
