/*
 * Call-control contract: register or unregister a state listener; place, accept, end, swap or mute
 * calls; and query connection status and call state. CarPlayCallApiImpl implements it by sending
 * messages.
 */
package com.ts.carplay.call;

public interface ICarPlayCallAPI {

    public boolean registerCallStateListener(ICallStateListener listener);

    public void unregisterCallStateListener(ICallStateListener listener);

    public void initiateCall(String phoneNum, String controlSource, String action);

    public void acceptCall(String uuid, String controlSource, String action);

    public void endCall(String uuid, String controlSource, String action);

    public void swapCalls(String controlSource, String action);

    public void muteCall(String uuid, String controlSource, String action);

    public boolean isCarPlayConnected();

    public int getCarPlayCallState();

}
