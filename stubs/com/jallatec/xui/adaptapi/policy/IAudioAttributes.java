/*
 * Stand-in for the vendor adapt API library's audio policy attributes
 * (com.jallatec.xui.adaptapi.policy.IAudioAttributes).
 */
package com.jallatec.xui.adaptapi.policy;

public interface IAudioAttributes {
    /** The AudioAttributes usage now playing in zone. */
    int getCurrentActiveUsage(int zone);
}
