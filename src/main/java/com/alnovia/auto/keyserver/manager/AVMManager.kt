/*
 * Routes surround-view (AVM) and auto-parking (APA) requests either to the Open-API manager or to
 * the cabin AVM SDK. The backend is chosen anew on every call from FeatureFlags.avmChannel().
 * initAvmManager stores the context and initialises the backend the channel names. controlAVM and
 * controlAPA then toggle through that same backend, and a channel that matches neither does
 * nothing beyond logging.
 */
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

    /**
     * Set only by initAvmManager. Until that runs, controlAPA returns without acting on either
     * channel, while controlAVM still acts.
     */
    private var context: Context? = null

    /**
     * The AVM state the cabin AVM SDK reports (channel 2); -1 before it does.
     */
    val avmStatusSDK: Int
        get() = AvmSdkManager.getInstance().avmCurrentState()

    /**
     * Only the Open-API backend is asked about full screen, so on the SDK channel, or any other
     * channel, this is false.
     */
    val isInAvmFullScreen: Boolean
        get() = isOpenApi(FeatureFlags.avmChannel()) && IAvmManager.getInstance().isCurrentAvmInFullScreen()

    /**
     * Both Open-API channel constants, the AVM one and the APA one, select the same IAvmManager
     * backend.
     */
    private fun isOpenApi(channel: Int): Boolean =
        channel == Constant.AVM_CHANNEL.AVM_CHANNEL_OPEN_API || channel == Constant.AVM_CHANNEL.APA_CHANNEL_OPEN_API

    fun initAvmManager(context: Context) {
        this.context = context
        val channel = FeatureFlags.avmChannel()
        when {
            isOpenApi(channel) -> IAvmManager.getInstance().init(context)
            channel == Constant.AVM_CHANNEL.AVM_CHANNEL_SDK -> AvmSdkManager.getInstance().init(context)
            else -> LogUtil.info("initAvmManager: no AVM channel for channel $channel")
        }
    }

    fun controlAVM() {
        val channel = FeatureFlags.avmChannel()
        LogUtil.debug("controlAVM() called with: channel = $channel")
        when {
            isOpenApi(channel) -> IAvmManager.getInstance().controlAvm()
            channel == Constant.AVM_CHANNEL.AVM_CHANNEL_SDK -> AvmSdkManager.getInstance().toggleAvm()
        }
    }

    fun controlAPA() {
        val channel = FeatureFlags.avmChannel()
        LogUtil.debug("controlAPA() called with: channel = $channel")
        val context = context ?: return
        when {
            isOpenApi(channel) -> IAvmManager.getInstance().controlApa(context)
            channel == Constant.AVM_CHANNEL.AVM_CHANNEL_SDK -> AvmSdkManager.getInstance().toggleApa()
        }
    }
}
