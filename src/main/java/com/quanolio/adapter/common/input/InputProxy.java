/*
 * Keeps one lazily created instance that binds to the adapter's input service and forwards the
 * accept and reject phone keys to it. init must run first. A key sent before the binding delivers
 * a manager is dropped.
 */
package com.quanolio.adapter.common.input;

import android.content.Context;
import android.content.Intent;

import com.quanolio.adapter.utils.ApiProxyUtil;

/**
 * Sends the car's phone keys to the projected device.
 */
public class InputProxy {
    private static InputProxy mProxy;
    private IInputManager mInputManager = null;

    private InputProxy() {
    }

    public static InputProxy getInstance() {
        if (mProxy == null) {
            mProxy = new InputProxy();
        }
        return mProxy;
    }

    public void init(Context context) {
        this.bindToService(context);
    }

    private void bindToService(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.quanolio.adapter");
        intent.setAction("common.input.service");
        new ApiProxyUtil(context).bindService(intent, mProxyConnection);
    }

    /**
     * A null binder clears the manager; any other binder is wrapped for calls across processes.
     */
    private final ApiProxyUtil.ProxyConnection mProxyConnection = service ->
            mInputManager = service == null ? null : IInputManager.Stub.asInterface(service);

    /**
     * @param isPress true for the key press, false for its release
     */
    public void notifyAcceptPhone(boolean isPress) {
        try {
            this.mInputManager.notifyAcceptPhone(isPress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyRejectPhone(boolean isPress) {
        try {
            this.mInputManager.notifyRejectPhone(isPress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
