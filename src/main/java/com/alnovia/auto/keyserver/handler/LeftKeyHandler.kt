/*
 * Handles the left hard key: a gesture interceptor gets first refusal, then a fixed priority chain
 * decides who receives each press and release: HUD calibration, a carPlayCtrl ringing or active
 * call, carPlayCtrl media, and finally local media or call control. onPress stores pressTime and,
 * when the long-press media flag is on, starts a coroutine that keeps rewinding once
 * Constant.LONG_CLICK_DURATION has passed. onRelease measures the hold against the same constant
 * to decide whether it was a short press, then stops the rewind loop. Both sides share pressTime,
 * isLongPress and job, so onRelease relies on the matching onPress having reached the same local
 * branch.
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

class LeftKeyHandler : IKeyHandler {
    private val mediaCenterManager: IMediaCenterManager = IMediaCenterManager.getInstance()

    /**
     * Read once at construction and null unless persist.cpaa.enable is exactly "1"; every use goes
     * through ?. so with it null all carPlayCtrl branches are skipped.
     */
    private val carPlayCtrl: ICarPlayCtrl? = if (SystemProperties.get("persist.cpaa.enable") == "1") {
        ICarPlayCtrl.getInstance()
    } else {
        null
    }

    /**
     * Wall-clock time of the last press that reached the local branch of onPress; zero before any
     * such press.
     */
    private var pressTime: Long = 0
    private var job: Job? = null
    private var diffTime: Long = 0
    /**
     * Loop condition of the rewind coroutine, set true on press and false on release; the
     * coroutine reads it on Dispatchers.Default.
     */
    private var isLongPress = true

    override fun onDispose(context: Context, value: Int) {
        //先查看是否替换手势动作按钮
        if (GestureController.interceptDirectional(context, 2, value)) {
            return
        }
        // Values other than Press and Release are only logged.
        if (value == HardKeyState.Press.value) {
            onPress(context)
        }
        LogUtil.debug("dispose LeftKeyHandler,pressTime=$pressTime  value=$value")
        if (value == HardKeyState.Release.value) {
            onRelease(context, value)
        }
    }

    private fun onPress(context: Context) {
        // HUD calibration is checked before calls and media, so while it is active the key only
        // adjusts the HUD; onRelease sends 0 for the same cases.
        if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudAngleAdjustEnable() && KeyServerManager.isHudCalibrationActive()) {
            KeyServerManager.setHudCalibrationInfo(655362315)
            return
        }
        if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudPositionAndBrightnessEnable() && KeyServerManager.isHudCalibrationActive()) {
            KeyServerManager.setHudCalibrationInfo(655362313)
            return
        }

        // Ringing and calling both end the call; the press sends ACTION_PRESS and the release
        // sends ACTION_RELEASE to the same method.
        if (carPlayCtrl?.isInCarPlayRinging() == true) {
            carPlayCtrl.endCarPlayCall(Constant.LINK.ACTION_PRESS)
            return
        }

        if (carPlayCtrl?.isInCarPlayCalling() == true) {
            carPlayCtrl.endCarPlayCall(Constant.LINK.ACTION_PRESS)
            return
        }

        // The == false comparisons are false when carPlayCtrl is null, so with the property off
        // this branch never runs.
        if (mediaCenterManager.isInCarPlayMedia() && carPlayCtrl?.isInCarPlayCalling() == false && carPlayCtrl?.isInCarPlayRinging() == false) {
            mediaCenterManager.sendKeyDataToCarPlayMedia(Constant.LINK.KEY_CODE_LEFT, Constant.LINK.ACTION_PRESS)
            return
        }

        // Reached only when no branch above returned; diffTime in onRelease is measured from here.
        pressTime = System.currentTimeMillis()
        isLongPress = true

        // A new scope is made on each press, and job keeps the latest launch so onRelease can
        // cancel it.
        val scope = CoroutineScope(Job() + Dispatchers.Default)
        if (FeatureFlags.isLeftRightKeyLongCtrlMedia()) {
            job = scope.launch {
                delay(Constant.LONG_CLICK_DURATION) //按下后满1.2秒再执行
                // Repeats every MEDIA_FAST_FORWARD_REWIND_DURATION until a release clears
                // isLongPress or cancels job; during a telephony call the loop keeps running but
                // skips the rewind.
                while (isLongPress) {
                    val telephonyCalling = CallUtil.isTelephonyCalling(context)
                    LogUtil.info("LeftKeyHandler  playFastRewind cause action down 长按快退中---》isLongPressed=$isLongPress  isCalling=$telephonyCalling")
                    if (!telephonyCalling) IMediaCenterManager.getInstance().playFastRewind() //快速回退
                    delay(Constant.MEDIA_FAST_FORWARD_REWIND_DURATION)
                }
            }
        }
    }

    private fun onRelease(context: Context, value: Int) {
        if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudAngleAdjustEnable() && KeyServerManager.isHudCalibrationActive()) {
            KeyServerManager.setHudCalibrationInfo(0)
            return
        }
        if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudPositionAndBrightnessEnable() && KeyServerManager.isHudCalibrationActive()) {
            KeyServerManager.setHudCalibrationInfo(0)
            return
        }

        if (carPlayCtrl?.isInCarPlayRinging() == true) {
            carPlayCtrl.endCarPlayCall(Constant.LINK.ACTION_RELEASE)
            return
        }

        if (carPlayCtrl?.isInCarPlayCalling() == true) {
            carPlayCtrl.endCarPlayCall(Constant.LINK.ACTION_RELEASE)
            return
        }

        if (mediaCenterManager.isInCarPlayMedia() && carPlayCtrl?.isInCarPlayCalling() == false && carPlayCtrl?.isInCarPlayRinging() == false) {
            LogUtil.debug("LeftKeyHandler sendKeyDataToCarPlayMedia")
            mediaCenterManager.sendKeyDataToCarPlayMedia(Constant.LINK.KEY_CODE_LEFT, Constant.LINK.ACTION_RELEASE)
            return
        }

        // Example: a press at 1000 ms and a release at 1500 ms give diffTime 500, a short press if
        // LONG_CLICK_DURATION is 1200 ms.
        diffTime = System.currentTimeMillis() - pressTime
        LogUtil.debug("dispose LeftKeyHandler, start release,pressTime = $pressTime  ,diffTime:$diffTime ,value=$value")
        if (diffTime < Constant.LONG_CLICK_DURATION) {
            // With the short-call flag, a telephony call is ended first, then an AutoLinkManager
            // call, otherwise the previous track plays; without it, the previous track plays only
            // when no telephony call is active.
            if (FeatureFlags.isLeftRightKeyShortCtrlCall()) {
                if (CallUtil.isTelephonyCalling(context)) {
                    CallUtil.endCall()
                } else if (true == AutoLinkManager.getCallStatus()) {
                    AutoLinkManager.endCall()
                } else {
                    IMediaCenterManager.getInstance().playPrevious()//播放上一首歌
                }
            } else if (!CallUtil.isTelephonyCalling(context)) {
                IMediaCenterManager.getInstance().playPrevious()//播放上一首歌
            }
        }
        // Cleared after the short-press decision, so a long hold stops the rewind loop and skips
        // playPrevious.
        isLongPress = false
        job?.cancel()
    }


}
