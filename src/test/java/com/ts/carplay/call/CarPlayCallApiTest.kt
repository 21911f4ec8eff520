package com.ts.carplay.call

import com.alnovia.auto.fascoreservice.FASInitCallback
import com.alnovia.auto.keyserver.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CarPlayCallApiTest {

    @Test
    fun callsGoThroughTheFasCoreAndTheListenerHearsThem() {
        val api = CarPlayCallAPI.get()
        val listener = object : ICallStateListener.Stub() {
            val heard = mutableListOf<Int>()
            override fun onCallStateInfoChanged(info: CallStateInfo) {
                heard += info.status
            }
        }
        // Before the FAS core is reached every call gives its default.
        assertFalse(api.registerCallStateListener(listener))
        assertFalse(api.isCarPlayConnected)
        assertEquals(0, api.carPlayCallState)

        val phone = Hosts.install().fas
        var ready: Boolean? = null
        api.init(RuntimeEnvironment.getApplication(), FASInitCallback { ready = it })
        Hosts.idle()
        assertEquals(true, ready)
        assertTrue(api.registerCallStateListener(listener))
        assertTrue(api.isCarPlayConnected)

        val uuid = phone.ring("10086")
        api.acceptCall(uuid, "steering_wheel", "short_press")
        assertEquals(CallStateInfo.CALL_STATE_ACTIVE, api.carPlayCallState)
        api.muteCall(uuid, "steering_wheel", "short_press")
        assertTrue(uuid in phone.muted)
        api.initiateCall("10010", "steering_wheel", "long_press")
        val second = phone.calls.keys.first { it != uuid }
        api.acceptCall(second, "steering_wheel", "short_press")
        api.swapCalls("steering_wheel", "short_press")
        // Swapping holds the second call and makes the first active again.
        assertEquals(CallStateInfo.CALL_STATE_ACTIVE, phone.calls[uuid])
        api.endCall(uuid, "steering_wheel", "short_press")
        assertFalse(phone.calls.containsKey(uuid))
        assertEquals("acceptCall steering_wheel short_press", phone.requests.first())

        api.unregisterCallStateListener(listener)
        phone.ring("10000")
        val s = CallStateInfo.CALL_STATE_ACTIVE
        val h = CallStateInfo.CALL_STATE_HELD
        // The states arrive as ringing, active, sending, held, active in that order. The swap's
        // two changes may come in either order, so they are compared as a set.
        assertEquals(listOf(CallStateInfo.CALL_STATE_RINGING, s, CallStateInfo.CALL_STATE_SENDING, h, s), listener.heard.take(5))
        assertEquals(setOf(s, h), listener.heard.subList(5, 7).toSet())
        // Ending the first call gives the final disconnected state, and the ring after
        // unregistering adds nothing.
        assertEquals(listOf(CallStateInfo.CALL_STATE_DISCONNECTED), listener.heard.drop(7))

        // A failure code from the FAS core gives the defaults.
        phone.carPlayConnected = false
        assertFalse(api.isCarPlayConnected)
        assertEquals(0, api.carPlayCallState)
    }
}
