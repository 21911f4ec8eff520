/*
 * Listener base whose long-press callback does nothing unless a subclass overrides it.
 */
package com.quanolio.adapter.common.input;

public abstract class DefaultInputListener extends IInputListener.Stub {
    @Override
    public void onVrLongPressNotification() {

    }
}
