package com.alnovia.auto.keyserver.manager

import android.content.Context
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.interf.IAvmManager
import com.alnovia.auto.keyserver.utils.FeatureFlags
import com.alnovia.auto.keyserver.utils.LogUtil
import com.jallaza.cabin.avmsdk.AvmSdkManager

/**
 * 全景影像/自动泊车：按车型的通道（FeatureFlags.avmChannel）分发到 Open-API 或 AVM SDK。
 */
object AVMManager {

    private var context: Context? = null

    /**
     * The AVM state the cabin AVM SDK reports (channel 2); -1 before it does.
     */
    val avmStatusSDK: Int
        get() = AvmSdkManager.getInstance().avmCurrentState()

    val isInAvmFullScreen: Boolean
        get() = isOpenApi() && IAvmManager.getInstance().isCurrentAvmInFullScreen()

    private fun isOpenApi(): Boolean = when (FeatureFlags.avmChannel()) {
        Constant.AVM_CHANNEL.AVM_CHANNEL_OPEN_API, Constant.AVM_CHANNEL.APA_CHANNEL_OPEN_API -> true
        else -> false
    }

    fun initAvmManager(context: Context) {
        this.context = context
        when {
            isOpenApi() -> IAvmManager.getInstance().init(context)
            FeatureFlags.avmChannel() == Constant.AVM_CHANNEL.AVM_CHANNEL_SDK -> AvmSdkManager.getInstance().init(context)
            else -> LogUtil.info("initAvmManager: no AVM channel for channel ${FeatureFlags.avmChannel()}")
        }
    }

    fun controlAVM() {
        LogUtil.debug("controlAVM() called with: channel = ${FeatureFlags.avmChannel()}")
        when {
            isOpenApi() -> IAvmManager.getInstance().controlAvm()
            FeatureFlags.avmChannel() == Constant.AVM_CHANNEL.AVM_CHANNEL_SDK -> AvmSdkManager.getInstance().toggleAvm()
        }
    }

    fun controlAPA() {
        LogUtil.debug("controlAPA() called with: channel = ${FeatureFlags.avmChannel()}")
        val context = context ?: return
        when {
            isOpenApi() -> IAvmManager.getInstance().controlApa(context)
            FeatureFlags.avmChannel() == Constant.AVM_CHANNEL.AVM_CHANNEL_SDK -> AvmSdkManager.getInstance().toggleApa()
        }
    }
}
