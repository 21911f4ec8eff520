package com.alnovia.auto.ace.interfaces

/**
 * Factory to generate [AceCarProperty]
 *
 */
interface AceCustomPropertyFactory {
    /**
     * Generate the target
     */
    fun create(extra: Map<String, Any?> = emptyMap()): AceCarProperty<*>
    /**
     * Key meant for the extra map passed to create.
     */
    companion object {
        const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
    }
}
