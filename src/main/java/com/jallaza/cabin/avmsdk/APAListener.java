package com.jallaza.cabin.avmsdk;

/**
 * Told of the auto-parking events of the AVM app.
 */
public interface APAListener {
    void onTtsShutDown();

    void onParkSlotConfirm();

    void onParkSlotSelect();

    void onConfirmContinueParkin();

    void onParkoutDirection();

    void onConfirmParkout();
}
