/*
 * Base control listener whose callbacks do nothing, except requestCarlinkConnect, which returns 1.
 * A subclass overrides only the callbacks it needs and can pass itself to the three-argument init
 * of CarlinkConnectionProxy.
 */
package com.quanolio.adapter.carlink.connection;

import com.quanolio.adapter.common.device.RemoteDevice;

public abstract class CarlinkDefaultControlListener extends IControlListener.Stub {

    @Override
    public void showGuideUi() {

    }

    @Override
    public void updateGuideUi(String instruction, String distance, String direction) {

    }

    @Override
    public void hideGuideUi() {

    }

    @Override
    public void exitGuideUi() {

    }

    @Override
    public void requestJumpToSettingDeviceList() {

    }

    /**
     * The only callback here that returns a value; a subclass that needs a different answer must
     * override it.
     */
    @Override
    public int requestCarlinkConnect(RemoteDevice device, boolean isAutoConnect, boolean isSelf) {
        return 1;
    }

    @Override
    public void updateConnectProgress(String device, int progress) {

    }

    @Override
    public void hideConnectProgress() {

    }

    @Override
    public void handleConnectFailed(int reason) {

    }

    @Override
    public void handleUnSupportWorkMode() {

    }

    @Override
    public void notifyCarlinkForeground(boolean foreground, int type) {

    }

    @Override
    public void notifySysStartLauncher(int flag) {

    }

}
