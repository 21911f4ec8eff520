/*
 * Media playback contract for the key server: transport controls, play-state and source queries,
 * source switching, and CarPlay media key forwarding. getInstance checks
 * FeatureFlags.isNeedFasCore() on every call. When the flag is true, it finds the implementation
 * by reflection from a class name constant. Otherwise it returns the MediaCenterWrapper object.
 * Either way it logs which branch was taken.
 */
package com.alnovia.auto.keyserver.interf

import android.content.Context
import android.util.Log
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.manager.MediaCenterWrapper
import com.alnovia.auto.keyserver.utils.FeatureFlags

interface IMediaCenterManager {
    companion object {
        fun getInstance(): IMediaCenterManager {
            return if(FeatureFlags.isNeedFasCore()){
                Log.d("IMediaCenterManager","getFasMediaCenterWrapper")
                getFasMediaCenterWrapper()
            }else{
                Log.d("IMediaCenterManager", "MediaCenterWrapper")
                MediaCenterWrapper
            }
        }

        /**
         * Looks up the class named by the constant and reads its static INSTANCE-named field with
         * a null receiver. A missing class or field, or an object that does not implement
         * IMediaCenterManager, throws to the caller of getInstance.
         */
        private fun getFasMediaCenterWrapper(): IMediaCenterManager =
            Class.forName(Constant.CLASS_NAME.FAS_CORE_MEDIA_CENTER_WRAPPER_CLASS_NAME).let {
                it.cast(it.getDeclaredField(Constant.CLASS_NAME.INSTANCE).get(null)) as IMediaCenterManager
            }
    }

    fun init(context: Context)

    fun release()

    /** 播放 */
    fun playStart()

    /** 暂停 */
    fun playPause()

    /** 播放上一首 */
    fun playPrevious()

    /** 播放下一首 */
    fun playNext()

    /** 快进 */
    fun playFastForward()

    /** 快退 */
    fun playFastRewind()

    /** 切换play/pause停状态 */
    fun switchPlayState()

    /** 获取播放状态 */
    val playState: Int?

    /** 切换mediaSource */
    fun switchMediaSource(mediaSourceTypeIndex: Int)

    /** 获取下个mediaSource*/
    fun getNextMediaSourceTypeIndex(sourceTypeIndex: Int): Int

    /** 重置应用播放源lastIndex */
    fun resetLastIndex(packageName: String?)

    /** 是否与CarPlay媒体建立连接 */
    fun isInCarPlayMedia(): Boolean

    fun setInCarPlayMedia(inCarPlayMedia: Boolean)

    /** 发送key给CarPlay媒体 */
    fun sendKeyDataToCarPlayMedia(keyCode: String, action: String)
}
