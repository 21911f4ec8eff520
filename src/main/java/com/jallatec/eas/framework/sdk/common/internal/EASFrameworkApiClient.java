/*
 * The registration list and the set of connected service names are shared by init, which callers
 * use, and by the Notifity callbacks, which the bound client drives. Both are touched only under
 * the instance lock. init records the registration first, creates and binds the client only when
 * none exists, and tells the new registration at once if its service is already up. Connection
 * changes flow from Notifity into onService, which copies the matching registrations under the
 * lock and notifies them outside it.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.jallatec.eas.framework.sdk.Singleton;
import com.jallatec.eas.framework.sdk.common.exception.EASFrameworkException;
import com.jallatec.eas.framework.sdk.common.internal.remote.EASFrameworkRemoteClient;
import com.jallatec.eas.framework.sdk.common.internal.remote.IEASFrameworkRemoteService;
import com.jallatec.eas.framework.sdk.common.internal.safeparcel.ServiceVersionInfo;
import com.jallatec.eas.framework.sdk.common.wrappers.PackageManagerWrapper;
import com.jallatec.eas.sdk.JallaTecApiClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One connection per process to the EAS framework: the EAS framework remote service where it is
 * installed, else the open API service. Each API registers the service it needs by name; when that
 * service connects or goes, its IServiceConnectionCallback is told, and its JallaTecApiClient.Callback
 * learns whether the API is ready.
 */
public class EASFrameworkApiClient {
    private static final String TAG = "EASFrameworkApiClient";
    /**
     * Built lazily through Singleton, so every getInstance caller shares one instance and
     * therefore one binding.
     */
    private static final Singleton<EASFrameworkApiClient> sInstance = new Singleton<EASFrameworkApiClient>() {
        @Override
        protected EASFrameworkApiClient create() {
            return new EASFrameworkApiClient();
        }
    };

    /**
     * A registration is removed only when its init fails to bind. Several registrations may name
     * the same service, and each one is notified.
     */
    private final List<Registration> mRegistrations = new ArrayList<>();
    /**
     * Names the client has reported connected and not yet disconnected. init uses it to tell a
     * late registration that its service is already up.
     */
    private final Set<String> mConnectedServices = new HashSet<>();
    /**
     * Set by the first init whose bind succeeds. Every later init reuses it, whatever service name
     * that later init passes.
     */
    private BaseEASFrameworkClient<?> mClient;

    public static EASFrameworkApiClient getInstance() {
        return sInstance.get();
    }

    public void init(Context context, JallaTecApiClient.Callback callback, String service,
                     IServiceConnectionCallback connectionCallback) throws EASFrameworkException {
        Registration registration = new Registration(service, callback, connectionCallback);
        boolean connected;
        synchronized (this) {
            mRegistrations.add(registration);
            // The check is read in the same locked block as the add, so a connect event cannot
            // slip between them: either onService sees the new registration, or this check sees
            // the name.
            connected = mConnectedServices.contains(service);
            if (mClient == null) {
                Context app = context.getApplicationContext();
                PackageManagerWrapper packageManager = new PackageManagerWrapper(app);
                Notifity notifity = new Notifity();
                BaseEASFrameworkClient<?> client = new EASFrameworkRemoteClient(app, packageManager, notifity);
                // The EAS framework remote service is tried first, and the open API client only if
                // that bind fails. Both clients share one PackageManagerWrapper and one Notifity.
                if (!client.connect()) {
                    client = new OpenAPIClient(app, packageManager, notifity);
                    if (!client.connect()) {
                        // The registration is taken back out so a caller whose init threw is never
                        // notified. mClient stays null, so the next init tries both binds again.
                        mRegistrations.remove(registration);
                        throw new EASFrameworkException("no EAS framework service to bind");
                    }
                }
                mClient = client;
            }
        }
        if (connected) {
            // Notified outside the lock, as onService does, so callback code does not run while
            // holding it.
            registration.notify(true);
        }
    }

    /**
     * The framework's call gate, or null when the EAS framework remote service is not connected.
     */
    public IEASFrameworkService getEASServiceManager() throws DeadObjectException {
        BaseEASFrameworkClient<?> client = mClient;
        Object service = client == null ? null : client.getService();
        // Only the remote client's interface can hand out a call gate. With the open API client
        // bound, or no client yet, this returns null.
        if (!(service instanceof IEASFrameworkRemoteService)) {
            return null;
        }
        try {
            return IEASFrameworkService.Stub.asInterface(((IEASFrameworkRemoteService) service).getEASFrameworkService());
        } catch (DeadObjectException e) {
            // A dead binder is rethrown so the caller can tell it apart from other remote errors,
            // which are logged and become null.
            throw e;
        } catch (RemoteException e) {
            Log.e(TAG, "getEASServiceManager", e);
            return null;
        }
    }

    /**
     * For example, when service A connects, A joins mConnectedServices, every registration naming
     * A is copied, and each gets notify(true). The copy lets the notifications run after the lock
     * is released.
     */
    private void onService(String service, boolean connected) {
        List<Registration> targets = new ArrayList<>();
        synchronized (this) {
            if (connected) {
                mConnectedServices.add(service);
            } else {
                mConnectedServices.remove(service);
            }
            for (Registration registration : mRegistrations) {
                if (registration.service.equals(service)) {
                    targets.add(registration);
                }
            }
        }
        for (Registration registration : targets) {
            registration.notify(connected);
        }
    }

    /**
     * The names are copied first because onService removes entries from mConnectedServices while
     * this loop runs. Each name still marked connected then gets a disconnect notice.
     */
    private void onAllServicesGone() {
        List<String> services;
        synchronized (this) {
            services = new ArrayList<>(mConnectedServices);
        }
        for (String service : services) {
            onService(service, false);
        }
    }

    private final class Registration {
        final String service;
        final JallaTecApiClient.Callback callback;
        final IServiceConnectionCallback connectionCallback;

        Registration(String service, JallaTecApiClient.Callback callback, IServiceConnectionCallback connectionCallback) {
            this.service = service;
            this.callback = callback;
            this.connectionCallback = connectionCallback;
        }

        void notify(boolean connected) {
            // The connection callback's return decides readiness. onAPIReady gets true only when
            // the service is connected and the callback agreed, and it gets false on every
            // disconnect. A registration with a null callback still reaches its connection
            // callback.
            boolean ready = connectionCallback.onConnected(service, mClient.getClientType(), connected);
            if (callback != null) {
                callback.onAPIReady(connected && ready);
            }
        }
    }

    private final class Notifity implements IServiceConnectNotifity {
        @Override
        public void onServiceConnected() {
            Log.i(TAG, "framework service bound");
        }

        @Override
        public void onServiceConnected(String service) {
            onService(service, true);
        }

        /**
         * A client-level disconnect and a binding death both end up here, which turns them into a
         * per-service disconnect for each name still marked connected.
         */
        @Override
        public void onServiceDisconnected() {
            onAllServicesGone();
        }

        @Override
        public void onServiceDisconnected(String service, int reason) {
            // The reason code is only logged; the registrations see a plain disconnect.
            Log.i(TAG, service + " disconnected, reason " + reason);
            onService(service, false);
        }

        @Override
        public void onBindingDied() {
            onAllServicesGone();
        }
    }

    /**
     * What a framework client reports of its binding and of the services behind it.
     */
    public interface IServiceConnectNotifity {
        void onServiceConnected();

        void onServiceConnected(String service);

        void onServiceDisconnected();

        void onServiceDisconnected(String service, int reason);

        void onBindingDied();
    }

    /**
     * Told when the registered service connects (isConnected true) or goes; returns whether the
     * API is usable.
     */
    public interface IServiceConnectionCallback {
        boolean onConnected(String service, ClientType clientType, boolean isConnected);

        boolean onConnected(String service, ClientType clientType, ServiceVersionInfo serviceVersionInfo, boolean isConnected);
    }
}
