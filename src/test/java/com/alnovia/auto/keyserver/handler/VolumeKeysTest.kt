package com.alnovia.auto.keyserver.handler

import android.media.AudioAttributes
import com.alnovia.auto.keyserver.FlymeAutoKeyServerApplication
import com.alnovia.auto.keyserver.HostedApplication
import com.alnovia.auto.keyserver.Hosts
import com.jallatec.xui.adaptapi.policy.Policy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Volume keys on E02_P145 (bottom key held mutes there). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class], instrumentedPackages = [HostedApplication.APP])
@LazyApplication(LazyApplication.LazyLoad.ON)
class VolumeKeysTest {

    @Test
    fun volumeKeysStepHoldMuteAndRoll() {
        Hosts.start("IHU039G")
        val audio = Hosts.car.audio
        val media = audio.groups[0]

        // Short clicks: one step up or down; the press shows the volume UI.
        val shown = audio.showUi
        Hosts.key("top", 1)
        assertTrue(audio.showUi > shown)
        Hosts.key("top", 2)
        assertEquals(11, media.volume)
        Hosts.key("bottom", 1)
        Hosts.key("bottom", 2)
        assertEquals(10, media.volume)

        // Held top: one step after 700 ms, then one every 120 ms until released.
        Hosts.hold("top", 1300)
        val afterHold = media.volume
        assertTrue("volume $afterHold", afterHold >= 12)
        Thread.sleep(400)
        assertEquals(afterHold, media.volume)

        // Held bottom mutes this car's group; volume up brings the remembered volume back.
        Hosts.hold("bottom", 1000)
        assertEquals(0, media.volume)
        Hosts.key("top", 1)
        Hosts.key("top", 2)
        assertEquals(afterHold, media.volume)

        // The mute key toggles the playing group: navigation now.
        Policy.setActiveUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
        Hosts.key("top", 1)
        Hosts.key("top", 2)
        Hosts.key("mute", 1)
        assertEquals(0, audio.groups[1].volume)
        Hosts.key("mute", 1)
        assertEquals(11, audio.groups[1].volume)
        Policy.setActiveUsage(AudioAttributes.USAGE_MEDIA)

        // The wheel waits for both its position and its direction, then rolls by the position.
        val v = media.volume
        Hosts.key("wheelposition", 3)
        assertEquals(v, media.volume)
        Hosts.key("wheel", 1)
        assertEquals(v + 3, media.volume)
        Hosts.key("wheelposition", 2)
        Hosts.key("wheel", 2)
        assertEquals(v + 1, media.volume)
    }
}
