/*
 * Stand-in for the key patch library (com.central.telapreta.keypatch): a receiver that switches the patch's mode on and off (ACTION, extra
 * EXTRA_ENABLED).
 */
package com.central.telapreta.keypatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ExModeReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.central.telapreta.keypatch.action.EX_MODE";
    public static final String EXTRA_ENABLED = "enabled";

    public static void register(Context context) {
        context.registerReceiver(new ExModeReceiver(), new IntentFilter(ACTION), Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        GestureController.setExMode(intent.getBooleanExtra(EXTRA_ENABLED, false));
    }
}
