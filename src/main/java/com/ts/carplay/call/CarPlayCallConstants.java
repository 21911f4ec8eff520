/*
 * Fixes the strings that address the remote call service. Module and service name share one value.
 * Each Method entry is the method name that one operation of the implementation puts in its
 * message, so the string, not the constant's name, is what gets sent.
 */
package com.ts.carplay.call;

public interface CarPlayCallConstants {

    public static final String MODULE_NAME = "carplay-call";
    public static final String SERVICE_NAME = "carplay-call";

    public static interface Method {
        public static final String METHOD_REGISTER_CALL_STATE_CALLBACK = "registerCallStateListener";
        public static final String METHOD_UNREGISTER_CALL_STATE_CALLBACK = "unregisterCallStateListener";

        public static final String METHOD_INITIATE_CALL = "initiateCall";
        public static final String METHOD_ACCEPT_CALL = "acceptCall";
        public static final String METHOD_END_CALL = "endCall";
        public static final String METHOD_SWAP_CALL = "swapCalls";
        public static final String METHOD_MUTE_CALL = "muteCall";

        public static final String METHOD_GET_CARPLAY_CONNECTION_STATUS = "getCarPlayConnectionStatus";
        public static final String METHOD_GET_CARPLAY_CALL_STATE = "getCarPlayCallState";
    }

}
