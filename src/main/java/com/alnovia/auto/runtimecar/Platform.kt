/*
 * Platforms that Car entries are grouped under; NONE and ALL belong to the Car entries of the same
 * names.
 */
package com.alnovia.auto.runtimecar

enum class Platform {

    NONE, ALL, E02, E04, Q8155, Q8295

}
