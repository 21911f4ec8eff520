/*
 * Kinds of vehicle property, each carrying an integer id.
 */
package com.alnovia.auto.ace.constants

enum class PropertyType(val id: Int) {
    /**
     * 获取/设置车辆信息
     */
    INFO(0x0001),

    /**
     * 获取/设置车功能
     */
    FUNCTION(0x0002),

    /**
     * 获取车辆传感器信息
     */
    SENSOR(0x0003),

    /**
     * 获取记录仪相关信息
     */
    DVR(0x0004),

    ANDROID_CAR(110101),
}
