/*
 * Applies one wheel-roll step to the active audio stream's volume. Direction and step amount come
 * from KeyServerManager.rollDirection and position, not from value, which is only logged. Both are
 * reset to -1 after use, so a call without new values lands in the "other" branch.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context

import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.manager.KeyServerManager
import com.alnovia.auto.keyserver.utils.LogUtil

import unnamed.CarAudioManagerWrapper

class WheelRollHandler : IKeyHandler {
    override fun onDispose(context: Context, value: Int) {
        // The entity is looked up before the audio-manager check; a null manager returns early and
        // skips the reset below, leaving old roll values in place.
        val entity = CarAudioManagerWrapper.getCurrentActiveStreamEntity(context)
        LogUtil.debug("dispose WheelRollHandler,entity:$entity,value:$value")
        val carAudioManager = CarAudioManagerWrapper.getCarAudioManager()?:return
        val rollDirection = KeyServerManager.rollDirection
        // Up adds position steps; down reduces by position steps with the false flag.
        if (rollDirection == HardKeyState.RollUpE02.value) {
            CarAudioManagerWrapper.addStreamVolume(carAudioManager,entity,KeyServerManager.position)
        } else if (rollDirection == HardKeyState.RollDownE02.value) {
            CarAudioManagerWrapper.reduceStreamVolume(carAudioManager,entity,false,KeyServerManager.position)
        } else {
            LogUtil.debug("dispose WheelRollHandler other")
        }
        KeyServerManager.rollDirection = -1
        KeyServerManager.position = -1
    }
}
