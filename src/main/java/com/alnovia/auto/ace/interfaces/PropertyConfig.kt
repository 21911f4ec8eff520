package com.alnovia.auto.ace.interfaces

import com.alnovia.auto.ace.constants.PropertyArea
import com.alnovia.auto.ace.constants.PropertyType

/**
 * Configuration of abstract property
 *
 */
interface PropertyConfig<T> {
    /**
     * Raw id reference, resolved to [id]
     */
    val idRef: String

    /**
     * Id declared by origin platform
     */
    val id: Int

    /**
     * Id actually used to access the platform property
     */
    val actualId: Int

    /**
     * Area of this property
     */
    val area: PropertyArea
        get() = DEFAULT_AREA

    /**
     * Describes what this does
     */
    val description: String
    /**
     * Types other than ANDROID_CAR take actualId from wrappedId, and their raw Int values are
     * adapted on read and write.
     */
    val type: PropertyType
        get() = DEFAULT_TYPE

    /**
     * Data type bound with this property
     */
    val valueClass: Class<*>
    /**
     * When null, values are cast straight to T; otherwise it converts platform values to T and
     * back.
     */
    val adapter: AceCarPropertyAdapter<Any, T>?
    companion object {
        val DEFAULT_AREA: PropertyArea = PropertyArea.GLOBAL
        val DEFAULT_TYPE: PropertyType = PropertyType.ANDROID_CAR
    }
}
