/*
 * Checks the key-event SDK that other apps use, from start to finish. The test lets the app finish
 * starting, connects the SDK and asserts that the connect callback fired. It then registers a
 * callback for the wheel key, sends key events, unregisters and sends again. The callback collects
 * (type, value) pairs, so the final assertion shows that only the wheel presses made before
 * unregistering arrive, in order, and that the mode key is not delivered.
 */
package com.alnovia.auto.keyserver

import com.alnovia.auto.keyserver.export.IKeyServerCallBack
import com.alnovia.auto.keyserver.export.manager.KeyServerManager as KeyServerSdk
import com.alnovia.auto.keyserver.export.model.EventConfigBean
import com.alnovia.auto.keyserver.export.model.EventResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The key-event SDK for other apps (export.manager.KeyServerManager) against the started app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class], instrumentedPackages = [HostedApplication.APP])
class KeyEventSdkTest {

    @Test
    fun aClientOfTheKeyEventSdkGetsTheKeysItRegisteredFor() {
        val app = RuntimeEnvironment.getApplication()
        // Let the application's startup finish before the SDK binds to it.
        Hosts.settle()
        val heard = mutableListOf<Pair<Int, Int>>()
        val callback = object : IKeyServerCallBack.Stub() {
            override fun onEvent(response: EventResponse) {
                heard += response.type to response.value
            }
        }
        val sdk = KeyServerSdk.getInstance()
        var connected = false
        sdk.init(app, object : KeyServerSdk.ServiceInitInterface {
            override fun onConnected() { connected = true }
            override fun onDisconnected() {}
            override fun onFailed(errorMsg: String?) {}
        })
        // Binding completes on the main looper, so settle before checking the connected flag.
        Hosts.settle()
        assertTrue(connected)

        // The wheel direction key, which the app itself holds back until a wheel position is known.
        val wheel = EventConfigBean(Hosts.KEYS.getValue("wheel"))
        sdk.registerKnobKeyEvent(wheel, callback)
        Hosts.key("wheel", 1)
        Hosts.key("mode", 1)
        Hosts.key("wheel", 2)
        sdk.unRegisterKnobKeyEvent(wheel, callback)
        Hosts.key("wheel", 1)
        // Values are key states: 1 press, 2 release.
        assertEquals(listOf(wheel.type to 1, wheel.type to 2), heard)
    }
}
