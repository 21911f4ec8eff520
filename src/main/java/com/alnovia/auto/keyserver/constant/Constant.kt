/*
 * Gathers shared literals: numbers, platform ids, link package names and key names, press
 * durations, panoramic-view channel ids and class names loaded by reflection. Several values
 * appear twice, once at top level and once in a nested object. Each copy is its own constant, so
 * editing one leaves the other unchanged.
 */
package com.alnovia.auto.keyserver.constant

object Constant {
    const val INSTANCE = "INSTANCE"

    /**
     * This is the action string of the Android broadcast sent when a user starts.
     */
    const val BROADCAST_ACTION_USER_STARTING = "android.intent.action.USER_STARTING"

    const val NUMBER_97 = 97
    const val NUMBER_98 = 98
    const val NUMBER_128 = 128
    const val NUMBER_130 = 130
    const val NUMBER_131 = 131

    const val NUMBER_2 = 2
    /**
     * ADAPT_API repeats these three values under the same names.
     */
    const val VALUE_ERROR = -1
    const val ROLL_VALUE_DEFAULT = -1
    const val VALUE_STEP_DEFAULT = 1
    const val MAX_PRESS_TIME = 60000

    // 车型平台
    const val PLATFORM_8295 = "q8295"   // 8295 平台
    /**
     * Platform ids are compared as exact strings, so case matters.
     */
    const val PLATFORM_E04 = "e04"      // E04 平台
    const val PLATFORM_E02 = "e02"      // e02 平台
    const val PLATFORM_FLYME_AUTO_2X = "flyme2x"      // flyme2x 平台

    /**
     * These have the same values as LINK.CONNECT_BRAND and LINK.PACKAGE_NAME_LINK.
     */
    const val CONNECT_BRAND = "connect_brand"
    const val PACKAGE_NAME_LINK = "com.jallaza.linkhmi"

    // 互联相关常量
    object LINK {
        const val CONNECT_BRAND = "connect_brand"
        const val PACKAGE_NAME_LINK = "com.jallaza.linkhmi"
        const val PACKAGE_NAME_LINK_MEIZU = "com.alnovia.auto.connectcenter"
        const val PACKAGE_NAME_CAR_PLAY_MEDIA = "com.ts.carplay.app"
        const val KEY_CODE_CONFIRM = "key_code_confirm"
        const val KEY_CODE_LEFT = "key_code_left"
        const val KEY_CODE_RIGHT = "key_code_right"
        const val ACTION_PRESS = "action_press"
        const val ACTION_RELEASE = "action_release"
        /**
         * The click action codes 0 to 3 are distinct, so callers can tell them apart with a when
         * on the int.
         */
        const val ACTION_CLICK_SHORT = 0
        const val ACTION_CLICK_LONG = 1
        const val ACTION_CLICK_DOWN = 2
        const val ACTION_CLICK_UP = 3
    }

    object ADAPT_API {
        const val VALUE_ERROR = -1
        const val ROLL_VALUE_DEFAULT = -1
        const val VALUE_STEP_DEFAULT = 1
        const val HANDLE_DISPOSE_EVENT = 1
    }

    const val GROUP_ID_MEDIA = 0

    // 按键长按时长
    const val LONG_CLICK_DURATION = 1200L

    // 音量键长按时长
    const val VOLUME_LONG_CLICK_DURATION = 700L

    // 媒体场景，音频快进快退步长设置
    const val MEDIA_FAST_FORWARD_REWIND_DURATION = 500L

    // 媒体场景，音频切换间隔设置
    const val MEDIA_SOURCE_SWITCH_DELAY = 300L

    //流媒体摄像头功能受限提示
    const val REAR_MIRROR_STREAM_ERROR = "流媒体摄像头功能受限"

    // 全景影像通道
    object AVM_CHANNEL{
        /**
         * Values 1 to 3 select a panoramic-view channel, and 4 is an APA channel. All four are
         * distinct.
         */
        const val AVM_CHANNEL_OPEN_API = 1
        const val AVM_CHANNEL_SDK = 2
        const val AVM_CHANNEL_FAS_CORE = 3
        const val APA_CHANNEL_OPEN_API = 4
    }

    // 按类名加载的实现类
    object CLASS_NAME{
        /**
         * "INSTANCE" is the name of the static field Kotlin generates for an object declaration. A
         * class loaded by name can reach its singleton through it.
         */
        const val INSTANCE = "INSTANCE"
        /**
         * These must be exact fully qualified names. If a target class is renamed or moved,
         * loading by name fails.
         */
        const val OPEN_CAR_PLAY_CLASS_NAME = "com.alnovia.auto.keyserver.openapi.OpenCarPlayCtrlImpl"
        const val FAS_CORE_CAR_PLAY_CLASS_NAME = "com.alnovia.auto.keyserver.fascore.FasCarPlayCtrlImpl"
        const val OPEN_CORE_MEDIA_CENTER_WRAPPER_CLASS_NAME = "com.alnovia.auto.keyserver.openapi.OpenMediaCenterWrapper"
        const val FAS_CORE_MEDIA_CENTER_WRAPPER_CLASS_NAME = "com.alnovia.auto.keyserver.fascore.FasMediaCenterWrapper"
    }

    // 媒体中心接口文件类名
    const val FAS_CORE_MEDIA_CENTER_WRAPPER_CLASS_NAME = "com.alnovia.auto.keyserver.fascore.FasMediaCenterWrapper"
}
