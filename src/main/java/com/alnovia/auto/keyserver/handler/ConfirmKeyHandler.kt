/*
 * Handles the steering-wheel OK key. A Press tells the callback the key is held, and when the
 * voice flag is on it starts a timer that sends a voice broadcast if the key is still held after
 * Constant.LONG_CLICK_DURATION. A Release tells the callback the key is no longer held and stops
 * the timer. On a short click it then sends a HUD calibration code, swaps calls or toggles
 * playback, depending on feature flags and whether a call is active. isLongPress and pressTime
 * carry state from the Press to the timer and the Release.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context
import android.os.Build

import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.IConfirmKeyEventCallback
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.manager.KeyServerManager
import com.alnovia.auto.keyserver.utils.BinderUtil
import com.alnovia.auto.keyserver.utils.CallUtil
import com.alnovia.auto.keyserver.utils.FeatureFlags
import com.alnovia.auto.keyserver.utils.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *    desc   : 方向盘OK键
 */
class ConfirmKeyHandler(private val callback: IConfirmKeyEventCallback) : IKeyHandler {
    private var isLongPress = true
    private var job: Job? = null
    private var pressTime: Long = 0L

    override fun onDispose(context: Context, value: Int) {
        val isCalling = CallUtil.isTelephonyCalling(context)
        val isLongPressed = value == HardKeyState.LongClick.value
        LogUtil.debug("dispose ConfirmKeyHandler, isCalling:$isCalling, isLongPressed:$isLongPressed ，value=$value")

        if (value == HardKeyState.Press.value) {
            // The callback hears about every Press before any other branch runs, and hears about
            // every Release as well.
            callback.onConfirmKeyInPressing(true)
            pressTime = System.currentTimeMillis()
            isLongPress = true
            LogUtil.debug("dispose ConfirmKeyHandler Build.MODEL is ${Build.MODEL}")
            if (FeatureFlags.isConfirmKeyLongCtrlVoice()) {
                // Still held after 1200 ms: start voice
                job = CoroutineScope(Job() + Dispatchers.Default).launch {
                    delay(Constant.LONG_CLICK_DURATION)
                    // The loop body clears isLongPress, so the broadcast is sent at most once per
                    // Press.
                    while (isLongPress) {
                        LogUtil.debug("dispose ConfirmKeyHandler,start voice")
                        BinderUtil.sendVoiceBroadcast(context, BinderUtil.ACTION_CLICK_SHORT)
                        isLongPress = false
                    }
                }
            }
        }

        if (value == HardKeyState.Release.value) {
            callback.onConfirmKeyInPressing(false)
            val diffTime = System.currentTimeMillis() - pressTime
            // Example with the 1200 ms window: a key held for 800 ms counts as a short click,
            // while a key held for 1500 ms does nothing more on Release.
            val isShortClick = diffTime <= Constant.LONG_CLICK_DURATION
            // The timer checks this flag after its delay, so clearing it here as well as
            // cancelling the job stops a late broadcast.
            isLongPress = false
            job?.cancel()
            LogUtil.debug("dispose ConfirmKeyHandler,start release, isShortClick:$isShortClick,pressTime:$pressTime ,diffTime=$diffTime")
            if (isShortClick) {
                var isInCalibration = FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isInHudCalibration() && KeyServerManager.isHudCalibrationActive()
                // A short click during HUD calibration only sends the calibration code, and all
                // call and media handling is skipped.
                if(isInCalibration) {
                    KeyServerManager.setHudCalibrationInfo(655362312)
                    return
                }

                // With the call flag on, a short click during a call goes to CallUtil.exchange and
                // otherwise toggles playback. With the flag off, a short click during a call is
                // ignored.
                if (FeatureFlags.isConfirmKeyShortCtrlCall()) {
                    if (isCalling) CallUtil.exchange() else switchPlayState()
                }else {
                    if (!isCalling) switchPlayState()
                }
            }
        }
    }

    /**
     * Reads the media center state: 0 calls playStart, 1 calls playPause, and any other state is
     * left unchanged.
     */
    private fun switchPlayState() {
        val state = IMediaCenterManager.getInstance().playState
        LogUtil.debug("getCurrentPlayState,state:$state")
        when (state) {
            0 -> IMediaCenterManager.getInstance().playStart()
            1 -> IMediaCenterManager.getInstance().playPause()
        }
    }
}
