/*
 * Returns the current car from AceCore, throwing IllegalStateException when its value is null.
 */
@file:JvmName("AceCoreExt")

package com.alnovia.auto.ace.extensions

import com.alnovia.auto.ace.constants.Car
import com.alnovia.auto.ace.core.AceCore

@Suppress("NOTHING_TO_INLINE")
inline fun getCarProperty(): Car = checkNotNull(AceCore.car.value)
