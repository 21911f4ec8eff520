/*
 * On a car started as low-spec, a custom-key click set up for the trunk writes true to the vendor
 * low-vehicle property and leaves the rear door's move property unwritten.
 */
package com.alnovia.auto.keyserver.handler

import com.alnovia.auto.keyserver.FlymeAutoKeyServerApplication
import com.alnovia.auto.keyserver.HostedApplication
import com.alnovia.auto.keyserver.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The custom key's trunk function on a low-spec car (its own class: the app caches that at start). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class], instrumentedPackages = [HostedApplication.APP])
@LazyApplication(LazyApplication.LazyLoad.ON)
class LowVehicleTrunkTest {
    @Test
    fun aLowSpecCarsTrunkGetsItsOwnCommand() {
        Hosts.start("IHU039G", lowVehicle = true)
        val car = Hosts.car.property
        // The same type that opens the trunk in CustomKeyTest.
        car.set(Hosts.vendor(Hosts.CUSTOM_KEY_TYPE), 0, 554767365)
        Hosts.key("custom", 1)
        Hosts.key("custom", 2)
        assertEquals(true, car.value(Hosts.vendor(Hosts.LOW_VEHICLE)))
        // Null means the door property was never written.
        assertNull(car.value(Hosts.DOOR_MOVE, Hosts.DOOR_REAR))
    }
}
