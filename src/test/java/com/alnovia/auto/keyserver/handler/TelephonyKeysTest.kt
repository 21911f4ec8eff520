package com.alnovia.auto.keyserver.handler

import android.telecom.Call
import com.alnovia.auto.keyserver.FlymeAutoKeyServerApplication
import com.alnovia.auto.keyserver.HostedApplication
import com.alnovia.auto.keyserver.Hosts
import com.alnovia.auto.keyserver.TelecomHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Phone calls through InCallServiceImpl, bound by telecom, on E02_P145. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class, TelecomHost::class], instrumentedPackages = [HostedApplication.APP])
@LazyApplication(LazyApplication.LazyLoad.ON)
class TelephonyKeysTest {

    private fun click(key: String) {
        Hosts.key(key, 1)
        Hosts.key(key, 2)
    }

    @Test
    fun callKeysAnswerEndSwapAndMuteThePhonesCalls() {
        val app = Hosts.start("IHU039G")
        TelecomHost.bind(app)

        // Telephone key: answers a ringing call, then ends it.
        val first = TelecomHost.call("10086", Call.STATE_RINGING)
        click("telephone")
        assertEquals(Call.STATE_ACTIVE, first.state)
        click("telephone")
        assertTrue(TelecomHost.calls.isEmpty())

        // Right key answers a ringing call; confirm with a held call swaps: the active one is held,
        // and the phone resumes the held one.
        val second = TelecomHost.call("10010", Call.STATE_RINGING)
        click("right")
        assertEquals(Call.STATE_ACTIVE, second.state)
        val held = TelecomHost.call("10000", Call.STATE_HOLDING)
        click("confirm")
        assertEquals(listOf(Call.STATE_HOLDING, Call.STATE_ACTIVE), listOf(second.state, held.state))

        // Right key during a call mutes the microphone, and unmutes it.
        click("right")
        assertTrue(TelecomHost.muted)
        click("right")
        assertFalse(TelecomHost.muted)

        // Left key ends the call that is not on hold.
        click("left")
        assertEquals(listOf(second), TelecomHost.calls)

        // An internet call is left alone.
        TelecomHost.update(second, Call.STATE_DISCONNECTED)
        val sip = TelecomHost.call("bob@example.com", Call.STATE_RINGING, scheme = "sip")
        click("right")
        click("telephone")
        assertEquals(Call.STATE_RINGING, sip.state)
    }
}
