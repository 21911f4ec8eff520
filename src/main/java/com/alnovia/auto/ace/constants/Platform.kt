/*
 * Vehicle platforms that Car entries pair with models, plus NONE and ALL.
 */
package com.alnovia.auto.ace.constants

enum class Platform {
    NONE,
    ALL,
    E02,
    E04,
    Q8295,
}
