/*
 * Stand-in for the vendor adapt API library's audio policy (com.jallatec.xui.adaptapi.policy.Policy):
 * the car's audio policy says which usage plays now (setActiveUsage, as the car's audio does; media
 * until told otherwise).
 */
package com.jallatec.xui.adaptapi.policy;

import android.content.Context;
import android.media.AudioAttributes;

public final class Policy {
    private static volatile int sActiveUsage = AudioAttributes.USAGE_MEDIA;

    private Policy() {
    }

    public static Policy create(Context context) {
        return new Policy();
    }

    /** The car starts playing usage. */
    public static void setActiveUsage(int usage) {
        sActiveUsage = usage;
    }

    public IAudioAttributes getAudioAttributes() {
        return zone -> sActiveUsage;
    }
}
