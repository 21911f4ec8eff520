/*
 * Runtime annotation for functions or getters that names a factory class and an optional
 * description, both read through reflection.
 */
package com.alnovia.auto.ace.annotations

import com.alnovia.auto.ace.interfaces.AceCustomPropertyFactory
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class AceCustomProperty(
    val description: String = "",
    val factory: KClass<out AceCustomPropertyFactory>
)
