/*
 * Describes whether something can be used: available, not supported, or not available with a
 * reason and one of the companion's codes.
 */
package com.alnovia.auto.ace.data

sealed class Availability {
    data object Available : Availability()
    data class NotAvailable(val code: Int, val reason: String) : Availability()
    data object NotSupport : Availability()

    companion object {
        const val NOT_AVAILABLE_MANAGER_IS_NULL = 10001
        const val NOT_AVAILABLE_VALUE_IS_NULL = 10002
        const val NOT_AVAILABLE_INVALID_STATUS = 10003
    }
}
