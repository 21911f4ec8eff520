/*
 * Toggles mute on the volume group of the currently active audio stream when the key is pressed,
 * through CarAudioManagerWrapper. Before muting, but not before unmuting, it checks isCpAAAuth;
 * when that is true it refuses during voice-communication usage and while ICarPlayCtrl reports
 * ringing, calling, CarPlay voice or AA voice. Release and any other key value change nothing.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context
import android.media.AudioAttributes
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.ICarPlayCtrl
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.utils.LogUtil
import kotlinx.coroutines.Job
import unnamed.CarAudioManagerWrapper

class MuteKeyHandler : IKeyHandler {

    private var job: Job? = null
    private var pressTime: Long = 0
    private var diffTime:Long = 0
    private var isLongPress = true

    override fun onDispose(context: Context, value: Int) {

        //CarAudioManager未就绪时无法静音
        if (CarAudioManagerWrapper.getCarAudioManager() == null) return
        // Fetched for every key value, even those that change nothing.
        val currentActiveStreamEntity = CarAudioManagerWrapper.getCurrentActiveStreamEntity(context)
        val isLongPress = (value == HardKeyState.LongClick.value)
        LogUtil.debug("dispose MuteKeyHandler,isLongPress:${isLongPress},entity:${currentActiveStreamEntity},value:$value")
        //按下切换静音
        when (value) {
            HardKeyState.Press.value -> {
                // The new state is the opposite of this read; for example, a group read as muted
                // true is set to false.
                var isMute = CarAudioManagerWrapper.isVolumeGroupMuted(currentActiveStreamEntity.groupId)
                LogUtil.debug("setVolumeGroupMuted ${!isMute}")
                //  AA认证要求通话过程中不允许静音，有电话打进或siri唤醒时无法静音，语音唤醒中不允许静音，此时需要拦截静音
                if (!isMute && ICarPlayCtrl.getInstance().isCpAAAuth()) {
                    if (currentActiveStreamEntity.curUsage == AudioAttributes.USAGE_VOICE_COMMUNICATION) {
                        LogUtil.debug("dispose MuteKeyHandler AA认证要求通话过程中不允许静音")
                        return
                    }
                    // Any one of the three states is enough to block the mute.
                    if (ICarPlayCtrl.getInstance().isInCarPlayRinging() || ICarPlayCtrl.getInstance().isInCarPlayCalling() || ICarPlayCtrl.getInstance().isInCarPlayVoice()) {
                        LogUtil.debug("dispose MuteKeyHandler CP通话或者Siri唤醒时无法静音")
                        return
                    }
                    if (ICarPlayCtrl.getInstance().isInAAVoice()) {
                        LogUtil.debug("dispose MuteKeyHandler AA认证要求语音唤醒中不允许静音")
                        return
                    }
                }
                CarAudioManagerWrapper.setVolumeGroupMuted(currentActiveStreamEntity.groupId, !isMute)
            }
            HardKeyState.Release.value -> {
                //没有实现
            }
        }

    }
}
