/*
 * Checks how RuntimeCar maps the build product to a Car entry: case is ignored, an unknown product
 * gives NONE, and the earlier of two entries sharing an id wins.
 */
package com.alnovia.auto.runtimecar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class RuntimeCarTest {

    private fun carOf(product: String): Car {
        ShadowBuild.setProduct(product)
        return RuntimeCar.car
    }

    @Test
    fun mapsTheProductToItsCar() {
        assertEquals(Car.Q8295_P177, carOf("DHU004G"))
        assertEquals(Car.E02_P145, carOf("ihu039g"))
        assertEquals(Car.NONE, carOf("UNKNOWN"))
        assertEquals(Car.ALL, carOf("all"))
    }

    @Test
    fun aRepeatedIdGivesTheEarlierEntry() {
        // Picks the first id shared by more than one entry, ignoring case, and looks it up by the
        // later entry's id.
        val repeated = Car.entries.groupBy { it.id.lowercase() }.values.first { it.size > 1 }
        assertEquals(repeated.first(), carOf(repeated.last().id))
    }
}
