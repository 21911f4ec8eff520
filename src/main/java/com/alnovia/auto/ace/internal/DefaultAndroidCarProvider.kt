/*
 * Connects to the platform car service and a vendor wrapper once, at construction, and then hands
 * out the car, the wrapper and a CarPropertyManager. The vendor wrapper is built first; the Car is
 * then requested with a lifecycle listener on a dedicated HandlerThread, and when that listener
 * reports ready the property manager is fetched and cached.
 */
package com.alnovia.auto.ace.internal

import android.car.Car
import android.car.hardware.property.CarPropertyManager
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.jallatec.xui.adaptapi.car.IWrapper
import com.alnovia.auto.ace.interfaces.AndroidCarProvider
import com.alnovia.auto.ace.tools.log
import com.jallatec.xui.adaptapi.car.Car as VendorCar

internal class DefaultAndroidCarProvider(context: Context) : AndroidCarProvider {

    /**
     * Null when the vendor wrapper could not be created; that failure is only logged.
     */
    override val vendorPropertyWrapper: IWrapper?

    private val androidCar: Car?

    init {
        vendorPropertyWrapper = runCatching {
            VendorCar.createWrapper(context)
        }.onFailure {
            log("failed to create VendorPropertyWrapper", throwable = it)
        }.getOrNull()

        // Car lifecycle callbacks run on this thread's looper, which is stopped only if createCar
        // itself throws.
        val handlerThread = HandlerThread("DefaultAndroidCarProvider")
        handlerThread.start()
        val carCreationHandler = Handler(handlerThread.looper)

        androidCar = runCatching {
            Car.createCar(context, carCreationHandler, Car.CAR_WAIT_TIMEOUT_WAIT_FOREVER) { car, ready ->
                if (!ready) {
                    log("failed to create AndroidCar")
                } else {
                    getAcpmInner(car)
                }
            }
        }.onFailure {
            log("failed to create AndroidCar", throwable = it)
            handlerThread.quitSafely()
        }.getOrNull()
    }


    override fun getAndroidCar(): Car? {
        return androidCar
    }

    override var androidCarPropertyManager: CarPropertyManager? = null
        get() = field ?: getAcpmInner(androidCar)
        private set

    private fun getAcpmInner(car: Car?): CarPropertyManager? {
        if (car == null || car.isConnected.not()) {
            return null
        }
        val result = runCatching {
            car.getCarManager(Car.PROPERTY_SERVICE) as CarPropertyManager
        }
        if (result.isSuccess) {
            // This goes through the private setter, so later reads return the cached manager
            // without another lookup.
            androidCarPropertyManager = result.getOrNull()
            log("DefaultAndroidCarProvider is ready for use")
        }

        return result.getOrNull()
    }
}
