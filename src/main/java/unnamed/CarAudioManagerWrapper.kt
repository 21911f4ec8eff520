/*
 * Keeps one process-wide handle on the car audio service and changes volume groups in response to
 * key presses. init gets the CarAudioManager and registers a callback that records each group's
 * last non-zero volume in mAudioIndexMap. Muting writes volume 0, and unmuting restores the level
 * from that map. StreamEntity objects are cached per usage, and the add, reduce and show methods
 * take one of them with a manager to step, mute or redisplay a group's volume. init must run
 * first; otherwise the manager calls do nothing or return false, and getCurrentActiveStreamEntity
 * throws on its non-null assertions.
 */
package unnamed

import android.car.Car
import android.car.media.CarAudioManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.util.Log
import com.jallatec.xui.adaptapi.audio.Audio
import com.jallatec.xui.adaptapi.policy.IAudioAttributes
import com.jallatec.xui.adaptapi.policy.Policy
import com.alnovia.auto.keyserver.entity.StreamEntity
import com.alnovia.auto.keyserver.interf.ICarPlayCtrl
import com.alnovia.auto.keyserver.utils.FeatureFlags
import com.alnovia.auto.keyserver.utils.LogUtil

object CarAudioManagerWrapper {

    /**
     * Last non-zero volume per group id, filled only by the volume callback, so unmuting restores
     * a level that was audible.
     */
    internal val mAudioIndexMap = mutableMapOf<Int, Int>()

    /**
     * Assigned only by init and stays null when init receives a null Car.
     */
    internal var mCarAudioManager: CarAudioManager? = null
    private var mAudio: Audio? = null
    private var audioAttributes: IAudioAttributes? = null

    // key==usage
    private val mStreamIndexer = mutableMapOf<Int, StreamEntity>()

    //======== 以下是音量相关函数===============
    fun init(car: Car?, context: Context) {
        // With a null car the manager stays null, and the safe call below then skips registering
        // the callback.
        mCarAudioManager = car?.getCarManager(Car.AUDIO_SERVICE) as CarAudioManager?

        mAudio = Audio.create(context)
        audioAttributes = Policy.create(context).audioAttributes
        mCarAudioManager?.registerCarVolumeCallback(object : CarAudioManager.CarVolumeCallback() {
            override fun onGroupVolumeChanged(zoneId: Int, groupId: Int, flags: Int) {
                // A zero reading leaves the map untouched, so muting a group never overwrites the
                // level remembered from before the mute.
                val curVolume = mCarAudioManager!!.getGroupVolume(groupId)
                LogUtil.debug("onGroupVolumeChanged, groupId:" + groupId + ", flag:" + flags)
                // remember the last non-zero volume of the group
                if (curVolume != 0) {
                    mAudioIndexMap.put(groupId, curVolume)
                }
            }
        })
    }

    fun getCarAudioManager(): CarAudioManager? {
        return mCarAudioManager
    }

    /**
     * Checks zone 0.
     */
    fun isVolumeGroupMuted(groupId: Int): Boolean {
        return isVolumeGroupMuted(0, groupId)
    }

    /**
     * A group counts as muted only when its volume reads exactly 0; without a manager every group
     * is reported as not muted.
     */
    fun isVolumeGroupMuted(zoneId: Int, groupId: Int): Boolean {
        return if (mCarAudioManager != null) {
            mCarAudioManager!!.getGroupVolume(groupId) == 0
        } else false
    }

    fun setVolumeGroupMuted(
        groupId: Int,
        mute: Boolean
    ) {
        setVolumeGroupMuted(0, groupId, mute)
    }

    fun setVolumeGroupMuted(
        zoneId: Int,
        groupId: Int,
        mute: Boolean
    ) {
        LogUtil.debug("setVolumeGroupMuted, zoneId:" + zoneId + ", groupId:" + groupId + ", mute:" + mute)
        if (mute)
            // Muting writes volume 0 rather than setting a separate mute state, and both
            // isVolumeGroupMuted and the callback's zero filter depend on this.
            mCarAudioManager?.setGroupVolume(groupId, 0, 8193)
        else {
            //进行设置
            val curVolume = mAudioIndexMap.get(groupId)
            LogUtil.debug("gerVolume from local map and value:$curVolume")
            // If the callback last recorded 12 for this group, unmuting sets 12; if the group was
            // never recorded, it falls back to 1.
            mCarAudioManager?.setGroupVolume(
                groupId,
                curVolume ?: 1,
                16385
            )
        }
    }

    /**
     * Returns the cached entity for this usage and creates one from the given manager only on the
     * first request. Later calls for the same usage return that same instance, even when a
     * different manager is passed.
     */
    fun initStreamEntityIfNeed(
        carAudioManager: CarAudioManager,
        currentActiveUsage: Int
    ): StreamEntity {

        var entity = mStreamIndexer[currentActiveUsage]
        if (entity == null) {
            entity = StreamEntity(carAudioManager, currentActiveUsage)
            mStreamIndexer[currentActiveUsage] = entity
        }
        return entity
    }

    fun reduceStreamVolume(
        carAudioManager: CarAudioManager,
        entity: StreamEntity,
        longClick: Boolean,
        step: Int
    ) {
        // Volume and mute state are read once, before any branch, and every later check uses these
        // values.
        val curVolume = carAudioManager.getGroupVolume(entity.groupId)
        val isMuted = isVolumeGroupMuted(entity.groupId)
        LogUtil.debug("reduceStreamVolume,groupId:" + entity.groupId + ", and curVolume:" + curVolume + ",minVolume:" + entity.minVolume + "isMuted=" + isMuted + " ,curUsage:" + entity.curUsage)
        if (isMuted) {//静音的时候，音量不响应
            // A down press on a muted group writes 0 again and returns without stepping.
            setVolumeGroupMuted(entity.groupId, true)
            return
        }
        // With the feature flag on, a long press mutes the group instead of stepping. In a CarPlay
        // or Android Auto authenticated session, it is refused while that session is ringing,
        // calling or in a voice session.
        if (FeatureFlags.isBottomKeyLongCtrlMute() && longClick) {
            // 带状态的静音处理
            val isInCarPlay =
                ICarPlayCtrl.getInstance().isCpAAAuth()
            if (isInCarPlay) {
                //AA和CP在通话中不让静音
                if (ICarPlayCtrl.getInstance().isInCarPlayRinging() || ICarPlayCtrl.getInstance()
                        .isInCarPlayCalling() || ICarPlayCtrl.getInstance().isInCarPlayVoice()
                ) {
                    LogUtil.debug("reduceStreamVolume CP通话或者Siri唤醒时无法静音")
                    return
                } else if (ICarPlayCtrl.getInstance().isInAAVoice()) {
                    LogUtil.debug("reduceStreamVolume AA认证要求语音唤醒中不允许静音")
                    return
                } else {
                    // 可以静音处理
                    Log.d("dbg", "可以静音处理")
                    setVolumeGroupMuted(entity.groupId, true)
                    return
                }
            } else {
                // 可以静音处理
                Log.d("dbg", "可以静音处理")
                setVolumeGroupMuted(entity.groupId, true)
                return
            }
        }

        // On short presses in such a session, a step is refused at volume 1 during voice
        // communication, ringing, calling or voice sessions, which keeps a step of 1 from reaching
        // 0.
        val isInCarPlay =
            ICarPlayCtrl.getInstance().isCpAAAuth()
        if (isInCarPlay) {
            //AA和CP在通话中不让静音
            if (curVolume == 1 && entity.curUsage == AudioAttributes.USAGE_VOICE_COMMUNICATION) {
                LogUtil.debug("reduceStreamVolume AA通话过程中，不能静音")
                return
            } else if (curVolume == 1 && (ICarPlayCtrl.getInstance()
                    .isInCarPlayRinging() || ICarPlayCtrl.getInstance()
                    .isInCarPlayCalling() || ICarPlayCtrl.getInstance().isInCarPlayVoice())
            ) {
                LogUtil.debug("reduceStreamVolume CP通话过程中，siri唤醒中，音量为1，不能静音")
                return
            } else if (curVolume == 1 && ICarPlayCtrl.getInstance().isInAAVoice()) {
                LogUtil.debug("reduceStreamVolume AA认证要求语音唤醒中不允许静音")
                return
            }
        }
        // Steps down only while above minVolume. For example, volume 5 with min 0 and step 1
        // writes 4; at the minimum nothing is written.
        if (curVolume > entity.minVolume) {
            carAudioManager.setGroupVolume(
                entity.groupId,
                curVolume - step,
                AudioManager.FLAG_SHOW_UI
            )
        }
    }

    /*add volume for user press current*/
    fun addStreamVolume(
        carAudioManager: CarAudioManager,
        entity: StreamEntity,
        step: Int
    ) {
        // A muted group is unmuted to its remembered level instead of being stepped up, and only
        // when 0 is below maxVolume.
        val isMuted: Boolean = isVolumeGroupMuted(entity.groupId)
        val curVolume = carAudioManager.getGroupVolume(entity.groupId)
        LogUtil.debug("addStreamVolume,groupId:" + entity.groupId + ", and curVolume:" + curVolume + ",maxVolume:" + entity.maxVolume + " ，isMuted=" + isMuted + ",curUsage:" + entity.curUsage)
        if (isMuted) { //判断是否处于静音状态
            if (curVolume < entity.maxVolume) {
                setVolumeGroupMuted(entity.groupId, false)
            }
            return
        }
        // At volume 10 with max 15 and step 1 this writes 11. At the maximum, the else branch
        // rewrites the same value so the volume UI still appears.
        if (curVolume < entity.maxVolume) {
            carAudioManager.setGroupVolume(
                entity.groupId,
                curVolume + step,
                AudioManager.FLAG_SHOW_UI
            )
        } else {
            //focus on screen
            carAudioManager.setGroupVolume(entity.groupId, curVolume, AudioManager.FLAG_SHOW_UI)
        }
    }

    /*only show volume ui for user press*/
    fun showVolumeUiForPress(
        carAudioManager: CarAudioManager,
        entity: StreamEntity
    ) {
        val curVolume = carAudioManager.getGroupVolume(entity.groupId)
        // Writing back the unchanged volume with FLAG_SHOW_UI only brings up the volume UI.
        carAudioManager.setGroupVolume(entity.groupId, curVolume, AudioManager.FLAG_SHOW_UI)
    }

    /*special func for volume dialog ui*/
    fun getCurrentActiveStreamEntity(context: Context): StreamEntity {
        // Zone 0's active usage comes from the policy. The assertions below throw if init never
        // set the manager or attributes, or if no usage is returned.
        val currentActiveUsage = audioAttributes?.getCurrentActiveUsage(0)
        LogUtil.debug("usage =$currentActiveUsage")
        return initStreamEntityIfNeed(getCarAudioManager()!!, currentActiveUsage!!)
    }

}
