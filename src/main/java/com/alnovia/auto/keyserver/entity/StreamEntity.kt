/*
 * Captures a usage's volume group and that group's volume range from CarAudioManager once, at
 * construction. Later changes in the manager are not reflected.
 */
package com.alnovia.auto.keyserver.entity

import android.car.media.CarAudioManager

/**
 * <p>描述：音量流实体类</p>
 */
class StreamEntity(manager: CarAudioManager, usage: Int) {
    var curUsage = usage
    /**
     * Property initialisers run top to bottom. groupId is set here before minVolume and maxVolume
     * read it.
     */
    var groupId: Int = manager.getVolumeGroupIdForUsage(usage)
    var minVolume: Int = manager.getGroupMinVolume(groupId)
    var maxVolume: Int = manager.getGroupMaxVolume(groupId)

    override fun toString(): String {
        return "usAge:" + curUsage + ",groupId:" + groupId +
                ", minVolume:" + minVolume + ",maxVolume:" + maxVolume
    }
}
