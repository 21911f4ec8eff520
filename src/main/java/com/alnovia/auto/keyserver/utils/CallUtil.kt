/*
 * Sends in-call actions to one registered InCallServiceImpl and reads call state directly from the
 * system TelecomManager. setInCallService must run before answer, endCall, exchange or
 * controlMicrophone can affect a call; until then those calls change nothing. isTelephonyCalling
 * and isRinging do not need the stored service, because they fetch TelecomManager from the given
 * Context on every call.
 */
package com.alnovia.auto.keyserver.utils

import android.content.Context
import android.telecom.TelecomManager
import com.alnovia.auto.keyserver.service.InCallServiceImpl

/**
 * 通话工具类
 * 用于管理电话状态的查询和控制
 */
object CallUtil {

    // InCallService 实例
    private var mInCallService: InCallServiceImpl? = null

    /**
     * 设置 InCallService 实例
     *
     * @param inCallService InCallServiceImpl 实例
     */
    fun setInCallService(inCallService: InCallServiceImpl) {
        // Replaces any earlier instance. Calls made before the first registration are dropped
        // without an error.
        mInCallService = inCallService
    }

    /**
     * 判断是否通话中（基于系统状态）
     *
     * @param context Android 上下文，用于获取 TelecomManager 实例
     * @return 如果电话正在通话中返回 true，否则返回 false
     */
    fun isTelephonyCalling(context: Context): Boolean {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        LogUtil.debug("isTelephonyCalling()-->${telecomManager.isInCall}")
        return telecomManager.isInCall
    }

    /**
     * 判断当前是否有来电正在响铃
     *
     * @param context Android 上下文
     * @return 如果有来电正在响铃返回 true，否则返回 false
     */
    fun isRinging(context: Context): Boolean {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        return telecomManager.isRinging
    }

    /**
     * 接听电话
     */
    fun answer() {
        LogUtil.debug("CallUtil answer")
        // The safe call turns this into a silent no-op while no service is registered, and unlike
        // controlMicrophone it logs nothing in that case.
        mInCallService?.answer()
    }

    /**
     * 拒接/挂断电话
     */
    fun endCall(){
        LogUtil.debug("CallUtil reject")
        mInCallService?.endCall()
    }

    /**
     * 通话切换
     */
    fun exchange() {
        LogUtil.debug("CallUtil exchange")
        mInCallService?.exchange()
    }

    /**
     * 麦克风切换静音/开启
     */
    fun controlMicrophone() {
        mInCallService?.let { service ->
            // 无音频状态时直接返回，不记录错误
            val callAudioState = service.callAudioState ?: return
            if (service.isInCalling()) {
                // Toggles from the current state: if callAudioState says muted, setMuted(false) is
                // sent, otherwise setMuted(true). The log below prints the same requested value.
                service.setMuted(!callAudioState.isMuted)
                LogUtil.debug("CallUtil controlMicrophone ${!callAudioState.isMuted}")
            } else {
                LogUtil.error("CallUtil controlMicrophone: not in call")
            }
        } ?: LogUtil.error("CallUtil controlMicrophone: mInCallService is null")
    }
}
