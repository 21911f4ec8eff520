/*
 * Handles the steering-wheel down key as a volume key. GestureController may consume the key
 * first; if it does not, a Press either sends a HUD calibration code or shows the volume UI and
 * starts a long-press timer. If the timer runs to the end, it lowers the volume once in long-press
 * mode. A Release inside that window lowers the volume once as a short click. isLongPress,
 * pressTime and job are shared by the Press path, the timer coroutine and the Release path, so
 * each Release relies on the Press before it.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context
import android.media.AudioAttributes
import android.util.Log

import com.central.telapreta.keypatch.GestureController
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.ICarPlayCtrl
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.manager.KeyServerManager
import com.alnovia.auto.keyserver.utils.FeatureFlags
import com.alnovia.auto.keyserver.utils.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.CarAudioManagerWrapper

/**
 *    desc   : 方向盘下键
 */

class BottomKeyHandler : IKeyHandler {
    private var isLongPress = true
    private var job: Job? = null

    private var pressTime: Long = 0L

    override fun onDispose(context: Context, value: Int) {
        // When GestureController returns true for argument 1 and this value, the key is consumed
        // and no volume action runs.
        if (GestureController.interceptDirectional(context, 1, value)){
            return
        }
        // Without a car audio manager the key is dropped silently, before any logging.
        val audioManager = CarAudioManagerWrapper.getCarAudioManager() ?: return
        val entity = CarAudioManagerWrapper.getCurrentActiveStreamEntity(context)
        val isLongPressed = value == HardKeyState.LongClick.value
        LogUtil.debug("dispose BottomKeyHandler,isLongPress:$isLongPressed,entity:$entity,value:$value")

        if (value == HardKeyState.Press.value) {
            Log.d("yf","Press事件收到")
            // In HUD calibration mode the Press becomes a calibration code and returns early, so
            // no pressTime is stored and no timer starts.
            var isInCalibration = FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudPositionAndBrightnessEnable() && KeyServerManager.isHudCalibrationActive()
            if (isInCalibration) {
                KeyServerManager.setHudCalibrationInfo(655362308)
                return
            }else{
                Log.d("yf","Press事件收到  else")
            }
            val isMuted = CarAudioManagerWrapper.isVolumeGroupMuted(entity.groupId)
            Log.d("yf",isMuted.toString())
            if (isMuted == false) {
                CarAudioManagerWrapper.showVolumeUiForPress(audioManager, entity)
            } else {
                CarAudioManagerWrapper.setVolumeGroupMuted(entity.groupId, true)
            }

            pressTime = System.currentTimeMillis()
            // Cancelling the previous timer first means a repeated Press never leaves two timers
            // that could each lower the volume.
            job?.cancel()
            isLongPress = true
            // Still held after 700 ms: treat as long press
            job = CoroutineScope(Job() + Dispatchers.Default).launch {
                delay(Constant.VOLUME_LONG_CLICK_DURATION)
                if (isLongPress) {
                    LogUtil.debug("dispose BottomKeyHandler, 长按了BottomKey ")
                    // The long-press step is skipped only when curUsage is voice communication and
                    // isCpAAAuth() holds.
                    if (entity.curUsage != AudioAttributes.USAGE_VOICE_COMMUNICATION || !ICarPlayCtrl.getInstance().isCpAAAuth()) {
                        CarAudioManagerWrapper.reduceStreamVolume(audioManager, entity, true, 1)
                    }
                    isLongPress = false

                }

            }
        }

        if (value == HardKeyState.Release.value) {
            var isInCalibration = FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudPositionAndBrightnessEnable() && KeyServerManager.isHudCalibrationActive()
            // In calibration mode a Release sends 0, after the code that was sent on the Press.
            if (isInCalibration) {
                KeyServerManager.setHudCalibrationInfo(0)
                return
            }else {
                val diffTime = System.currentTimeMillis() - pressTime
                // Example with the 700 ms window: a key held for 500 ms gives diffTime 500, so the
                // volume drops one short-click step. A key held for 900 ms skips this step because
                // the timer has already acted.
                if (diffTime <= Constant.VOLUME_LONG_CLICK_DURATION) {
                    isLongPress = false
                    CarAudioManagerWrapper.reduceStreamVolume(audioManager, entity, false, 1)
                }

                LogUtil.debug("dispose BottomKeyHandler,start release, isShortClick:${!isLongPress},pressTime:$pressTime,diffTime= $diffTime ms")
                job?.cancel()
            }
        }
    }
}
