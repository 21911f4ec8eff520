package com.jallaza.cabin.avmsdk;

/**
 * Told of the AVM state, the docker state and the AVM service connection.
 */
public interface AvmListener {
    void onAvmStateChanged(int avmState);

    void onDockerEnableUpdate(boolean enable);

    void onAvmConnectChanged(AvmConst.AvmConnectStatus status);
}
