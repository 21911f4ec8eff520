/*
 * Gives every listener callback an empty body, so a subclass overrides only the events it cares
 * about. Because it extends the Binder stub, it receives the calls that
 * IResourceListener.Stub.onTransact dispatches. notifyMessageShow gets no body here, so every
 * concrete subclass must supply it.
 */
package com.quanolio.adapter.common.resource;

public abstract class DefaultResourceListener extends IResourceListener.Stub {
    @Override
    public void notifyServiceConnectStatus(boolean status) {

    }

    @Override
    public void onForegroundStateChanged(int pid, boolean isForeground) {

    }

    @Override
    public void onMediaActive(int pid, boolean active) {

    }

    @Override
    public void onPhoneActive(int pid, boolean active) {

    }

    @Override
    public void onVoiceActive(int pid, boolean active) {

    }

    @Override
    public void onNaviActive(int pid, boolean active) {

    }

    @Override
    public void onNaviFocusActive(int pid, boolean active) {

    }

    @Override
    public void onNavigationStateUpdate(int pid, byte[] naviJson) {

    }

    @Override
    public void onCallStateChange(int pid, String callerNumber, int state) {

    }

    @Override
    public void onCallDurationChange(int pid, String callerNumber, int seconds) {

    }

    @Override
    public void onCallIdentifierChange(int pid, String callerNumber, String callerName, byte status, String deviceName) {

    }

    @Override
    public void onCallMuteUpdate(int pid, boolean isMute) {

    }

    @Override
    public void notifyLowBatteryWarning() {

    }

    @Override
    public int requestPermission(int pid, int permission) {
        // Answers 1 to any permission request unless a subclass overrides this.
        // IResourceListener.Default answers 0, so the two fallbacks disagree.
        return 1;
    }
}
