package com.jallaza.cabin.avmsdk;

public final class AvmConst {
    private AvmConst() {
    }

    /** Who asks; the AVM app gets its ordinal. */
    public enum SdkUser {
        DEFAULT,
        KEY_SERVER
    }

    public enum ParkOutDirection {
        NONE,
        LEFT,
        RIGHT
    }

    public enum AvmConnectStatus {
        CONNECTED,
        DISCONNECTED
    }
}
