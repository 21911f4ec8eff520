/*
 * Stores each gear property change reported by the car property service as an Int in
 * KeyServerManager.gearState and logs it. Error events are only logged and change no state.
 */
package com.alnovia.auto.keyserver.manager

import android.car.hardware.CarPropertyValue
import android.car.hardware.property.CarPropertyManager
import android.content.Context

import com.alnovia.auto.keyserver.utils.LogUtil

/**
 *  档头各状态更新回调。
 */
class GearCallback(val context:Context) : CarPropertyManager.CarPropertyEventCallback {

    override fun onChangeEvent(carPropertyValue: CarPropertyValue<*>?) {
        val propertyId = carPropertyValue?.propertyId
        val value = carPropertyValue?.value

        // The unchecked cast needs a non-null Int value, so a null event or a non-Int value throws
        // here before any state is stored.
        val gearState = value as Int
        KeyServerManager.gearState = gearState
        LogUtil.debug("GearCallback-> onChangeEvent, propertyId:$propertyId, value:$value")
    }

    override fun onErrorEvent(propId: Int, zone: Int) {
        LogUtil.info("GearCallback--> onErrorChanged, propertyId:$propId, zone:$zone")
    }

    override fun onErrorEvent(propId: Int, zone: Int, errorCode: Int) {
        super.onErrorEvent(propId, zone, errorCode)
        LogUtil.error("GearCallback-> onErrorChanged, propertyId:$propId, errorCode:$errorCode")
    }

}
