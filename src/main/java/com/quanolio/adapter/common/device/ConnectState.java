/*
 * Lists three connection states with int codes; valueOf(int) maps 0, 1 and 2 back to states and
 * returns null for any other code.
 */
package com.quanolio.adapter.common.device;

public enum ConnectState {
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2),
    ;
    private int state;

    ConnectState(int state) {
        this.state = state;
    }

    public static ConnectState valueOf(int state) {
        switch (state) {
            case 0:
                return DISCONNECTED;
            case 1:
                return CONNECTING;
            case 2:
                return CONNECTED;
        }
        return null;
    }

    public int getState() {
        return state;
    }
}
