/*
 * Wraps the media center SDK's controller as an IMediaCenterManager: init registers an
 * OpenMediaControlCallback and obtains transport controls, and the play methods then forward fixed
 * command codes through those controls. Switching sources works on a filtered copy of the custom
 * app list: findAppSourceInfoTarget picks the entry after the last used app, using lastIndex and
 * OpenMediaControlCallback.lastPackage. The callback keeps both values current by calling
 * resetLastIndex and updating lastPackage whenever the playing package changes. All state lives in
 * this singleton and stays empty until init's asynchronous result arrives with success.
 */
package com.alnovia.auto.keyserver.openapi

import android.content.Context

import com.jallatec.eas.sdk.mediacenter.MediaCenterAPI
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.utils.LogUtil

import jallatec.xsf.mediacenter.session.AppSourceInfo
import jallatec.xsf.mediacenter.session.EasMediaController

import java.lang.ref.WeakReference

/**
 * Singleton, so every caller shares one controller, one registered callback and one lastIndex;
 * init must succeed before any other member does real work.
 */
object OpenMediaCenterWrapper : IMediaCenterManager {

    private var mMediaControlCallback: OpenMediaControlCallback? = null
    /**
     * Stays null until callback registration succeeds, so every play and switch method is a silent
     * no-op before then.
     */
    private var mTransportController: EasMediaController.TransportControls? = null
    private var mMediaCenterApi: WeakReference<MediaCenterAPI>? = null
    private var mEasMediaController: EasMediaController? = null
    //获取应用列表下标
    var lastIndex = 0
    /**
     * Sentinel for getNextMediaSourceTypeIndex meaning no index was given, so the current media
     * source type is used as the base.
     */
    private const val SOURCE_TYPE_NONE = -1

    override fun init(context: Context) {
        // The result arrives in a lambda, so the fields are filled only once it reports true; on
        // false they all stay null.
        MediaCenterAPI.get(context).init(context) { ret: Boolean ->
            if (ret) {
                mMediaCenterApi = WeakReference(MediaCenterAPI.get(context))
                mEasMediaController = MediaCenterAPI.get(context).easMediaController
                mMediaControlCallback = OpenMediaControlCallback ()
                val result =
                    mEasMediaController!!.registerCallback(mMediaControlCallback)
                LogUtil.debug("register media control callback:$result")
                if (result) {
                    // Transport controls are kept only when the callback registered, so commands
                    // are never sent without the callback that keeps lastPackage up to date.
                    mTransportController = mEasMediaController!!.transportControls
                }
            } else {
                LogUtil.warn("oops....MediaCenterAPI init failed.")
            }
        }
    }

    /**
     * Each play method passes one fixed numeric code to transportControl with no extra data; the
     * codes are taken as given by the SDK.
     */
    override fun playNext() {
        LogUtil.debug("music playNext：mTransportController=" + mTransportController)
        if (mTransportController != null) {
            mTransportController?.transportControl(10, null)
        }
    }

    override fun playPrevious() {
        LogUtil.debug("music playPrevious,mTransportController=$mTransportController")
        if (mTransportController != null) {
            mTransportController?.transportControl(9, null)
        }
    }

    override fun playFastForward() {
        LogUtil.debug("music playFastForward,mTransportController=$mTransportController")
        if (mTransportController != null) {
            mTransportController!!.transportControl(4, null)
        }
    }

    override fun playFastRewind() {
        LogUtil.debug("music playFastRewind,mTransportController=$mTransportController")
        if (mTransportController != null) {
            mTransportController!!.transportControl(5, null)
        }
    }

    override fun playPause() {
        LogUtil.debug("music playPause,mTransportController=$mTransportController")
        if (mTransportController != null) {
            mTransportController?.transportControl(0, null)
        }
    }

    override fun playStart() {
        LogUtil.debug("music playStart,mTransportController=$mTransportController")
        if (mTransportController != null) {
            mTransportController?.transportControl(1, null)
        }
    }

    /**
     * Null when the controller or its playback state is missing, and that case is logged;
     * switchPlayState treats null as nothing to do.
     */
    override val playState: Int? get() {
        LogUtil.debug("music getPlayState,mTransportController=$mTransportController")
        if (mEasMediaController == null || mEasMediaController?.playbackState == null) {
            LogUtil.debug("mEasMediaController= $mEasMediaController , playbackState=${mEasMediaController?.playbackState}")
        }
        return mEasMediaController?.playbackState?.state
    }

    override fun switchMediaSource(mediaSourceTypeIndex: Int) {
        LogUtil.debug("switchMediaSource and source:$mediaSourceTypeIndex  , lastIndex=$lastIndex,mTransportController=$mTransportController")
        // The target is the app after the last used one, not the current app, so
        // mediaSourceTypeIndex must index that app's sourceTypeList; an index outside it throws.
        val info = findAppSourceInfoTarget()
        if(info == null){
            LogUtil.warn("find appSourceInfo target but null.")
            return
        }
        //参数2：目标应用的packageName，参数3：声音源类型，参数1是当前的app包名
        if (mTransportController != null) {
            // Argument order follows the comment above: this service's package, the target
            // package, then the chosen source type.
            mTransportController?.setMediaSource(
                "com.alnovia.auto.keyserver",
                info.packageName,
                info.sourceTypeList[mediaSourceTypeIndex]
            )
        }
    }

    override fun release() {
        if (mEasMediaController != null && mMediaControlCallback != null) {
            mEasMediaController?.unregisterCallback(mMediaControlCallback!!)
        }
    }

    /**
     * 根据包名重置上一次使用的应用在播放器列表中的下标。
     *
     * @param packageName 当前播放应用的包名。
     */
    override fun resetLastIndex(packageName: String?) {
        // The custom list supplies the entries and their order; the registered list is used only
        // to check priority-2 apps.
        val customAppList = mEasMediaController?.customAppSourceInfo
        val appSourceInfoList = mEasMediaController?.appSourceInfo
        // Only the registered list is checked for emptiness; with none registered, lastIndex is
        // left unchanged.
        if (appSourceInfoList.isNullOrEmpty()) {
            LogUtil.warn("getCustomAppSourceInfo but is empty.")
            return
        }
        // Keeps every app whose priorityLevel is not 2; a level-2 app stays only if
        // filterUnregisterDynamicApp finds it running and registered.
        val realList = customAppList?.filter {
            LogUtil.debug("resetLastIndex（）,curAppPackage=${it.packageName},curAppName=${it.appName},curAppLevel=${it.priorityLevel},curAppIsRunning=${it.isRunning},curAppTypeListSize=${it.sourceTypeList?.size}")
            //仅优先级为2的应用需要校验是否已在媒体中心注册
            return@filter if (it.priorityLevel != 2) {
                true
            } else {
                filterUnregisterDynamicApp(
                    it,
                    appSourceInfoList
                )
            }
        }

        if (realList.isNullOrEmpty()) {
            LogUtil.debug("resetLastIndex() but appSourceInfo is empty.")
            return
        }
        // No break, so if a package appears twice the last match wins; if packageName is absent or
        // null, lastIndex keeps its old value.
        for (i in realList.indices) {
            if (realList[i].packageName == packageName) {
                lastIndex = i
            }
        }
        LogUtil.debug("resetLastIndex()--> packageName=$packageName， lastIndex=$lastIndex")
    }

    /**
     * 根据上一次使用到的播放器，从播放器列表中找出下一个可使用的应用包。
     * 此方法不实现具体的切换应用任务。
     */
    private fun findAppSourceInfoTarget(): AppSourceInfo? {
        val customAppList = mEasMediaController?.customAppSourceInfo
        val appSourceInfoList = mEasMediaController?.appSourceInfo
        if (appSourceInfoList.isNullOrEmpty()) {
            LogUtil.warn("getCustomAppSourceInfo but is empty.")
            return null
        }
        // Same filter as resetLastIndex, so lastIndex and the positions found here refer to the
        // same list while the SDK lists are unchanged.
        val realList = customAppList?.filter {
            LogUtil.debug("findAppSourceInfoTarget（）,curAppPackage=${it.packageName},curAppName=${it.appName},curAppLevel=${it.priorityLevel},curAppIsRunning=${it.isRunning},curAppTypeListSize=${it.sourceTypeList?.size}")
            //仅优先级为2的应用需要校验是否已在媒体中心注册
            return@filter if (it.priorityLevel != 2) {
                true
            } else {
                filterUnregisterDynamicApp(
                    it,
                    appSourceInfoList
                )
            }
        }
        LogUtil.debug("original size= ${customAppList?.size}, resultSize= ${realList?.size}")
        if (realList.isNullOrEmpty()) {
            return null
        }
        // Remains -1 when lastPackage is not in the filtered list, so the result falls back to (-1
        // + 1) % size = 0, the first entry.
        var lastIndexInNewList = -1
        for ((index, value) in realList.withIndex()) {
            if (value.packageName == OpenMediaControlCallback.lastPackage) {
                lastIndexInNewList = index
                break
            }
        }
        //lastIndex 与 lastPackage 在新列表中的下标相同时，基于 lastIndex 取下一个，否则基于 lastPackage 的下标取下一个
        var resultIndex = -1
        // Example with 3 apps: lastIndex 1 and lastPackage at 1 gives (1 + 1) % 3 = 2; lastIndex 1
        // but lastPackage at 2 gives (2 + 1) % 3 = 0, wrapping to the start.
        if (lastIndex == lastIndexInNewList) {
            resultIndex = (lastIndex + 1) % realList.size
        } else {
            resultIndex = (lastIndexInNewList + 1) % realList.size
        }

        var targetAppInfo: AppSourceInfo? = realList[resultIndex]
        LogUtil.debug("lastIndex = $lastIndex" +
            "  lastIndexInNewList = $lastIndexInNewList" +
            "  targetAppPackageName = ${targetAppInfo?.packageName}" +
            "  lastPackage = ${OpenMediaControlCallback.lastPackage}" +
            "  targetAppName = ${targetAppInfo?.appName}")
        return targetAppInfo
    }

    /**
     * 是否过滤未注册的动态应用，
     * 在[appSourceInfoList]为空时，认定[dynamicApp]为非法参数。
     * @return true表示不过滤，false表示过滤
     */
    private fun filterUnregisterDynamicApp(
        dynamicApp: AppSourceInfo,
        appSourceInfoList: List<AppSourceInfo>?,
    ): Boolean {
        // An app that is not running is always filtered out, whatever the registered list holds.
        if (dynamicApp.isRunning) {
            if (appSourceInfoList.isNullOrEmpty()) {
                return false
            }
            // A match needs the same package and at least one shared source type.
            val item = appSourceInfoList.firstOrNull {
                it.packageName == dynamicApp.packageName && checkHashContainerSourceType(
                    dynamicApp.sourceTypeList,
                    it.sourceTypeList
                )
            }
            return item != null
        }
        return false
    }

    private fun checkHashContainerSourceType(
        containerList: IntArray,
        sourceList: IntArray,
    ): Boolean {
        // An empty array on either side counts as no overlap.
        if (containerList.isEmpty() || sourceList.isEmpty()) {
            return false
        }
        // Nested scan returns on the first shared value; cost grows with the product of both
        // lengths.
        for (value in sourceList) {
            containerList.forEach {
                if (it == value) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取下一个播放器的播放类型编号。
     *
     */
    override fun getNextMediaSourceTypeIndex(sourceTypeIndex: Int): Int {
        // The index refers to the list of the app that findAppSourceInfoTarget picks; a later
        // switchMediaSource call picks the same app only if lastIndex, lastPackage and the SDK
        // lists have not changed in between.
        val info = findAppSourceInfoTarget()
        if(info == null){
            LogUtil.warn("find appSourceInfo target but null.")
            return -1
        }

        if (sourceTypeIndex == SOURCE_TYPE_NONE) {
            //未指定音源类型下标时，以当前音源类型为基准
            val curMediaType = mEasMediaController?.currentMediaSourceType
            if (curMediaType == null) {
                LogUtil.warn("getNextMediaSourceType but current media type is null")
                return -1
            }
            // A current type missing from the list gives indexOf -1, so the next index is 0.
            val curIndex = info.sourceTypeList.indexOf(curMediaType)
            val nextIndex = curIndex + 1
            return if (nextIndex <= info.sourceTypeList.size - 1) nextIndex else 0
        }

        // Wraps at the end: with 3 types, index 2 gives 3, which is past the last index 2, so the
        // result is 0.
        val nextIndex = (sourceTypeIndex + 1)
        return if (nextIndex <= info.sourceTypeList.size - 1) nextIndex else 0
    }

    override fun switchPlayState() {
        // A state of 0 leads to playStart and 1 to playPause; null or any other state does
        // nothing.
        val state = playState
        LogUtil.debug("getCurrentPlayState,state:$state")
        if (state != null) {
            if (state == 0) {
                playStart()
            } else if (state == 1) {
                playPause()
            }
        }
    }

    /**
     * Only logs the key data; nothing is forwarded.
     */
    override fun sendKeyDataToCarPlayMedia(keyCode: String, action: String) {
        LogUtil.debug("sendKeyDataToCarPlayMedia() called with: keyCode = $keyCode, action = $action")
    }

    /**
     * Always false, and setInCarPlayMedia ignores its argument, so this manager never reports
     * CarPlay media.
     */
    override fun isInCarPlayMedia(): Boolean = false

    override fun setInCarPlayMedia(inCarPlayMedia: Boolean) {}
}
