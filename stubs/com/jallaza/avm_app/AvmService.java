/*
 * Stand-in for the cabin AVM app's service (com.jallaza.avm_app/.AvmService), another program on the
 * car. It keeps the AVM view state, APA, settings, view, slot and park-out direction, acts on the
 * SDK's calls and commands and tells the registered clients (onUpdateAvmState, onEventNotify).
 */
package com.jallaza.avm_app;

import android.content.ComponentName;
import android.os.RemoteException;

import com.jallaza.cabin.avmsdk.IAvmSdkClient;
import com.jallaza.cabin.avmsdk.IAvmSdkService;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AvmService extends IAvmSdkService.Stub {
    public static final ComponentName COMPONENT = new ComponentName("com.jallaza.avm_app", "com.jallaza.avm_app.AvmService");

    /** 0 closed, 1 open. */
    public volatile int avmState;
    public volatile boolean apaActive;
    public volatile int viewId;
    public volatile int dimension;
    public volatile int parkSlot = -1;
    public volatile int parkOutDirection;
    public volatile int lastUser = -1;
    public final Set<Integer> settings = ConcurrentHashMap.newKeySet();
    private final List<IAvmSdkClient> clients = new CopyOnWriteArrayList<>();

    private void setAvm(int state) throws RemoteException {
        avmState = state;
        for (IAvmSdkClient client : clients) {
            client.onUpdateAvmState(state);
        }
    }

    /** Tells the clients of an APA event (0 TTS shut down … 5 confirm park out). */
    public void notifyEvent(int eventId) throws RemoteException {
        for (IAvmSdkClient client : clients) {
            client.onEventNotify(eventId, null);
        }
    }

    @Override
    public void registerClient(IAvmSdkClient client, String name) throws RemoteException {
        clients.add(client);
        client.onRegisterResult(0);
        client.onNavtiveAvmConnect();
        client.onUpdateAvmState(avmState);
    }

    @Override public void unregisterClient(IAvmSdkClient client) { clients.remove(client); }
    @Override public void openAvm(int sdkUser) throws RemoteException { lastUser = sdkUser; setAvm(1); }
    @Override public void closeAvm(int sdkUser) throws RemoteException { lastUser = sdkUser; setAvm(0); }
    @Override public void turnOnAvmSetting(int switchId) { settings.add(switchId); }
    @Override public void turnOffAvmSetting(int switchId) { settings.remove(switchId); }
    @Override public void switchAvmView(int id) { viewId = id; }
    @Override public void switchAvmDimension(int id) { dimension = id; }

    @Override
    public void excuteCommand(int cmd, int arg1, int arg2, String data) throws RemoteException {
        switch (cmd) {
            case 101: setAvm(avmState > 0 ? 0 : 1); break;
            case 102: apaActive = !apaActive; break;
            case 7: apaActive = arg1 == 1; lastUser = arg2; break;
            case 13: notifyEvent(1); break;
            case 14: parkSlot = arg1; notifyEvent(2); break;
            case 15: apaActive = false; notifyEvent(5); break;
            case 16: notifyEvent(3); break;
            case 17: parkOutDirection = arg1; notifyEvent(4); break;
            default: throw new IllegalArgumentException("unknown command " + cmd);
        }
    }
}
