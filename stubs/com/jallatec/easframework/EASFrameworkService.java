/*
 * Stand-in for the EAS framework remote service, another program on the car: it tells each client
 * which services it holds and carries every call (service, module, method, proto bytes, binder) to
 * the service stand-in registered under that name.
 */
package com.jallatec.easframework;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;
import com.jallatec.eas.framework.sdk.common.internal.remote.EASFrameworkRemoteServiceImpl;
import com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EASFrameworkService extends EASFrameworkRemoteServiceImpl {
    public static final String ACTION = "com.jallatec.easframework.intent.action.EASFRAMEWORKREMOTE";
    public static final ComponentName COMPONENT =
            new ComponentName("com.jallatec.easframework", "com.jallatec.easframework.EASFrameworkRemoteService");

    /** One service behind the framework. */
    public interface Module {
        byte[] call(String module, String method, byte[] data, IBinder binder) throws RemoteException;
    }

    private final Map<String, Module> services = new ConcurrentHashMap<>();
    private final List<IConnectCallbackRemote> callbacks = new CopyOnWriteArrayList<>();

    private final IEASFrameworkService.Stub gate = new IEASFrameworkService.Stub() {
        @Override
        public byte[] call(String service, String module, String method, byte[] data, IBinder binder) throws RemoteException {
            Module target = services.get(service);
            if (target == null) {
                throw new IllegalStateException("no service " + service);
            }
            return target.call(module, method, data, binder);
        }
    };

    public void addService(String name, Module module) throws RemoteException {
        services.put(name, module);
        for (IConnectCallbackRemote callback : callbacks) {
            callback.onConnected(name);
        }
    }

    public void removeService(String name) throws RemoteException {
        services.remove(name);
        for (IConnectCallbackRemote callback : callbacks) {
            callback.onDisconnected(name, 0);
        }
    }

    @Override
    public void addRemoteServiceCallback(IConnectCallbackRemote callback) throws RemoteException {
        callbacks.add(callback);
        for (String name : services.keySet()) {
            callback.onConnected(name);
        }
    }

    @Override
    public IBinder getEASFrameworkService() {
        return gate;
    }
}
