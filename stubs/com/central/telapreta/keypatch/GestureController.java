/*
 * Stand-in for the key patch library (com.central.telapreta.keypatch). In its mode (ExModeReceiver) the directional keys become gestures: it
 * consumes them and broadcasts ACTION_GESTURE (direction 0 top, 1 bottom, 2 left, 3 right, and the
 * key state); out of it they pass to the handlers. The voice key's press and release come here: a
 * short click asks the voice assistant, as the voice key handler's own short click does.
 */
package com.central.telapreta.keypatch;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.alnovia.auto.keyserver.utils.BinderUtil;
import com.alnovia.auto.keyserver.utils.CallUtil;
import com.alnovia.auto.keyserver.utils.LogUtil;

public final class GestureController {
    public static final String ACTION_GESTURE = "com.central.telapreta.keypatch.action.GESTURE";
    private static final long SHORT_CLICK_MS = 1200;
    private static volatile boolean sExMode;
    private static volatile long sVoicePressTime;

    private GestureController() {
    }

    static void setExMode(boolean enabled) {
        sExMode = enabled;
    }

    /** @return true when the patch consumes the key in its mode */
    public static boolean interceptDirectional(Context context, int direction, int value) {
        if (!sExMode) {
            return false;
        }
        context.sendBroadcast(new Intent(ACTION_GESTURE).putExtra("direction", direction).putExtra("value", value));
        return true;
    }

    public static void onVoicePress(Context context) {
        sVoicePressTime = SystemClock.uptimeMillis();
    }

    public static void onVoiceRelease(Context context) {
        boolean shortClick = SystemClock.uptimeMillis() - sVoicePressTime <= SHORT_CLICK_MS;
        if (!shortClick || CallUtil.INSTANCE.isTelephonyCalling(context) || !BinderUtil.Companion.isProvisionedOk(context)) {
            return;
        }
        if (!BinderUtil.Companion.enableStartAPP()) {
            LogUtil.INSTANCE.error("GestureController: no voice over a full-screen AVM in R gear");
            return;
        }
        BinderUtil.Companion.sendVoiceBroadcast(context, BinderUtil.Companion.getACTION_CLICK_SHORT());
        BinderUtil.Companion.sendCarLinkBroadcast(context, 4);
    }
}
