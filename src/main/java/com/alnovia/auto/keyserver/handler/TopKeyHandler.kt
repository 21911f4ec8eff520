/*
 * Turns top-key events into volume-up steps for the currently active audio stream, or into HUD
 * calibration codes while HUD calibration is active. A press records the time and starts a
 * coroutine that waits VOLUME_LONG_CLICK_DURATION and then raises the volume by one step every 120
 * ms. A release stops that loop and adds one step when the hold was short. pressTime, isLongPress
 * and job are shared between onDispose calls and the coroutine, so each release is matched against
 * the latest press.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context

import com.central.telapreta.keypatch.GestureController
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.enumeration.HardKeyState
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

class TopKeyHandler : IKeyHandler {
    /**
     * Set true on press and cleared on release or by the loop itself; the coroutine checks it
     * before every step and ends once it is false.
     */
    private var isLongPress: Boolean = true
    private var pressTime: Long = 0
    private var job: Job? = null

    override fun onDispose(context: Context, value: Int) {
        // GestureController is asked first, and a true result consumes the event before any volume
        // or HUD work.
        if (GestureController.interceptDirectional(context, 0, value)) {
            return
        }
        // Without a car audio manager no volume can change, so the event is dropped.
        val carAudioManager = CarAudioManagerWrapper.getCarAudioManager()?:return
        val entity = CarAudioManagerWrapper.getCurrentActiveStreamEntity(context)
        val isLongClick = value == HardKeyState.LongClick.value
        LogUtil.debug("dispose TopKeyHandler,isLongPress:$isLongClick,entity:$entity,value=${value}")
        if (value == HardKeyState.Press.value) {
            // 按下顶部都操作行为，判定是否在中控HUD标定界面中,若是，则生效中控HUD上下左右键 去调整中控HUD画面位置；并终止以下的音量调整流程
            if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudPositionAndBrightnessEnable() && KeyServerManager.isHudCalibrationActive()){
                // During calibration the press sends this fixed code and the release sends 0, so
                // neither half reaches the volume flow.
                KeyServerManager.setHudCalibrationInfo(655362307)
                return
            }
            // A muted group gets no volume UI on press, but the step logic below still runs.
            if(!CarAudioManagerWrapper.isVolumeGroupMuted(entity.groupId)){
                CarAudioManagerWrapper.showVolumeUiForPress(carAudioManager,entity)
            }
            pressTime = System.currentTimeMillis()
            // Cancelling the previous job keeps a single repeat loop alive if two presses arrive
            // without a release between them.
            job?.cancel()
            this.isLongPress = true
            job = CoroutineScope(Job() + Dispatchers.Default).launch {
                // If release comes before this delay ends, it clears isLongPress and cancels the
                // job, so the coroutine adds nothing and the release adds the single step.
                delay(Constant.VOLUME_LONG_CLICK_DURATION)
                if (!isLongPress) {
                    return@launch
                }
                LogUtil.debug("dispose TopKeyHandler,长按了TopKey，持续增加音量")
                CarAudioManagerWrapper.addStreamVolume(carAudioManager,entity,1)
                delay(120)
                while (true) {
                    val groupVolume = carAudioManager.getGroupVolume(entity.groupId)
                    // Checked before each step: a hold longer than MAX_PRESS_TIME, or a group
                    // already at the entity's maxVolume, clears the flag and ends the loop.
                    if (System.currentTimeMillis() - pressTime > Constant.MAX_PRESS_TIME || groupVolume >= entity.maxVolume) {
                        isLongPress = false
                        job?.cancel()
                        LogUtil.debug("dispose TopKeyHandler,按压超过60s了或音量已经达到最大，自动取消长按逻辑,groupVolume=$groupVolume,maxVolume=${entity.maxVolume}")
                    }
                    if (!isLongPress) {
                        return@launch
                    }
                    LogUtil.debug("dispose TopKeyHandler,长按了TopKey，持续增加音量")
                    CarAudioManagerWrapper.addStreamVolume(carAudioManager,entity,1)
                    delay(120)
                }
            }
        }
        if (value == HardKeyState.Release.value) {
            if (FeatureFlags.isKeyCtrlHUD() && KeyServerManager.isHudPositionAndBrightnessEnable() && KeyServerManager.isHudCalibrationActive()){
                KeyServerManager.setHudCalibrationInfo(0)
                return
            }
            val diffTime = System.currentTimeMillis() - pressTime
            // A hold no longer than VOLUME_LONG_CLICK_DURATION counts as a click and adds exactly
            // one step; longer holds keep only the steps the coroutine already added.
            if(diffTime <= Constant.VOLUME_LONG_CLICK_DURATION) CarAudioManagerWrapper.addStreamVolume(carAudioManager,entity,1)
            // Clearing the flag as well as cancelling lets the loop stop at its next flag check
            // even if cancellation is not yet seen.
            this.isLongPress = false
            job?.cancel()
            LogUtil.debug("dispose TopKeyHandler,start release, isShortClick:${!isLongPress},pressTime:${pressTime} ,diffTime=${diffTime}")
        }
    }
}
