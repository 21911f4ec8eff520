package com.alnovia.auto.ace

import android.car.VehiclePropertyIds
import com.alnovia.auto.ace.annotations.AceInterface
import com.alnovia.auto.ace.annotations.AceSupport
import com.alnovia.auto.ace.constants.Car
import com.alnovia.auto.ace.constants.Model
import com.alnovia.auto.ace.constants.Platform
import com.alnovia.auto.ace.constants.PropertyArea
import com.alnovia.auto.ace.constants.PropertyType
import com.alnovia.auto.ace.core.AceCore
import com.alnovia.auto.ace.data.Availability
import com.alnovia.auto.ace.extensions.getPropertyId
import com.alnovia.auto.ace.interfaces.AceCarProperty
import com.alnovia.auto.ace.interfaces.PropertyAvailability
import com.alnovia.auto.ace.interfaces.PropertyConfig
import com.alnovia.auto.keyserver.Hosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The README's example, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class AceTest {

    @AceInterface
    interface Units {
        /**
         * Two annotations on one getter give each car its own route: E04_P181 reads the plain
         * property, while E04_E245 goes through the FUNCTION wrapper.
         */
        @get:AceSupport(
            cars = [Car.E04_P181],
            idRef = "android.car.VehiclePropertyIds.DISTANCE_DISPLAY_UNITS",
            area = PropertyArea.GLOBAL,
            type = PropertyType.ANDROID_CAR
        )
        @get:AceSupport(
            cars = [Car.E04_E245],
            idRef = "android.car.VehiclePropertyIds.DISTANCE_DISPLAY_UNITS",
            area = PropertyArea.GLOBAL,
            type = PropertyType.FUNCTION
        )
        val distanceUnits: AceCarProperty<Int>

        @get:AceSupport(
            cars = [Car.ALL],
            idRef = "android.car.VehiclePropertyIds.FUEL_LEVEL",
            area = PropertyArea.GLOBAL,
            type = PropertyType.ANDROID_CAR
        )
        val missing: AceCarProperty<Float>
    }

    @AceInterface
    interface VendorUnits {
        /**
         * Car.ALL with FUNCTION sends every car through the vendor wrapper rather than the plain
         * id.
         */
        @get:AceSupport(
            cars = [Car.ALL],
            idRef = "android.car.VehiclePropertyIds.DISTANCE_DISPLAY_UNITS",
            area = PropertyArea.GLOBAL,
            type = PropertyType.FUNCTION
        )
        val distanceUnits: AceCarProperty<Int>
    }

    /**
     * Callbacks may arrive on another thread, so values go into a blocking queue and the test
     * polls it with a timeout.
     */
    private val heard = LinkedBlockingQueue<Int>()
    private val listener = object : AceCarProperty.CarPropertyListener<Int> {
        override fun onValue(value: Int, config: PropertyConfig<Int>) {
            heard.put(value)
        }
    }

    @Test
    fun exampleWritesReadsAndListensOnTheCurrentCar() {
        // init resolves the current car from this product, and the assertions below expect
        // E04_P181.
        ShadowBuild.setProduct("DHU660G")
        val hosts = Hosts.install()
        hosts.car.property.declare(Int::class.javaObjectType, VehiclePropertyIds.DISTANCE_DISPLAY_UNITS)

        assertTrue(Ace.isSupported)
        Ace.builder(RuntimeEnvironment.getApplication()).init()
        assertEquals(Car.E04_P181, AceCore.car.value)
        assertEquals(Car.E04_P181, Car.parse(Platform.E04, Model.parse("p181")))
        val units = Ace.get().create(Units::class.java).distanceUnits
        // The property is declared on the car but holds no value yet, so it reports NotAvailable.
        assertEquals(Availability.NotAvailable(10002, "Unable to get property value"), units.availability)

        units.addListener(listener)
        units.setValue(3)
        assertEquals(3, heard.poll(5, TimeUnit.SECONDS))
        assertEquals(3, units.value)
        assertEquals(3, hosts.car.property.value(VehiclePropertyIds.DISTANCE_DISPLAY_UNITS))
        assertEquals(Availability.Available, units.availability)

        units.removeListener(listener)
        units.setValue(4)
        assertEquals(4, units.value)
        // With the listener removed, a 200 ms poll that returns null shows the write of 4 produced
        // no callback.
        assertEquals(null, heard.poll(200, TimeUnit.MILLISECONDS))

        // A property the car does not declare is not supported.
        assertEquals(Availability.NotSupport, Ace.get().create(Units::class.java).missing.availability)
    }

    @Test
    fun vendorPropertiesGoThroughTheWrapperWithMappedValues() {
        val hosts = Hosts.install()
        val functionId = "android.car.VehiclePropertyIds.DISTANCE_DISPLAY_UNITS".getPropertyId()
        assertEquals(VehiclePropertyIds.DISTANCE_DISPLAY_UNITS, functionId)
        // The declared property is the vendor id built from FUNCTION's id and the function id, not
        // the plain id.
        val vendorId = com.jallatec.xui.adaptapi.car.Car.vendorId(PropertyType.FUNCTION.id, functionId)
        hosts.car.property.declare(Int::class.javaObjectType, vendorId)
        // The mapping makes an app value of 1 appear on the car as 0x21. The test expects the car
        // to hold 0x21 while the property still reads back 1.
        com.jallatec.xui.adaptapi.car.Car.mapValue(vendorId, 1, 0x21)

        val custom = object : PropertyAvailability {
            // The custom source replaces the built-in availability check, reporting code 7 with
            // the property's idRef as the message.
            override fun <T> availability(propertyConfig: PropertyConfig<T>) = Availability.NotAvailable(7, propertyConfig.idRef)
        }
        Ace.builder(RuntimeEnvironment.getApplication()).propertyAvailability(custom).init()
        val units = Ace.get().create(VendorUnits::class.java).distanceUnits
        assertEquals(Availability.NotAvailable(7, "android.car.VehiclePropertyIds.DISTANCE_DISPLAY_UNITS"), units.availability)
        units.setValue(1)
        assertEquals(0x21, hosts.car.property.value(vendorId))
        assertEquals(1, units.value)
    }
}
