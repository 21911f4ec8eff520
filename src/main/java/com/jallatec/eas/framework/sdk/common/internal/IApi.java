package com.jallatec.eas.framework.sdk.common.internal;

import android.os.IInterface;

/**
 * An API backend that calls through a service binder once init has handed it over.
 */
public abstract class IApi<T extends IInterface> {
    protected volatile T mService;

    public void init(T service) {
        mService = service;
    }

    /**
     * True while there is no service, or its binder has died.
     */
    protected boolean isNotAlive() {
        T service = mService;
        return service == null || !service.asBinder().isBinderAlive();
    }
}
