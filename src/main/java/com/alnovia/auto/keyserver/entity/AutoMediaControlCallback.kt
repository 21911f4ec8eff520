/*
 * Receives media centre events from EasMediaController. It acts only on changes of the active
 * media source; other events are logged or ignored. Both source-change callbacks share
 * lastPackage. Whenever the reported package differs from the last one seen, they ask
 * IMediaCenterManager to reset that package's last index, then remember the new package. The
 * remaining callbacks either have empty bodies or only write debug logs.
 */
package com.alnovia.auto.keyserver.entity

import android.app.PendingIntent
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.utils.LogUtil
import jallatec.xsf.mediacenter.session.AppSourceInfo
import jallatec.xsf.mediacenter.session.EasMediaController
import jallatec.xsf.mediacenter.session.MediaOperateState
import jallatec.xsf.mediacenter.session.MediaQueue
import jallatec.xsf.mediacenter.session.PlaybackInfo
import jallatec.xsf.mediacenter.session.PlaybackState

/**
 * <p>描述：自动车机媒体控制回调</p>
 */
class AutoMediaControlCallback: EasMediaController.Callback {

    /**
     * This starts as an empty string, so the first real package always counts as a change. It also
     * becomes null after a null package is reported.
     */
    var lastPackage: String? = ""

    override fun onPlaybackStateChanged(playbackState: PlaybackState) {

    }

    override fun onPlaybackInfoChange(playbackInfo: PlaybackInfo) {

    }

    override fun onPlayProgressUpdated(progress: Long) {

    }

    override fun onMediaSourceTypeChanged(type: Int) {
        LogUtil.debug("onMediaSourceTypeChanged--> " + "type=" + type)
    }

    override fun onMediaSourceTypeChanged(packageName: String?, type: Int) {

        // For example, starting from lastPackage "", a report of "a" resets "a". A second "a" does
        // nothing, and "b" resets "b". A null package compared with "" is unequal, so reset runs
        // with null. A second null compares equal and is skipped.
        if (!packageName.equals(lastPackage)){
            IMediaCenterManager.getInstance().resetLastIndex(packageName)
        }

        LogUtil.debug("onMediaSourceTypeChanged--> " + "packageName=" + packageName + " ,"
                + "lastPackage=" + lastPackage + " " + "type=" + type)

        // The update comes after the log, so the log shows the previous package next to the new
        // one.
        lastPackage = packageName
    }

    override fun onControlMediaSourceTypeChangedNotifity(controlPackage: String?, packageName: String?, type: Int) {

        // This uses the same rule as the other source-change callback, keyed on packageName.
        // controlPackage is only logged.
        if (!packageName.equals(lastPackage)){
            IMediaCenterManager.getInstance().resetLastIndex(packageName)
        }

        LogUtil.debug("onControlMediaSourceTypeChangedNotifity-->controlPackage="+ controlPackage + ", packageName="
                + packageName + " ," + "lastPackage=" + lastPackage + " type=" + type)

        lastPackage = packageName
    }

    override fun onMediaQueueChanged(mediaQueue: MediaQueue) {

    }

    override fun onMediaQueueListUpdated(list: List<MediaQueue>)
    {

    }

    override fun onPlayLyricSentenceUpdated(sentence: String) {

    }

    override fun onMediaSourceTypeListChanged(types: IntArray) {

    }

    override fun onZonesChanged(zones: IntArray?) {
        LogUtil.debug("onZonesChanged() called with: zones = $zones")
    }

    override fun onErrorStateUpdateWithPendingIntent(packageName: String?, errorType: Int, errorCode: Int, errorMsg: String?, pendingIntent: PendingIntent?) {
        LogUtil.debug("onErrorStateUpdateWithPendingIntent() called with: packageName = " +
                "$packageName, errorType = $errorType, errorCode = $errorCode, errorMsg = $errorMsg, pendingIntent = $pendingIntent")
    }

    override fun onMediaOperateStateChanged(mediaOperateState: MediaOperateState) {

    }

    override fun onAppSourceInfoChange(appSourceInfoList: MutableList<AppSourceInfo>?) {
        // A null list logs its size as "null".
        LogUtil.debug("onAppSourceInfoChange()--》这个是媒体中心已经注册的音源列表size="+appSourceInfoList?.size)
    }

    override fun onErrorMsgUpdate(packageName: String?, errorCode: Int, errorMsg: String?) {
        // Only the method name is logged; the package, code and message are dropped.
        LogUtil.debug("onErrorMsgUpdate()")
        //连接媒体Source错误信息
    }

    override fun onCustomAppSourceInfoChange(appSourceInfoList: MutableList<AppSourceInfo>?) {
        LogUtil.debug("onCustomAppSourceInfoChange()--》这个是系统播放器自定义列表 size="+appSourceInfoList?.size)
    }
}
