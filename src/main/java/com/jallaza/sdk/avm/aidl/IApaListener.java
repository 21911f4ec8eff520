/*
 * Declares five plain callbacks with the same names and parameters as IApaCallBack, but without
 * RemoteException or binder ties.
 */
package com.jallaza.sdk.avm.aidl;

/**
 * Told of the auto-parking events.
 */
public interface IApaListener {
    void onParkSlotConfirm();

    void onParkSlotSelect(int[] slots);

    void onParkStatusChanged(int status);

    void onResumeParkSlotConfirm();

    void onParkoutDirection();
}
