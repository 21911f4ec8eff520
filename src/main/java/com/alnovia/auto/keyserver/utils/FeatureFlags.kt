/*
 * Decides per vehicle which key behaviours, audio and HUD options and channel selection apply.
 * Each check reads the current Car through the carProperty getter, logs its platform and model,
 * then matches it in a when against a hard-coded set of Car values and returns true only for
 * listed ones. Nothing is cached or stored, so the checks can run in any order and each reflects
 * RuntimeCar.car at that moment. avmChannel is the one multi-way decision: it tries an inline
 * E04_E245 test, then isNeedFasCore, then the private isNeedOpenApiApa, and otherwise falls back
 * to a default Constant.AVM_CHANNEL value.
 */
package com.alnovia.auto.keyserver.utils

import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.runtimecar.Car
import com.alnovia.auto.runtimecar.RuntimeCar

object FeatureFlags {

    /**
     * This is a getter, not a stored field, so every access reads RuntimeCar.car again.
     */
    val carProperty: Car
        get() = RuntimeCar.car

    /**
     * 仅对部分车型
     *  确认键短按控制通话
     */
    fun isConfirmKeyShortCtrlCall(): Boolean {
        // Reads the getter once into a local that shadows the property, so the log line and the
        // when below use the same Car value rather than two separate reads of RuntimeCar.car.
        // Every check in this object follows this pattern.
        val carProperty = carProperty
        LogUtil.debug("isConfirmKeyShortCtrlCall() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // Matching is by equality with the listed constants, and any Car value not listed falls to
        // else and gets false. For example, E02_E22H returns true here and also in
        // isConfirmKeyLongCtrlVoice, so on that car both confirm-key checks are true.
        return when (carProperty) {
            Car.E02_P145,
            Car.E02_E22H,
            Car.Q8295_L946,
            Car.Q8295_P177,
            Car.Q8295_E371_A1,
            Car.E04_E245,
            Car.E02_FX11_A2,
            Car.E02_P181,
            Car.E02_FS12_A1,
            Car.E02_SX21_A2,
            Car.E04_FX11_A2,
            Car.E04_P181,
            Car.Q8295_DX11_A1,
            Car.Q8295_DS11_A1,
            Car.Q8155_KX11_A5,
            Car.Q8155_FS11_A5,
                -> {
                true
            }
            else -> false
        }
    }

    /**
     * 仅对部分车型
     *  确认键长按控制语音
     */
    fun isConfirmKeyLongCtrlVoice(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isConfirmKeyLongCtrlVoice() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // Only E02_E22H is listed. Every other car, including the rest of the cars that pass
        // isConfirmKeyShortCtrlCall, gets false.
        return when (carProperty) {
            Car.E02_E22H,
                -> {
                true
            }
            else -> false
        }
    }


    /**
    仅对部分车型
    左右键长按控制媒体
     */
    fun isLeftRightKeyLongCtrlMedia(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isLeftRightKeyLongCtrlMedia() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // The key lists overlap but are not equal. E02_P145 is true here, in
        // isLeftRightKeyShortCtrlCall and in isBottomKeyLongCtrlMute, while E02_FS11_A3 is true
        // here but false for the left/right short-press check.
        return when (carProperty) {
            Car.E02_P145,
            Car.E02_FS11_A3,
            Car.E02_SX11_A5,
            Car.E02_SX11_A5_L,
            Car.E02_SX11_A5_LV,
            Car.E02_VX11_A5_VN,
            Car.E02_SX12_A2,
            Car.Q8295_L946,
            Car.Q8295_P177,

            Car.E02_SS11_A3,
            Car.E04_E245,
            Car.E02_FX11_A2,
            Car.Q8295_E371_A1,
            Car.E02_P181,
            Car.E04_FX11_A2,
            Car.E04_P181,
            Car.E02_SX21_A2,
            Car.E02_P658,
            Car.E02_E245_A1,
            Car.Q8295_DS11_A1,
            Car.Q8295_DX11_A1,
            Car.Q8155_KX11_A5,
            Car.Q8155_FS11_A5,
            -> {
                true
            }
            else -> false
        }
    }

    /**
     * 仅对部分车型
     *  左右键短按控制通话
     */
    fun isLeftRightKeyShortCtrlCall(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isLeftRightKeyShortCtrlCall() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // The blank line only groups entries, and both groups return true. E02_E22H_G is true here
        // and in isBottomKeyLongCtrlMute but is absent from isConfirmKeyShortCtrlCall, so on that
        // car this check is true while the confirm-key call check is false.
        return when (carProperty) {
            Car.E02_P145,
            Car.E02_E22H,
            Car.E02_E22H_G,
            Car.Q8295_L946,
            Car.Q8295_P177,
            Car.Q8295_E371_A1,
            Car.E04_E245,
            Car.E02_FX11_A2,
            Car.E02_P181,
            Car.E04_FX11_A2,
            Car.E04_P181,
            Car.E02_SX21_A2,
            Car.E02_P658,
            Car.E02_E245_A1,
            Car.Q8295_DS11_A1,
            Car.Q8295_DX11_A1,
            Car.Q8155_KX11_A5,

                Car.E02_P162_M1,
                Car.E02_FX12_A2,
                Car.E02_SS21,
                Car.Q8155_FS11_A5,
                Car.E04_FX12_A2,
                Car.E02_P145_M1,
                Car.Q8295_P789,

            -> {
                true
            }
            else -> false
        }
    }


    /**
     * 仅对部分车型
     * 底部键长按控制静音
     */
    fun isBottomKeyLongCtrlMute(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isBottomKeyLongCtrlMute() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // E02_SX11_A5_L and E02_SX11_A5_LV are true here but E02_SX11_A5 is false. Related models
        // are separate Car values and match only when each is listed.
        return when (carProperty) {
            Car.E02_P145,
            Car.E02_E22H,
            Car.E02_E22H_G,
            Car.E02_SX11_A5_L,
            Car.E02_SX11_A5_LV,
            Car.E02_VX11_A5_VN,
            Car.Q8295_L946,
            Car.Q8295_P177,
            Car.Q8295_E371_A1,
            Car.E04_E245,
            Car.E02_FX11_A2,
            Car.E02_P181,
            Car.E04_P181,
            Car.E02_SX21_A2,
            Car.E02_E245_A1,
            Car.Q8295_DS11_A1,
            Car.Q8295_DX11_A1,

            Car.E02_SS21,
            Car.E02_P162_M1,
            Car.E02_FX12_A2,
            Car.E02_P145_M1,
            Car.Q8295_P789,
                -> {
                true
            }
            else -> false
        }
    }

    /**
     * 仅对部分车型
     * 方向盘按键控制 hud
     */
    fun isKeyCtrlHUD(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isKeyCtrlHUD() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // Every listed car is a Q8295 or Q8155 value, so no E02 or E04 car passes, and Q8295_P789
        // is false as well.
        return when (carProperty) {
            Car.Q8295_L946,
            Car.Q8295_P177,
            Car.Q8295_E371_A1,
            Car.Q8155_KX11_A5,
            Car.Q8295_DS11_A1,
            Car.Q8295_DX11_A1,
            Car.Q8155_FS11_A5,
                -> {
                true
            }
            else -> false
        }
    }

    /**
     * 仅对部分车型
     * 电话键长按跳转到HiCarPage
     */
    fun isTelKeyLongCtrlHiCarPage(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isTelKeyLongCtrlHiCarPage() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // True only for E02_SX12_A2 and E02_SS11_A3, and both are also true in
        // isNeedLongPressToReduceVolume.
        return when (carProperty) {
            Car.E02_SX12_A2,
            Car.E02_SS11_A3,
                -> {
                true
            }
            else -> false
        }
    }


    /**
     * 判断是否 avm apa 需要走sdk的内容
     */
    fun isAvmApaNeedSdk(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isAvmApaNeedSdk() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // avmChannel does not call this method; it repeats the same E04_E245 test inline as its
        // first branch.
        return when (carProperty) {
            Car.E04_E245,
                -> {
                true
            }
            else -> false
        }
    }


    fun isNeedUseFasCore(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isNeedUseFasCore() called with: platform = ${carProperty.platform}, model = ${carProperty.model}, isFlymeAuto2X = ${isFlymeAuto2X()}")
        // Both conditions must hold, so Q8295_P177 alone yields false unless isFlymeAuto2X() also
        // returns true.
        return when {
            // flyme2.0 走FasCore
            isFlymeAuto2X() && carProperty == Car.Q8295_P177 -> {
                true
            }
            else -> false
        }
    }




    /**
     * 仅对部分车型
     * 标识通道
     */
    fun avmChannel(): Int {
        val carProperty = carProperty
        LogUtil.debug("isAvmApaNeedSdk() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // Branches are tried top to bottom and the first match wins. E04_E245 gives
        // AVM_CHANNEL_SDK. Q8295_P177 fails the first test and matches isNeedFasCore, giving
        // AVM_CHANNEL_FAS_CORE. E04_P181 matches neither and then matches isNeedOpenApiApa, giving
        // APA_CHANNEL_OPEN_API. E02_P145 matches nothing and gets AVM_CHANNEL_OPEN_API.
        return when {
            carProperty == Car.E04_E245 -> {
                Constant.AVM_CHANNEL.AVM_CHANNEL_SDK
            }
            // Each helper re-reads carProperty and logs again, so one avmChannel call can read the
            // car up to three times.
            isNeedFasCore() -> {
                Constant.AVM_CHANNEL.AVM_CHANNEL_FAS_CORE
            }


            isNeedOpenApiApa() -> {
                Constant.AVM_CHANNEL.APA_CHANNEL_OPEN_API
            }

            else -> {
                Constant.AVM_CHANNEL.AVM_CHANNEL_OPEN_API
            }
        }
    }


    fun isNeedFasCore(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isFlymeAuto2XSystem() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // Only Q8295 cars are listed, and Q8295_L946 is not one of them, so it gets false.
        return when (carProperty) {

            Car.Q8295_P177,

            Car.Q8295_E371_A1,

            Car.Q8295_DS11_A1,
            Car.Q8295_DX11_A1,

            Car.Q8295_P789,
            -> {
                true
            }
            else -> {
                false
            }
        }
    }


    /**
     * 是否需要 open api 走 APA
     */
    private fun isNeedOpenApiApa(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isNeedOpenApiApa() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // E04_CS11_A5 appears in no other check in this object, so for that car only avmChannel's
        // result differs from the default.
        return when (carProperty) {
            Car.E04_P181,
            Car.Q8155_KX11_A5,
            Car.Q8155_FS11_A5,
            Car.E04_E245_A1,
            Car.E04_CS11_A5,

            -> {
                true
            }

            else -> {
                false
            }
        }
    }



    /**
     * 仅对部分车型
     * 是否需要设置车外音量
     */
    fun isNeedSetOutCarVolume(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isNeedSetOutCarVolume() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        return when (carProperty) {
            Car.Q8295_L946 -> {
                true
            }

            else -> {
                false
            }
        }
    }


    /**
     * 仅对部分车型
     */
    fun isNeedAutoUsageStats(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isNeedAutoUsageStats() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // Lists the same two cars as isSupportHudSpeakerMode.
        return when (carProperty) {
            Car.E04_E245,
            Car.E04_E245_A1,
            -> {
                true
            }

            else -> {
                false
            }
        }
    }


    /**
     * 仅对部分车型
     * 长按实现降低音量
     */
    fun isNeedLongPressToReduceVolume(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isNeedLongPressToReduceVolume() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // Shares E02_FS11_A3, E02_SX11_A5, E02_SX11_A5_L, E02_SX11_A5_LV and E02_VX11_A5_VN with
        // isModeKeyLongPressSwtMediaSource. E02_P658 is true there but false here, and E02_SX12_A2
        // the other way round.
        return when (carProperty) {

            Car.E02_SX12_A2,
            Car.E02_SS11_A3,

            Car.E02_FS11_A3,
            Car.E02_SX11_A5,
            Car.Q8295_P789,

            Car.E02_SX11_A5_L,
            Car.E02_SX11_A5_LV,
            Car.E02_VX11_A5_VN,
            -> {
                true
            }

            else -> {
                false
            }
        }
    }




    /**
     * 仅对部分车型
     * 模态键长按实现切换信号源
     */
    fun isModeKeyLongPressSwtMediaSource(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isModeKeyLongPressSwtMediaSource() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // These six cars also form the first group of isMuteKeyCtrlActiveSource, which adds
        // Q8155_KX11_A5 and Q8155_FS11_A5.
        return when (carProperty) {
            Car.E02_FS11_A3,
            Car.E02_SX11_A5,
            Car.E02_SX11_A5_L,
            Car.E02_SX11_A5_LV,
            Car.E02_VX11_A5_VN,
            Car.E02_P658,
            -> {
                true
            }

            else -> {
                false
            }
        }
    }


    /**
     * 仅对部分车型
     * 静音键控制当前活动音源
     */
    fun isMuteKeyCtrlActiveSource(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isMuteKeyCtrlActiveSource() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        return when (carProperty) {

            Car.E02_FS11_A3,
            Car.E02_SX11_A5,
            Car.E02_SX11_A5_L,
            Car.E02_SX11_A5_LV,
            Car.E02_VX11_A5_VN,
            Car.E02_P658,


            Car.Q8155_KX11_A5,
            Car.Q8155_FS11_A5,
            -> {
                true
            }

            else -> {
                false
            }
        }
    }


    /**
     * 判断是否为单用户空间车型
     * 支持单用户空间的车型列表
     */
    fun isSupportSingleUserSpace(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isSingleUserMode() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // No other check in this object lists E04_BX11_A3. On that car every other flag is false,
        // and avmChannel falls through to AVM_CHANNEL_OPEN_API.
        return when (carProperty) {
            Car.E04_BX11_A3 -> {
                true
            }
            else -> {
                false
            }
        }
    }


    /**
     * 判断是否为 hud 的 扬声器模式
     */
    fun isSupportHudSpeakerMode(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isSupportHudSpeakerMode() called with: platform = ${carProperty.platform}, model = ${carProperty.model}")
        // Both cars are true here, but they split in avmChannel: E04_E245 gets AVM_CHANNEL_SDK and
        // E04_E245_A1 gets APA_CHANNEL_OPEN_API.
        return when (carProperty) {
            Car.E04_E245,
            Car.E04_E245_A1,
                -> {
                true
            }
            else -> {
                false
            }
        }
    }



    /**
     * 是否需要释放 hud 连接
     */
    fun isNeedHudRelease(): Boolean {
        val carProperty = carProperty
        LogUtil.debug("isNeedHudRelease:  platform = ${carProperty.platform}, ${" model = ${carProperty.model}"}")
        // Both listed cars are also true in isKeyCtrlHUD and get AVM_CHANNEL_FAS_CORE from
        // avmChannel.
        return when (carProperty) {
            Car.Q8295_DX11_A1,
            Car.Q8295_DS11_A1,
                -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun isFlymeAuto2X(): Boolean {
        return false
    }
}
