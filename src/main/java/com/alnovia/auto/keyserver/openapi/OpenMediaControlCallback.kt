/*
 * Receives media center events for the controller that OpenMediaCenterWrapper.init registers, and
 * keeps track of which package played last. The two source-change events share one rule: when the
 * package differs from lastPackage, the manager's resetLastIndex runs first, then lastPackage is
 * overwritten. This way lastIndex and lastPackage point to the same app, which
 * findAppSourceInfoTarget relies on to step to the next app. The remaining callbacks are empty or
 * only log.
 */
package com.alnovia.auto.keyserver.openapi

import android.app.PendingIntent

import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.utils.LogUtil

import jallatec.xsf.mediacenter.session.AppSourceInfo
import jallatec.xsf.mediacenter.session.EasMediaController
import jallatec.xsf.mediacenter.session.MediaOperateState
import jallatec.xsf.mediacenter.session.MediaQueue
import jallatec.xsf.mediacenter.session.PlaybackInfo
import jallatec.xsf.mediacenter.session.PlaybackState

class OpenMediaControlCallback : EasMediaController.Callback {

    /**
     * Taken from IMediaCenterManager.getInstance() when each callback object is built; only
     * resetLastIndex is called on it.
     */
    private val mediaCenterManager: IMediaCenterManager = IMediaCenterManager.getInstance()

    companion object {
        // Shared by all instances and read by the wrapper; it starts as "" rather than null, so
        // the first event carrying any package, or a null one, counts as a change.
        var lastPackage: String? = ""
    }

    override fun onPlaybackInfoChange(playbackInfo: PlaybackInfo) {
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState) {
    }

    override fun onMediaSourceTypeListChanged(types: IntArray) {
    }

    /**
     * This overload has no package and only logs, so it never touches lastPackage or lastIndex.
     */
    override fun onMediaSourceTypeChanged(type: Int) {
        LogUtil.debug("onMediaSourceTypeChanged--> type=$type")
    }

    override fun onMediaSourceTypeChanged(packageName: String?, type: Int) {
        // Kotlin's nullable equals treats two nulls as equal, so a repeated null package does not
        // reset again.
        if (!packageName.equals(lastPackage)) {
            mediaCenterManager.resetLastIndex(packageName)
        }
        LogUtil.debug("onMediaSourceTypeChanged--> packageName=$packageName ,lastPackage=$lastPackage type=$type")
        lastPackage = packageName
    }

    override fun onControlMediaSourceTypeChangedNotifity(controlPackage: String?, packageName: String?, type: Int) {
        // Handled the same as onMediaSourceTypeChanged; controlPackage is only logged.
        if (!packageName.equals(lastPackage)) {
            mediaCenterManager.resetLastIndex(packageName)
        }
        LogUtil.debug("onControlMediaSourceTypeChangedNotifity-->controlPackage=$controlPackage, packageName=$packageName ,lastPackage=$lastPackage type=$type")
        lastPackage = packageName
    }

    override fun onMediaOperateStateChanged(mediaOperateState: MediaOperateState) {
    }

    override fun onPlayLyricSentenceUpdated(sentence: String) {
    }

    override fun onMediaQueueChanged(mediaQueue: MediaQueue) {
    }

    override fun onMediaQueueListUpdated(list: List<MediaQueue>) {
    }

    override fun onPlayProgressUpdated(progress: Long) {
    }

    override fun onZonesChanged(zones: IntArray?) {
        LogUtil.debug("onZonesChanged() called with: zones = $zones")
    }

    override fun onErrorStateUpdateWithPendingIntent(
        packageName: String?, errorType: Int, errorCode: Int, errorMsg: String?,
        pendingIntent: PendingIntent?,
    ) {
        LogUtil.debug("onErrorStateUpdateWithPendingIntent() called with: packageName = $packageName, errorType = $errorType, errorCode = $errorCode, errorMsg = $errorMsg, pendingIntent = $pendingIntent")
    }

    override fun onAppSourceInfoChange(appSourceInfoList: MutableList<AppSourceInfo>?) {
        // List changes are only logged; the wrapper reads both lists fresh from the controller
        // each time it needs them.
        LogUtil.debug("onAppSourceInfoChange()--》这个是媒体中心已经注册的音源列表size=${appSourceInfoList?.size}")
    }

    override fun onCustomAppSourceInfoChange(appSourceInfoList: MutableList<AppSourceInfo>?) {
        LogUtil.debug("onCustomAppSourceInfoChange()--》这个是系统播放器自定义列表 size=${appSourceInfoList?.size}")
    }

    override fun onErrorMsgUpdate(packageName: String?, errorCode: Int, errorMsg: String?) {
        LogUtil.debug("onErrorMsgUpdate()")
    }
}
