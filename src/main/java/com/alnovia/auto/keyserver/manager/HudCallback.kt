/*
 * Logs every HUD property change and error event it receives, and changes no state. Nothing is
 * forwarded elsewhere, so this callback only leaves a trace in the log.
 */
package com.alnovia.auto.keyserver.manager

import android.car.hardware.CarPropertyValue
import android.car.hardware.property.CarPropertyManager
import android.content.Context

import com.alnovia.auto.keyserver.utils.LogUtil

/**
 *  HUD各状态更新回调实现。
 */
class HudCallback(val context: Context) : CarPropertyManager.CarPropertyEventCallback {

    override fun onChangeEvent(carPropertyValue: CarPropertyValue<*>?) {
        // Both values are null when the event itself is null, and are then logged as "null".
        val propertyId = carPropertyValue?.propertyId
        val value = carPropertyValue?.value
        LogUtil.info("HudCallback-onChangeEvent() called with: propertyId = $propertyId, value = $value")
    }

    override fun onErrorEvent(propId: Int, zone: Int) {
        LogUtil.info("HudCallback-onErrorEvent() called with: propertyId = $propId, zone = $zone")
    }

    override fun onErrorEvent(propId: Int, zone: Int, errorCode: Int) {
        // The zone argument is logged under the areaId label.
        LogUtil.error("HudCallback-onErrorEvent() called with: propId = $propId, areaId = $zone, errorCode = $errorCode")
    }

}
