/*
 * Receives car property change events and turns each one into a HANDLE_DISPOSE_EVENT message on
 * KeyServerManager's worker handler, so the key is handled on that handler's thread. Error events
 * are only logged.
 */
package com.alnovia.auto.keyserver.manager

import android.car.hardware.CarPropertyValue
import android.car.hardware.property.CarPropertyManager
import android.content.Context
import com.alnovia.auto.keyserver.utils.LogUtil

/**
 *  方向盘按键状态更新回调：交给工作线程处理（arg1 属性 id，arg2 按键状态）。
 */
class Callback(val context: Context) : CarPropertyManager.CarPropertyEventCallback {

    override fun onChangeEvent(carPropertyValue: CarPropertyValue<*>?) {
        val propertyId = carPropertyValue?.propertyId ?: return
        // The value is cast to Int. A null or non-Int value throws here instead of being dropped
        // like a null event.
        val value = carPropertyValue.value as Int
        LogUtil.debug("Callback-> onChangeEvent, propertyId:$propertyId, value:$value")
        KeyServerManager.mCarWorkHandler.obtainMessage(KeyServerManager.HANDLE_DISPOSE_EVENT, propertyId, value).sendToTarget()
    }

    override fun onErrorEvent(propId: Int, zone: Int) {
        LogUtil.info("Callback--> onErrorChanged, propertyId:$propId, zone:$zone")
    }

    override fun onErrorEvent(propId: Int, zone: Int, errorCode: Int) {
        super.onErrorEvent(propId, zone, errorCode)
        LogUtil.error("Callback-> onErrorChanged, propertyId:$propId, errorCode:$errorCode")
    }
}
