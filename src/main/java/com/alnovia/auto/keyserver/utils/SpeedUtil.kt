package com.alnovia.auto.keyserver.utils

import android.car.Car
import android.car.hardware.CarSensorManager

/**
 * 车速工具类
 * 用于获取车辆当前行驶速度
 */
object SpeedUtil {

    // Android 车机 CarSensorManager 实例
    private var mCarSensorManager: CarSensorManager? = null

    /**
     * 初始化 CarSensorManager
     *
     * @param car Car 实例
     */
    fun init(car: Car?) {
        // Until a manager is set here, getSpeed returns 0f.
        mCarSensorManager = car?.getCarManager(Car.SENSOR_SERVICE) as CarSensorManager?
    }

    /**
     * 获取车辆当前行驶速度
     *
     * @return 车速，若获取失败返回 0f
     */
    fun getSpeed(): Float {
        // Returns 0f both with no manager and with no latest speed event, so 0f does not show that
        // the car is stopped.
        val event = mCarSensorManager?.getLatestSensorEvent(CarSensorManager.SENSOR_TYPE_CAR_SPEED) ?: return 0f
        val speed = event.getCarSpeedData(null).carSpeed
        LogUtil.debug("SpeedUtil getSpeed() = $speed")
        return speed
    }
}
