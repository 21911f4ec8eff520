/*
 * Identifies the running device as a Car by matching Build.PRODUCT against each Car id, and
 * exposes that car's platform, model and brand. The init block logs the Build fields and reads car
 * once to fill those three, so they stay fixed afterwards. car itself repeats the search on every
 * read and gives Car.NONE when nothing matches.
 */
package com.alnovia.auto.runtimecar

import android.os.Build
import android.util.Log

object RuntimeCar {

    @JvmStatic
    val platform: Platform

    @JvmStatic
    val model: Model

    @JvmStatic
    val brand: Brand

    internal val VERSION = "unspecified"

    init {
        val model = Build.MODEL
        val product = Build.PRODUCT
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val hardware = Build.HARDWARE
        Log.i("RuntimeCar($VERSION)", "get Car called,Build.MODEL = $model,Build.PRODUCT = $product,Build.MANUFACTURER = $manufacturer,Build.BRAND = $brand,Build.HARDWARE = $hardware")
        val car = car
        platform = car.platform
        this.model = car.model
        this.brand = car.brand
    }

    @JvmStatic
    val car: Car
        get() {
            val product = Build.PRODUCT
            Car.entries.forEach { candidate ->
                if (candidate.id.equals(product, ignoreCase = true)) return candidate
            }
            return Car.NONE
        }

}
