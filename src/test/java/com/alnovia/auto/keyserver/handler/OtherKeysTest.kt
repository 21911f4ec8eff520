package com.alnovia.auto.keyserver.handler

import android.content.Intent
import android.os.SystemProperties
import android.provider.Settings
import android.view.KeyEvent
import com.alnovia.auto.keyserver.FlymeAutoKeyServerApplication
import com.alnovia.auto.keyserver.HostedApplication
import com.alnovia.auto.keyserver.Hosts
import com.alnovia.auto.keyserver.InputHost
import com.alnovia.auto.keyserver.manager.AAutoAndCarPlayManager
import com.central.telapreta.keypatch.ExModeReceiver
import com.central.telapreta.keypatch.GestureController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Voice, telephone, back and home keys, and the key patch's mode, on E02_P145. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class, InputHost::class], instrumentedPackages = [HostedApplication.APP])
@LazyApplication(LazyApplication.LazyLoad.ON)
class OtherKeysTest {

    @Test
    fun voiceTelephoneBackHomeAndThePatchMode() {
        val app = Hosts.start("IHU039G", cpaa = true)
        val shadow = shadowOf(app)
        fun broadcasts(action: String) = shadow.broadcastIntents.filter { it.action == action }

        // Voice: the key patch hands a short click to the voice assistant.
        Hosts.key("voice", 1)
        Hosts.key("voice", 2)
        assertEquals(0, broadcasts("jallatec.intent.action.JALLATEC_KEY_RVOICEASSIST_EVENT").single()
            .getIntExtra("jallatec.extra.JALLATEC_KEY_ACTION_TYPE", -1))
        assertEquals(4, broadcasts("action_steering_wheel_controller_event").single().getIntExtra("type", -1))

        // Telephone: with nothing projecting it opens the dialer; while CarPlay projects it doesn't;
        // during a link call it asks the link app.
        Hosts.key("telephone", 1)
        Hosts.key("telephone", 2)
        assertEquals("com.android.dialer.DialtactsActivity", shadow.nextStartedActivity?.component?.className)
        Hosts.adapter.carplay.connected = true
        AAutoAndCarPlayManager.setConnectionLinkState(true)
        Hosts.key("telephone", 1)
        Hosts.key("telephone", 2)
        assertNull(shadow.nextStartedActivity)
        Settings.Global.putInt(app.contentResolver, "link_incall_state", 1)
        Hosts.key("telephone", 1)
        Hosts.key("telephone", 2)
        assertEquals(2, broadcasts("action_steering_wheel_controller_event").last().getIntExtra("type", -1))
        Settings.Global.putInt(app.contentResolver, "link_incall_state", 0)

        // Back injects a BACK key; home goes home and, out of R gear, tells the car.
        Hosts.key("back", 1)
        assertEquals(listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), InputHost.injected.map { (it as KeyEvent).action })
        assertTrue(InputHost.injected.all { (it as KeyEvent).keyCode == KeyEvent.KEYCODE_BACK })
        Hosts.key("home", 1)
        assertTrue(shadow.nextStartedActivity!!.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(4, Hosts.car.property.value(Hosts.HOME))
        Hosts.car.property.set(Hosts.HOME, 0, 0)
        Hosts.car.property.set(Hosts.GEAR, 0, 2)
        Hosts.key("home", 1)
        assertEquals(0, Hosts.car.property.value(Hosts.HOME))

        // Under CarPlay/Android Auto certification, no mute while a CarPlay call rings.
        SystemProperties.set("persist.cpaa.enAuthentication", "1")
        val media = Hosts.car.audio.groups[0]
        val uuid = Hosts.adapter.resource.ring("10086")
        Hosts.key("mute", 1)
        Hosts.hold("bottom", 1000)
        assertTrue(media.volume > 0)
        Hosts.adapter.resource.endCall(uuid, false)
        Hosts.key("mute", 1)
        assertEquals(0, media.volume)
        Hosts.key("mute", 1)

        // In the key patch's mode the directional keys are its gestures, not volume.
        app.sendBroadcast(Intent(ExModeReceiver.ACTION).putExtra(ExModeReceiver.EXTRA_ENABLED, true))
        Hosts.settle()
        val volume = Hosts.car.audio.groups[0].volume
        Hosts.key("top", 1)
        Hosts.key("top", 2)
        assertEquals(volume, Hosts.car.audio.groups[0].volume)
        assertEquals(listOf(1, 2), broadcasts(GestureController.ACTION_GESTURE).map { it.getIntExtra("value", -1) })
    }
}
