/*
 * Decides whether a configured property can be used now by checking, in order, platform support,
 * the property manager, the config and its area, and finally the status of a freshly read value.
 * Each failed check returns at once, so every later step relies on the earlier ones having passed.
 */
package com.alnovia.auto.ace.internal

import android.car.hardware.CarPropertyConfig
import android.car.hardware.CarPropertyValue
import com.alnovia.auto.ace.Ace
import com.alnovia.auto.ace.data.Availability
import com.alnovia.auto.ace.interfaces.PropertyAvailability
import com.alnovia.auto.ace.interfaces.PropertyConfig

internal class DefaultPropertyAvailability : PropertyAvailability {

    override fun <T> availability(propertyConfig: PropertyConfig<T>): Availability {
        if (!Ace.isSupported) {
            return Availability.NotSupport
        }
        val androidCarPropertyManager = Ace.get().androidCarProvider?.androidCarPropertyManager
            ?: return Availability.NotAvailable(
                10001,
                "CarPropertyManager is null",
            )
        val carPropertyConfig: CarPropertyConfig<*>? =
            androidCarPropertyManager.getCarPropertyConfig(propertyConfig.actualId)
        // A missing config, or an area the config does not list, counts as unsupported rather than
        // temporarily unavailable.
        if (carPropertyConfig == null || !carPropertyConfig.hasArea(propertyConfig.area.id)) {
            return Availability.NotSupport
        }

        val propertyValue = androidCarPropertyManager.getProperty<T>(
            propertyConfig.actualId,
            propertyConfig.area.id
        )
            ?: return Availability.NotAvailable(
                10002,
                "Unable to get property value"
            )

        // A value reported for a different area is also treated as unsupported.
        if (propertyValue.areaId != propertyConfig.area.id) {
            return Availability.NotSupport
        }

        // For example, STATUS_ERROR gives NotAvailable with code 10003 and the status in its
        // message, while any status other than the three listed gives NotSupport.
        return when (propertyValue.status) {
            CarPropertyValue.STATUS_AVAILABLE -> Availability.Available
            CarPropertyValue.STATUS_UNAVAILABLE,
            CarPropertyValue.STATUS_ERROR -> Availability.NotAvailable(
                10003,
                "Invalid status: ${propertyValue.status}"
            )

            else -> Availability.NotSupport
        }
    }
}
