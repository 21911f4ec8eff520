package com.alnovia.auto.ace.interfaces

import android.car.Car
import android.car.hardware.property.CarPropertyManager

import com.jallatec.xui.adaptapi.car.IWrapper

/**
 * Providing origin android car class
 *
 * [Car] is its visible form of instance, while [CarPropertyManager] is its core instance.
 */
interface AndroidCarProvider {
    fun getAndroidCar(): Car?
    /**
     * Nullable. When it is null, adding a listener does nothing, and get or set only log a
     * failure.
     */
    val androidCarPropertyManager: CarPropertyManager?
    val vendorPropertyWrapper: IWrapper?
}
