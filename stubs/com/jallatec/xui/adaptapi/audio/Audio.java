/*
 * Stand-in for the vendor adapt API library's audio entry (com.jallatec.xui.adaptapi.audio.Audio).
 */
package com.jallatec.xui.adaptapi.audio;

import android.content.Context;

public final class Audio {
    private Audio() {
    }

    public static Audio create(Context context) {
        return new Audio();
    }
}
