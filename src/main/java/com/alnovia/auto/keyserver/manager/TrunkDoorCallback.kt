/*
 * Copies each reported car property value into the shared KeyServerManager.trunkDoorState,
 * overwriting the previous value, and logs it. Error events change no state and are only logged.
 */
package com.alnovia.auto.keyserver.manager

import android.car.hardware.CarPropertyValue
import android.car.hardware.property.CarPropertyManager
import android.content.Context
import com.alnovia.auto.keyserver.utils.LogUtil

class TrunkDoorCallback(val context: Context) :CarPropertyManager.CarPropertyEventCallback {

    override fun onChangeEvent(property: CarPropertyValue<*>?) {
        val propertyId = property?.propertyId
        val value = property?.value
        // The value is cast straight to Int, so this callback expects the registered property to
        // carry an integer.
        KeyServerManager.trunkDoorState = value as Int
        LogUtil.debug("TrunkDoorCallback-> onChangeEvent, propertyId:$propertyId, value:$value")
    }

    override fun onErrorEvent(propertyId: Int, zone: Int) {
        LogUtil.info("TrunkDoorCallback--> onErrorChanged, propertyId:$propertyId, zone:$zone")
    }

    override fun onErrorEvent(propId: Int, areaId: Int, @CarPropertyManager.CarSetPropertyErrorCode errorCode: Int) {
        // Passes the error to the interface's default handling before logging.
        super.onErrorEvent(propId, areaId, errorCode)
        LogUtil.error("TrunkDoorCallback-> onErrorChanged, propertyId:$propId, errorCode:$errorCode")
    }
}
