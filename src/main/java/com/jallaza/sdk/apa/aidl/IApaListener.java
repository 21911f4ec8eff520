/*
 * Declares nine callback methods that throw no RemoteException and extend no binder interface, so
 * implementers need no IPC handling.
 */
package com.jallaza.sdk.apa.aidl;

/**
 * Told of the auto-parking events.
 */
public interface IApaListener {
    void onParkSlotConfirm();

    void onParkSlotSelect(int[] sortIds);

    void onParkStatusChanged(int status);

    void onResumeParkSlotConfirm();

    void onParkoutDirection();

    void onParkinSlotSelect();

    void onConfirmContinueParkin();

    void onConfirmParkout();

    void onTtsShutDown();
}
