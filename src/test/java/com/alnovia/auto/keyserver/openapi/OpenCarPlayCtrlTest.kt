package com.alnovia.auto.keyserver.openapi

import android.os.SystemProperties
import com.alnovia.auto.keyserver.Hosts
import com.alnovia.auto.keyserver.interf.ICarPlayCtrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenCarPlayCtrlTest {

    @Test
    fun followsTheCarPlayCallVoiceAndMuteAndActsOnIt() {
        val hosts = Hosts.install()
        val resource = hosts.adapter.resource
        val ctrl = ICarPlayCtrl.getInstance()
        ctrl.init(RuntimeEnvironment.getApplication())
        hosts.idle()

        val uuid = resource.ring("10086")
        assertTrue(ctrl.isInCarPlayRinging())
        ctrl.acceptCarPlayCall("action_press")
        ctrl.acceptCarPlayCall("action_release")
        assertEquals(4, resource.calls[uuid]!!.state)
        assertTrue(ctrl.isInCarPlayCalling())
        assertFalse(ctrl.isInCarPlayRinging())

        // Mute acts on a release alone, and each release flips the host's mute flag stored at
        // index 1.
        ctrl.muteCarPlayCall("action_release")
        assertEquals(true, resource.mute[1])
        ctrl.muteCarPlayCall("action_release")
        assertEquals(false, resource.mute[1])

        ctrl.endCarPlayCall("action_press")
        ctrl.endCarPlayCall("action_release")
        assertNull(resource.calls[uuid])
        assertFalse(ctrl.isInCarPlayCalling())
        assertEquals(listOf("accept true", "accept false", "reject true", "reject false"), hosts.adapter.input.requests)

        resource.voice(1, true)
        resource.voice(2, true)
        // Voice sources 1 and 2 are tracked apart: 1 drives the CarPlay voice check and 2 the
        // Android Auto one.
        assertTrue(ctrl.isInCarPlayVoice() && ctrl.isInAAVoice())
        resource.voice(2, false)
        assertFalse(ctrl.isInAAVoice())

        // The adapter service goes: calls are over, voice keeps its last value.
        resource.ring("10010")
        // Disconnecting every bound connection drops the ring started just before from the ringing
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.forEach { it.onServiceDisconnected(null) }
        assertFalse(ctrl.isInCarPlayRinging())
        assertTrue(ctrl.isInCarPlayVoice())
    }

    @Test
    fun authenticationFollowsItsProperty() {
        // With the property unset, the check reports no authentication.
        assertFalse(ICarPlayCtrl.getInstance().isCpAAAuth())
        SystemProperties.set("persist.cpaa.enAuthentication", "1")
        assertTrue(ICarPlayCtrl.getInstance().isCpAAAuth())
    }
}
