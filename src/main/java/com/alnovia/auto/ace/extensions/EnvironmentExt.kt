/*
 * Checks whether the car library classes can be loaded, and reports the outcome as a Result
 * instead of throwing.
 */
package com.alnovia.auto.ace.extensions

import android.car.hardware.property.CarPropertyManager
import com.jallatec.xui.adaptapi.car.Car
import com.jallatec.xui.adaptapi.car.IWrapper

/**
 * 判断环境是否满足Ace库的要求
 * 检查所需的类是否存在
 * @return 检查结果, 类缺失时为失败
 */
fun Any.isEnvSupported(): Result<String?> {
    // Catching Throwable matters because a missing class raises an Error, which an Exception catch
    // would miss.
    return try {
        Car::class.qualifiedName
        IWrapper::class.qualifiedName
        android.car.Car::class.qualifiedName
        Result.success(CarPropertyManager::class.qualifiedName)
    } catch (t: Throwable) {
        Result.failure(t)
    }
}
