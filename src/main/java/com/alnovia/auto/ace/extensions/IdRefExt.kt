/*
 * Turns a fully qualified constant name into its integer property id by reflection, after checking
 * that its class name contains one of two allowed package names.
 */
package com.alnovia.auto.ace.extensions

import android.car.Car
import com.jallatec.xui.adaptapi.AdaptAPI
import kotlin.reflect.KClass
import kotlin.reflect.full.staticProperties

val ADAPT_API_PACKAGE = AdaptAPI::class.getPackageName() ?: "com.jallatec.xui.adaptapi"
val ANDROID_CAR_PACKAGE = Car::class.getPackageName() ?: "android.car"

fun KClass<*>.getPackageName(): String? {
    // Drops the last dot-separated segment; a name without a dot gives index -1, so substring
    // throws.
    return qualifiedName?.substring(0, qualifiedName!!.lastIndexOf("."))
}

/**
 * 通过反射,将字符串转换成PropertyId
 * thisRef支持:
 * 1. xui-adapt: com.jallatec.xui.adaptapi.car.ICarFunction.function_cpl_left
 * 2. android.car: android.car.hardware.CarPropertyId.PERF_STATE_REQUEST
 */
fun String.getPropertyId(): Int {
    val propertyClassName = substring(0, lastIndexOf("."))
    require(propertyClassName.contains(ADAPT_API_PACKAGE) || propertyClassName.contains(
        ANDROID_CAR_PACKAGE
    )) {
        "Invalid class name: $propertyClassName"
    }
    val propertyName = substring(lastIndexOf(".") + 1, length)

    val propertyClass = Class.forName(propertyClassName)
    // first throws NoSuchElementException when no static property has that name, and the cast
    // fails unless the constant is an Int.
    val property = propertyClass.kotlin.staticProperties.first { it.name == propertyName }
    return property.get() as Int
}
