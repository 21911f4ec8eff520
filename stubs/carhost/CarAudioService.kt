/*
 * Stand-in for the car's audio service (getCarService("audio")), part of the car stand-in: volume
 * groups of the primary zone, each for a set of usages, with min, max, volume and mute; a change is
 * told to the registered volume callbacks. showUi counts the changes asked with FLAG_SHOW_UI.
 */
package carhost

import android.car.media.ICarAudio
import android.car.media.ICarVolumeCallback
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.IBinder
import java.util.concurrent.CopyOnWriteArrayList

class CarAudioService : ICarAudio.Stub(), ICarAudio by ICarAudio.Default() {

    class Group(val usages: Set<Int>, val min: Int, val max: Int, var volume: Int, var muted: Boolean = false)

    /** Group 0 media (and anything unlisted), 1 navigation, 2 calls and ringing, 3 voice assistant. */
    val groups = listOf(
        Group(setOf(AudioAttributes.USAGE_MEDIA, AudioAttributes.USAGE_GAME, AudioAttributes.USAGE_UNKNOWN), 0, 39, 10),
        Group(setOf(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE), 0, 39, 10),
        Group(setOf(AudioAttributes.USAGE_VOICE_COMMUNICATION, AudioAttributes.USAGE_NOTIFICATION_RINGTONE), 1, 39, 10),
        Group(setOf(AudioAttributes.USAGE_ASSISTANT), 0, 39, 10),
    )
    @Volatile var showUi = 0
    private val callbacks = CopyOnWriteArrayList<ICarVolumeCallback>()

    override fun asBinder(): IBinder = this

    override fun isAudioFeatureEnabled(feature: Int) = false
    override fun getVolumeGroupCount(zoneId: Int) = groups.size
    override fun getVolumeGroupIdForUsage(zoneId: Int, usage: Int) = groups.indexOfFirst { usage in it.usages }.coerceAtLeast(0)
    override fun getGroupMinVolume(zoneId: Int, groupId: Int) = groups[groupId].min
    override fun getGroupMaxVolume(zoneId: Int, groupId: Int) = groups[groupId].max
    override fun getGroupVolume(zoneId: Int, groupId: Int) = groups[groupId].volume
    override fun isVolumeGroupMuted(zoneId: Int, groupId: Int) = groups[groupId].muted

    override fun setGroupVolume(zoneId: Int, groupId: Int, index: Int, flags: Int) {
        require(index in groups[groupId].min..groups[groupId].max || index == 0) { "volume $index out of range" }
        groups[groupId].volume = index
        if (flags and AudioManager.FLAG_SHOW_UI != 0) showUi++
        callbacks.forEach { it.onGroupVolumeChanged(zoneId, groupId, flags) }
    }

    override fun setVolumeGroupMute(zoneId: Int, groupId: Int, mute: Boolean, flags: Int) {
        groups[groupId].muted = mute
        callbacks.forEach { it.onGroupMuteChanged(zoneId, groupId, flags) }
    }

    override fun registerVolumeCallback(binder: IBinder?) {
        callbacks.addIfAbsent(ICarVolumeCallback.Stub.asInterface(binder))
    }

    override fun unregisterVolumeCallback(binder: IBinder?) {
        callbacks.removeIf { it.asBinder() == binder }
    }
}
