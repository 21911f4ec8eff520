/*
 * Keeps CarPlay and Android Auto call, voice and mic-mute state in singleton fields that the
 * ResourceProxy listener updates, and answers status queries from those fields. init must run
 * first: it sets up InputProxy and ResourceProxy and registers the listener. Until the first
 * callback, the fields keep their defaults: disconnected, voice inactive and unmuted. Call
 * controls are forwarded to InputProxy, and mute goes to ResourceProxy.
 */
package com.alnovia.auto.keyserver.openapi

import android.content.Context
import android.os.SystemProperties
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.interf.ICarPlayCtrl
import com.alnovia.auto.keyserver.utils.LogUtil
import com.quanolio.adapter.common.input.InputProxy
import com.quanolio.adapter.common.resource.DefaultResourceListener
import com.quanolio.adapter.common.resource.ResourceProxy

/**
 * @Description : 苹果设备代理类
 */
object OpenCarPlayCtrlImpl :ICarPlayCtrl {
    /** 苹果设备状态 **/
    val CALL_STATE_DISCONNECTED = 0
    val CALL_STATE_SENDING = 1
    val CALL_STATE_RINGING = 2
    val CALL_STATE_CONNECTING = 3
    val CALL_STATE_ACTIVE = 4
    val CALL_STATE_HELD = 5

    /** carplay设备列表*/
    val TYPE_CARPLAY = 1
    val TYPE_ANDROID_AUTO = 2
    /** carplay设备状态 **/
    var cpCallState = CALL_STATE_DISCONNECTED
    /** 语音激活状态 **/
    var cpVoiceActive = false
    var aaVoiceActive = false
    var cpMicMute = false

    override fun init(context: Context) {
        LogUtil.debug("OpenCarPlayCtrlImpl init")
        InputProxy.getInstance().init(context)
        ResourceProxy.getInstance().init(context, object : DefaultResourceListener() {
            override fun notifyMessageShow(message: String?, show: Boolean) {}
            override fun notifyServiceConnectStatus(isConnected: Boolean) {
                // Losing the service connection resets only the call state, so the calling and
                // ringing queries return false. The voice and mute flags keep their last values.
                if (!isConnected) {
                    cpCallState = CALL_STATE_DISCONNECTED
                }
            }

            override fun onCallStateChange(deviceType: Int, callUUID: String?, state: Int) {
                LogUtil.debug("onCallStateChange state=$state")
                // The state is stored whatever the deviceType, so a call update from either device
                // type overwrites cpCallState.
                cpCallState = state
            }

            override fun onVoiceActive(deviceType: Int, inActive: Boolean) {
                LogUtil.debug("onVoiceActive deviceType=$deviceType inActive=$inActive")
                // Any device type other than the two listed leaves both voice flags unchanged.
                if (deviceType == TYPE_CARPLAY) {
                    cpVoiceActive = inActive
                } else if (deviceType == TYPE_ANDROID_AUTO) {
                    aaVoiceActive = inActive
                }
            }

            override fun onCallMuteUpdate(deviceType: Int, isMute: Boolean) {
                LogUtil.debug("onCallMuteUpdate deviceType=$deviceType isMute=$isMute")
                // Only CarPlay mute is tracked, and mute updates from other device types are
                // dropped.
                if (deviceType == TYPE_CARPLAY) {
                    cpMicMute = isMute
                }
            }
        })
    }

    /**
     * 是否处于carplay通话状态
     */
    override fun isInCarPlayCalling(): Boolean {
        // An outgoing call that is still being sent counts as calling. Ringing, connecting and
        // held calls do not count.
        return cpCallState == CALL_STATE_ACTIVE || cpCallState == CALL_STATE_SENDING
    }

    override fun isInCarPlayRinging(): Boolean {
        return cpCallState == CALL_STATE_RINGING
    }

    override fun isInCarPlayVoice(): Boolean {
        return cpVoiceActive
    }

    override fun isInAAVoice(): Boolean {
        return aaVoiceActive
    }

    /**
     * 接听carplay电话
     */
    override fun acceptCarPlayCall(actionType: String) {
        LogUtil.debug("acceptCarPlayCall() called with: actionType = $actionType")
        // The flag is true only when actionType equals Constant.LINK.ACTION_PRESS, and false for
        // any other string.
        InputProxy.getInstance().notifyAcceptPhone(Constant.LINK.ACTION_PRESS == actionType)
    }

    /**
     * 挂断carplay电话
     */
    override fun endCarPlayCall(actionType: String) {
        LogUtil.debug("endCarPlayCall() called with: actionType = $actionType")
        InputProxy.getInstance().notifyRejectPhone(Constant.LINK.ACTION_PRESS == actionType)
    }

    override fun muteCarPlayCall(actionType: String) {
        LogUtil.debug("muteCarPlayCall() called with: actionType = $actionType")
        // Requests the opposite of the last reported mute state, which acts as a toggle. cpMicMute
        // itself changes only when onCallMuteUpdate reports back.
        ResourceProxy.getInstance().setPhoneMuteState(TYPE_CARPLAY,!cpMicMute)
    }

    override fun isCpAAAuth(): Boolean {
        // The property is read on every call and defaults to 0 when unset. Only the value 1 counts
        // as enabled.
        var isCpAAAuth = SystemProperties.getInt("persist.cpaa.enAuthentication", 0)
        LogUtil.debug("isCpAAAuth() isCpAAAuth = $isCpAAAuth")
        return isCpAAAuth == 1
    }
}
