/*
 * Stands in for a property on an unsupported environment. Its ids are fixed at -1, its
 * availability is NotSupport, and every operation only writes a log entry. Each entry attaches the
 * exception, if any, from isEnvSupported(), so the cause of the unsupported environment appears
 * with the message.
 */
package com.alnovia.auto.ace.internal

import com.alnovia.auto.ace.constants.PropertyArea
import com.alnovia.auto.ace.constants.PropertyType
import com.alnovia.auto.ace.data.Availability
import com.alnovia.auto.ace.extensions.getLogStr
import com.alnovia.auto.ace.extensions.isEnvSupported
import com.alnovia.auto.ace.interfaces.AceCarProperty
import com.alnovia.auto.ace.interfaces.AceCarPropertyAdapter
import com.alnovia.auto.ace.interfaces.PropertyConfig
import com.alnovia.auto.ace.tools.log

/**
 * Implementation of [AceCarProperty], which does nothing but log
 */
internal class AceCarPropertyUnsupportedImpl<T : Any>(
    override val idRef: String,
    override val area: PropertyArea = PropertyConfig.DEFAULT_AREA,
    override val type: PropertyType = PropertyConfig.DEFAULT_TYPE,
    override val description: String,
    override val valueClass: Class<*>,
    override val adapter: AceCarPropertyAdapter<Any, T>?,
) : AceCarProperty<T>,
    PropertyConfig<T> {
    /**
     * Fixed at -1 because idRef is never resolved here.
     */
    override val id: Int = -1
    override val actualId: Int = -1
    override val availability: Availability = Availability.NotSupport
    /**
     * Always returns null, so callers get no exception.
     */
    override val value: T?
        get() {
            log(
                "$this failed to getValue, running on unsupported environment",
                throwable = this.isEnvSupported().exceptionOrNull()
            )
            return null
        }

    /**
     * The given value is discarded.
     */
    override fun setValue(value: T) {
        log(
            "$this failed to setValue, running on unsupported environment",
            throwable = this.isEnvSupported().exceptionOrNull()
        )
    }

    /**
     * No callback is registered, so this listener is never invoked by this class.
     */
    override fun addListener(listener: AceCarProperty.CarPropertyListener<T>) {
        log(
            "$this failed to addListener, running on unsupported environment",
            throwable = this.isEnvSupported().exceptionOrNull()
        )
    }

    override fun removeListener(listener: AceCarProperty.CarPropertyListener<T>) {
        log(
            "$this failed to removeListener, running on unsupported environment",
            throwable = this.isEnvSupported().exceptionOrNull()
        )
    }

    override fun toString() = getLogStr()
}
