/*
 * Derives a property's availability from its config, defaulting to NotSupport for any config.
 */
package com.alnovia.auto.ace.interfaces

import com.alnovia.auto.ace.data.Availability

/**
 * Calculating availability of property
 */
interface PropertyAvailability {
    fun <T> availability(propertyConfig: PropertyConfig<T>): Availability = Availability.NotSupport
}
