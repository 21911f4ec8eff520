/*
 * Declares, through annotations, one property that exposes a Car value whose instance is built by
 * PropertyCar.Factory.
 */
package com.alnovia.auto.ace.interfaces

import com.alnovia.auto.ace.annotations.AceCustomProperty
import com.alnovia.auto.ace.annotations.AceInterface
import com.alnovia.auto.ace.constants.Car
import com.alnovia.auto.ace.properties.PropertyCar

@AceInterface
interface CoreInterface {
    @get:AceCustomProperty(
        description = "获取平台+车型的唯一标识。",
        factory = PropertyCar.Factory::class,
    )
    val car: AceCarProperty<Car>
}
