/*
 * Turns press and release events from the right steering key into HUD calibration input,
 * projected-call and projected-media key events, next-track or call handling on a short press, and
 * repeated fast-forward while the key is held. onDispose hands a press to onPress and a release to
 * onRelease, and both run the same ordered checks so that a mode which claims the press also
 * claims the release. pressTime, isLongPress and job carry state from press to release. The
 * release decides between a short and a long press and stops the repeat loop.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context
import android.os.SystemProperties

import com.central.telapreta.keypatch.GestureController
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.ICarPlayCtrl
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.manager.AutoLinkManager
import com.alnovia.auto.keyserver.manager.KeyServerManager
import com.alnovia.auto.keyserver.utils.CallUtil
import com.alnovia.auto.keyserver.utils.FeatureFlags
import com.alnovia.auto.keyserver.utils.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * desc ：右右键的逻辑处理
 */
class RightKeyHandler : IKeyHandler {


    /**
     * Time of the last press that reached the normal media path, in milliseconds since the epoch;
     * onRelease subtracts it to measure how long the key was held.
     */
    private var pressTime: Long = 0

    // 按下到松开的时长
    private var diffTime: Long = 0

    /**
     * Repeat loop started by the latest press; onRelease cancels it.
     */
    private var job: Job? = null

    /**
     * Repeat flag read by the fast-forward loop; a press sets it to true and a release sets it to
     * false, which ends the loop at its next check.
     */
    private var isLongPress = true


    /**
     * Evaluated once when the handler is built: stays null unless the system property equals "1",
     * and every use below checks for null first.
     */
    private val carPlayCtrl: ICarPlayCtrl? =
        if (
            SystemProperties.get("persist.cpaa.enable") == "1"
        ) {
            ICarPlayCtrl.getInstance()
        } else {
            null
        }


    private val mediaCenterManager = IMediaCenterManager.getInstance()

    /**
     * Gives a press or release value to the matching handler; any other value only reaches the
     * log.
     */
    override fun onDispose(context: Context, value: Int) {

        // 定向手势拦截
        if (GestureController.interceptDirectional(context, 3, value)) {
            // When the gesture controller claims the event, none of the key logic runs.
            return
        }

        // 按下
        if (value == HardKeyState.Press.value) {
            onPress(context)
        }

        LogUtil.debug("dispose RightKeyHandler,pressTime=$pressTime  value=$value")
        // 松开
        if (value == HardKeyState.Release.value) {
            onRelease(context, value)
        }

    }

    /**
     * The checks run in a fixed order and the first match returns: HUD angle calibration, HUD
     * position/brightness calibration, projected ringing, projected call, projected media, and
     * only then timing and long-press handling.
     */
    private fun onPress(context: Context) {

        // HUD 校准状态下的右键按下
        if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudAngleAdjustEnable() && KeyServerManager.isHudCalibrationActive()) {
            // The release path sends 0 in the same state, so the calibration value is held only
            // while the key is down.
            KeyServerManager.setHudCalibrationInfo(655362316)
            return
        }
        if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudPositionAndBrightnessEnable() && KeyServerManager.isHudCalibrationActive()) {
            KeyServerManager.setHudCalibrationInfo(655362314)
            return
        }


        // Sends the accept action as press and release, because the ringing check in onRelease
        // sends the matching release action.
        if (carPlayCtrl != null && carPlayCtrl.isInCarPlayRinging()) {
            carPlayCtrl.acceptCarPlayCall(Constant.LINK.ACTION_PRESS)
            return
        }

        // A press during a projected call does nothing; the release mutes the call.
        if (carPlayCtrl != null && carPlayCtrl.isInCarPlayCalling()) {
            return
        }

        // carplay运行在媒体中心中
        if (mediaCenterManager.isInCarPlayMedia() && carPlayCtrl != null && !carPlayCtrl.isInCarPlayCalling()
            && !carPlayCtrl.isInCarPlayRinging()
        ) {
            // The right key is forwarded as press and release pairs while projected media runs in
            // the media centre.
            mediaCenterManager.sendKeyDataToCarPlayMedia(Constant.LINK.KEY_CODE_RIGHT, Constant.LINK.ACTION_PRESS)
            return
        }

        // Reached only when no earlier branch returned, so presses that a mode consumed leave
        // pressTime unchanged.
        pressTime = System.currentTimeMillis()
        isLongPress = true

        //启动协程
        val scope = CoroutineScope(Job() + Dispatchers.Default)
        // Fast-forward repeat exists only when this feature flag is set; otherwise a long press
        // does nothing beyond skipping the short-press branch on release.
        if (FeatureFlags.isLeftRightKeyLongCtrlMedia()) {
            job = scope.launch {
                // 延迟一段时间
                delay(Constant.LONG_CLICK_DURATION)
                // After an initial wait of LONG_CLICK_DURATION, each pass fast-forwards and then
                // waits MEDIA_FAST_FORWARD_REWIND_DURATION, so holding the key seeks in steps
                // until release.
                while (isLongPress) {// 进行长按操作
                    val isCalling: Boolean = CallUtil.isTelephonyCalling(context)
                    LogUtil.info("RightKeyHandler playFastRewind cause action down 长按快进中---》isLongPressed=$isLongPress  isCalling=$isCalling")
                    // A phone call only skips the seek for that pass; the loop keeps polling until
                    // the key is released.
                    if (!isCalling) {
                        IMediaCenterManager.getInstance().playFastForward()
                    }
                    delay(Constant.MEDIA_FAST_FORWARD_REWIND_DURATION)
                }
            }
        }


    }

    /**
     * 当设备的右键被松开时的处理函数。
     * @param context  应用程序的上下文。
     * @param value    按键状态值（HardKeyState）。
     */
    private fun onRelease(context: Context, value: Int) {

        if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudAngleAdjustEnable() && KeyServerManager.isHudCalibrationActive()) {
            KeyServerManager.setHudCalibrationInfo(0)
            return
        }
        if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudPositionAndBrightnessEnable() && KeyServerManager.isHudCalibrationActive()) {

            KeyServerManager.setHudCalibrationInfo(0)
            return
        }

        if (carPlayCtrl != null && carPlayCtrl.isInCarPlayRinging()) {
            carPlayCtrl.acceptCarPlayCall(Constant.LINK.ACTION_RELEASE)
            return
        }

        if (carPlayCtrl != null && carPlayCtrl.isInCarPlayCalling()) {
            carPlayCtrl.muteCarPlayCall(Constant.LINK.ACTION_RELEASE)
            return
        }

        // carplay运行在媒体中心中
        if (mediaCenterManager.isInCarPlayMedia() && carPlayCtrl != null && !carPlayCtrl.isInCarPlayCalling()
            && !carPlayCtrl.isInCarPlayRinging()
        ) {
            LogUtil.debug("RightKeyHandler sendKeyDataToCarPlayMedia")
            mediaCenterManager.sendKeyDataToCarPlayMedia(Constant.LINK.KEY_CODE_RIGHT, Constant.LINK.ACTION_RELEASE)
            return
        }


        // Example: a release 200 ms after the press counts as a short press only when
        // LONG_CLICK_DURATION is greater than 200; otherwise only the cleanup below runs.
        diffTime = System.currentTimeMillis() - pressTime

        LogUtil.debug("dispose RightKeyHandler, start release,pressTime = $diffTime  ,diffTime:$diffTime ,value=$value")

        if (diffTime < Constant.LONG_CLICK_DURATION) {
            // 短按时的处理逻辑
            val isCalling: Boolean = CallUtil.isTelephonyCalling(context)
            // 是否收到来电
            val isRinging: Boolean = CallUtil.isRinging(context)
            // With the flag set, a short press answers a ringing call, toggles the microphone
            // during a call, answers a linked-device call, or else skips to the next track.
            if (FeatureFlags.isLeftRightKeyShortCtrlCall()) {
                if (isCalling) {
                    // 电话状态为"响铃中"时。
                    if (isRinging) {
                        // 接电话
                        CallUtil.answer()
                        LogUtil.debug("右右键,短按,接听电话")
                    } else {
                        // 闭麦
                        CallUtil.controlMicrophone()
                        LogUtil.debug("右右键,短按,闭麦")
                    }
                } else {
                    // 非通话中：互联有来电则接听，否则发送媒体中心下一首接口
                    if (AutoLinkManager.getCallStatus() == true) {
                        // The comparison with true treats a null call status as no call, so
                        // playback moves to the next track.
                        AutoLinkManager.answerCall()
                    } else {
                        IMediaCenterManager.getInstance().playNext()

                    }
                }

            } else {
                // 非通话中时发送媒体中心下一首接口
                if (!isCalling) {
                    // Without the call flag, a short press during a call is ignored.
                    IMediaCenterManager.getInstance().playNext()
                }
            }


        }

        // Clearing the flag and cancelling the job both stop the repeat; releases that returned
        // early above never reach this point.
        isLongPress = false
        job?.cancel()


    }

}
