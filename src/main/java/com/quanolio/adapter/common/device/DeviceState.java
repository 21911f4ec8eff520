/*
 * Maps a device connection state between the enum, an int code and a lowercase string. The int and
 * string forms each round-trip through valueOf(int), parseString and toString, but the two forms
 * handle unrecognised input differently.
 */
package com.quanolio.adapter.common.device;

public enum DeviceState{
    DEVICE_UNKNOWN(0),
    DEVICE_ATTACH(1),
    DEVICE_AOA(2),
    DEVICE_DETACH(3),
    ;
    private int state;

    DeviceState(int state) {
        this.state = state;
    }

    /**
     * Overloads the enum's built-in valueOf(String). For example, 2 gives DEVICE_AOA, while 7
     * gives null rather than DEVICE_UNKNOWN.
     */
    public static DeviceState valueOf(int state) {
        switch (state) {
            case 0:
                return DEVICE_UNKNOWN;
            case 1:
                return DEVICE_ATTACH;
            case 2:
                return DEVICE_AOA;
            case 3:
                return DEVICE_DETACH;
        }
        return null;
    }

    public int getState() {
        return state;
    }


    /**
     * Matching is case-sensitive, so "Attach" and null both give DEVICE_UNKNOWN. The "unknown"
     * that toString produces also parses back to DEVICE_UNKNOWN.
     */
    public static DeviceState parseString(String state) {
        if (state == null) {
            return DEVICE_UNKNOWN;
        }
        switch (state) {
            case "attach":
                return DEVICE_ATTACH;
            case "aoa":
                return DEVICE_AOA;
            case "detach":
                return DEVICE_DETACH;
            default:
                return DEVICE_UNKNOWN;
        }
    }

    @Override
    public String toString() {
        switch (state) {
            case 1:
                return "attach";
            case 2:
                return "aoa";
            case 3:
                return "detach";
            default:
                return "unknown";
        }
    }
}
