package com.alnovia.auto.ace.interfaces

import com.alnovia.auto.ace.data.Availability

/**
 * Core interface of this lib
 *
 * Support both getting and setting value
 */
interface AceCarProperty<T : Any> {
    /**
     * Generic interface for car property listener
     *
     * This interface specifies [rate], the update rate requested when the listener is registered
     */
    interface CarPropertyListener<T> {
        /**
         * Defaults to 0f; the value is passed as the update rate when the implementation registers
         * the callback.
         */
        val rate: Float
            get() = 0f

        /**
         * Receives the value after any adaptation, together with the config of the property that
         * produced it.
         */
        fun onValue(value: T, config: PropertyConfig<T>)
    }

    /**
     * Current availability of this instance
     */
    val availability: Availability
        get() = Availability.Available

    /**
     * Get value, null if it can not be read
     */
    val value: T?

    /**
     * Set value
     */
    fun setValue(value: T) {
        // default empty implementation
    }

    /**
     * Add a listener
     */
    fun addListener(listener: CarPropertyListener<T>) {
        // default empty implementation
    }

    /**
     * Remove a listener
     */
    fun removeListener(listener: CarPropertyListener<T>) {
        // default empty implementation
    }
}
