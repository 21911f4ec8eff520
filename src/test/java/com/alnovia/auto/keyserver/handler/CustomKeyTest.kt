/*
 * Drives the custom key through the car. click writes the configured type to the vendor custom-key
 * property, then presses and releases the key; each step asserts that type's effect on the AVM/APA
 * status, the started activities or the rear door. Later steps add guards in the same running app:
 * a locking trunk state, the gear and an unfinished setup wizard. The steps therefore depend on
 * their order.
 */
package com.alnovia.auto.keyserver.handler

import android.car.VehiclePropertyIds
import android.provider.Settings
import com.alnovia.auto.keyserver.FlymeAutoKeyServerApplication
import com.alnovia.auto.keyserver.HostedApplication
import com.alnovia.auto.keyserver.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The custom key by its configured type, on E02_P145, and the guards before it acts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class], instrumentedPackages = [HostedApplication.APP])
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomKeyTest {
    /**
     * The car property host shared with the app: set writes a value the app observes, and value
     * reads back what was written.
     */
    private val car = Hosts.car.property

    private fun click(type: Int) {
        car.set(Hosts.vendor(Hosts.CUSTOM_KEY_TYPE), 0, type)
        Hosts.key("custom", 1)
        Hosts.key("custom", 2)
    }

    @Test
    fun theConfiguredTypeDecidesWhatTheCustomKeyDoes() {
        val app = Hosts.start("IHU039G")
        // Each call takes the next started activity off the queue, or gives null when the app
        // started none.
        val started = { shadowOf(app).nextStartedActivity }

        click(554767362)
        assertEquals(1, Hosts.avmApa.avmStatus)
        click(554767370)
        assertEquals(1, Hosts.avmApa.apaStatus)

        click(554767369)
        assertEquals("com.alnovia.auto.settings.action.MIRROR_ADJUST", started()?.action)
        // The speed set here arrives as a float extra on the next started activity.
        car.set(VehiclePropertyIds.PERF_VEHICLE_SPEED, 0, 42f)
        click(554767367)
        assertEquals(42f, started()!!.getFloatExtra("com.jallatec.outcarmedia.extra.speed", 0f))
        // Type 0 falls back to the generic custom-key action.
        click(0)
        assertEquals("com.alnovia.auto.settings.action.custom_key", started()?.action)

        // Trunk: a click opens (0), holding closes (1); a locking state blocks both.
        click(554767365)
        assertEquals(0, car.value(Hosts.DOOR_MOVE, Hosts.DOOR_REAR))
        // Held for 1500 ms, the key counts as a long press.
        Hosts.hold("custom", 1500)
        assertEquals(1, car.value(Hosts.DOOR_MOVE, Hosts.DOOR_REAR))
        car.set(Hosts.vendor(Hosts.TRUNK_DOOR), 0, 554766082)
        Hosts.settle()
        click(554767365)
        assertEquals(1, car.value(Hosts.DOOR_MOVE, Hosts.DOOR_REAR))

        // No screen over a full-screen AVM in R gear; the AVM toggle itself still works.
        car.set(Hosts.GEAR, 0, 2)
        Hosts.settle()
        click(554767369)
        assertNull(started())
        // Toggling AVM off removes the block, so the next mirror click starts its activity again.
        click(554767362)
        assertEquals(0, Hosts.avmApa.avmStatus)
        click(554767369)
        assertEquals("com.alnovia.auto.settings.action.MIRROR_ADJUST", started()?.action)

        // Nothing before the setup wizard is done.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.USER_SETUP_COMPLETE, 0)
        // With USER_SETUP_COMPLETE at 0, the AVM toggle leaves the status at 0 instead of opening
        // it.
        click(554767362)
        assertEquals(0, Hosts.avmApa.avmStatus)
    }
}
