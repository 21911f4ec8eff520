/*
 * Checks that, while HUD calibration is on, the directional and confirm keys write calibration
 * codes to a vendor property instead of changing the volume. pressed presses a key, reads the
 * property while the key is held, then releases it, so each assertion sees the code written on
 * press. The angle and position-brightness flags choose which codes left and right send.
 */
package com.alnovia.auto.keyserver.handler

import com.alnovia.auto.keyserver.FlymeAutoKeyServerApplication
import com.alnovia.auto.keyserver.HostedApplication
import com.alnovia.auto.keyserver.Hosts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** During HUD calibration (Q8295_L946) the directional and confirm keys send calibration codes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class], instrumentedPackages = [HostedApplication.APP])
@LazyApplication(LazyApplication.LazyLoad.ON)
class HudCalibrationTest {
    private val car = Hosts.car.property
    /**
     * A getter, so each use reads the property again.
     */
    private val calibration get() = car.value(Hosts.vendor(Hosts.HUD_CALIBRATION))

    private fun pressed(key: String): Any? {
        Hosts.key(key, 1)
        // Read before the release, because a release writes 0.
        return calibration.also { Hosts.key(key, 2) }
    }

    @Test
    fun calibrationTakesTheKeysWhileItIsOn() {
        Hosts.start("DHU1DS1")
        // Start from 0 so that each read shows only what a press wrote.
        car.set(Hosts.vendor(Hosts.HUD_CALIBRATION), 0, 0)
        car.set(Hosts.vendor(Hosts.HUD_ANGLE), 0, false)
        car.set(Hosts.vendor(Hosts.HUD_POSITION_BRIGHTNESS), 0, true)
        val volume = Hosts.car.audio.groups[0].volume

        // Position and brightness: up, down, left, right; release writes 0.
        assertEquals(655362307, pressed("top"))
        assertEquals(0, calibration)
        assertEquals(655362308, pressed("bottom"))
        assertEquals(655362313, pressed("left"))
        assertEquals(655362314, pressed("right"))
        // The calibration keys leave the media volume where it was.
        assertEquals(volume, Hosts.car.audio.groups[0].volume)
        Hosts.key("confirm", 1)
        Hosts.key("confirm", 2)
        // Checked after the release: for confirm the release does not reset the code to 0.
        assertEquals(655362312, calibration)

        // Angle adjustment comes before position on left and right.
        car.set(Hosts.vendor(Hosts.HUD_ANGLE), 0, true)
        assertEquals(655362315, pressed("left"))
        assertEquals(655362316, pressed("right"))

        // With calibration off the keys are volume keys again.
        car.set(Hosts.vendor(Hosts.HUD_ANGLE), 0, false)
        car.set(Hosts.vendor(Hosts.HUD_POSITION_BRIGHTNESS), 0, false)
        Hosts.key("top", 1)
        Hosts.key("top", 2)
        // With both flags false, the top key raises the volume by one.
        assertEquals(volume + 1, Hosts.car.audio.groups[0].volume)
    }
}
