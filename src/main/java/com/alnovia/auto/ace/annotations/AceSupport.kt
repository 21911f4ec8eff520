/*
 * Repeatable runtime annotation for functions or getters that ties them to a property id
 * reference, an area and a type, for a list of cars.
 */
package com.alnovia.auto.ace.annotations

import com.alnovia.auto.ace.constants.Car
import com.alnovia.auto.ace.constants.PropertyArea
import com.alnovia.auto.ace.constants.PropertyType
import com.alnovia.auto.ace.interfaces.AceCarPropertyAdapter
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
@Repeatable
annotation class AceSupport(
    val cars: Array<Car> = [],
    val idRef: String,
    val area: PropertyArea,
    val type: PropertyType,
    val adapter: KClass<out AceCarPropertyAdapter<*, *>> = AceCarPropertyAdapter.Companion.NONE::class,
    val description: String = ""
)
