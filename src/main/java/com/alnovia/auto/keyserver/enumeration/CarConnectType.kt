package com.alnovia.auto.keyserver.enumeration

/**
 * Each constant carries a fixed integer code in value, with 0 meaning no connection.
 */
enum class CarConnectType(val value: Int) {
    NO_CONNECT(0),  //没有互联状态
    HI_CAR(1),      //连接的是华为
    CAR_LINK(2),
    CAR_PLAY(3),    //连接的是苹果
    CAR_LIFE(4),
    FLYME_LINK(5),  //connect to FlymeLink
}
