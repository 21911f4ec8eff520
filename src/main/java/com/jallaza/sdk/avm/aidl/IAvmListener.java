package com.jallaza.sdk.avm.aidl;

/**
 * Told of the AVM view's state and of the AVM service's binding.
 */
public interface IAvmListener {
    void onAvmStateChanged(int avmState);

    void onAvmBindStatus(boolean bindState);
}
