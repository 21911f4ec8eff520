package com.alnovia.auto.ace.interfaces

/**
 * Doing adaption of [AceCarProperty]
 */
interface AceCarPropertyAdapter<ValueIn, ValueOut> {
    /**
     * Generate $[ValueIn] from [ValueOut]
     */
    fun fromTargetValue(valueOut: ValueOut): ValueIn

    /**
     * Convert $[ValueIn] to [ValueOut]
     */
    fun toTargetValue(valueIn: ValueIn): ValueOut

    companion object {
        /**
         * Placeholder implementation, not implemented
         */
        class NONE : AceCarPropertyAdapter<Void, Void> {
            override fun fromTargetValue(valueOut: Void): Void {
                TODO("Not yet implemented")
            }

            override fun toTargetValue(valueIn: Void): Void {
                TODO("Not yet implemented")
            }

        }
    }
}
