/*
 * Base session listener with every callback empty, so a subclass passed to
 * CarlinkConnectionProxy.init overrides only what it needs.
 */
package com.quanolio.adapter.carlink.connection;

public abstract class CarlinkDefaultSessionListener extends ISessionListener.Stub {

    @Override
    public void notifyServiceConnectStatus(boolean isSuccess) {

    }

    @Override
    public void startLocalNavi(String name) {

    }

    @Override
    public void notifyConnectState(String phoneName, int state) {

    }

    @Override
    public void interceptTouchForAppStart(boolean intercept) {

    }

    @Override
    public void notifyAppListUpdate() {

    }

}
