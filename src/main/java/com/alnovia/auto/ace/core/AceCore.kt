/*
 * Serves the car property through a lazily built dynamic proxy of CoreInterface. Each call on the
 * proxy looks up the invoked method in Ace.cache. On a miss, it reads the method's first
 * annotation as AceCustomProperty, builds the named factory and caches what that factory creates
 * from the description.
 */
package com.alnovia.auto.ace.core

import com.alnovia.auto.ace.Ace
import com.alnovia.auto.ace.annotations.AceCustomProperty
import com.alnovia.auto.ace.constants.Car
import com.alnovia.auto.ace.extensions.getLogName
import com.alnovia.auto.ace.interfaces.AceCarProperty
import com.alnovia.auto.ace.interfaces.AceCustomPropertyFactory
import com.alnovia.auto.ace.interfaces.CoreInterface
import java.lang.reflect.Proxy

object AceCore : CoreInterface {
    // Each interface method resolves once to a property built by the factory of its annotation
    private val instance: CoreInterface by lazy {
        Proxy.newProxyInstance(
            CoreInterface::class.java.classLoader,
            arrayOf(CoreInterface::class.java)
        ) { _, method, _ ->
            Ace.cache.computeIfAbsent(method) {
                // An unannotated method fails with IllegalArgumentException, and a first
                // annotation of another type fails the cast.
                require(method.annotations.isNotEmpty()) {
                    "${method.getLogName()} has no annotation"
                }
                val property = method.annotations[0] as AceCustomProperty
                val factory =
                    property.factory.java.declaredConstructors[0].newInstance() as AceCustomPropertyFactory

                factory.create(mapOf("KEY_DESCRIPTION" to property.description))
            }
        } as CoreInterface
    }

    @Deprecated(
        "This method will switch to internal in the future.",
        ReplaceWith("getCarProperty()", "com.alnovia.auto.ace.extensions.getCarProperty"),
        DeprecationLevel.WARNING
    )
    /**
     * Read once when AceCore is initialised, which builds the proxy and runs the factory.
     */
    override val car: AceCarProperty<Car> = instance.car
}
