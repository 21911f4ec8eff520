/*
 * Connects to the platform MediaCenterAPI and sends media key actions through it. init registers a
 * control callback and, only when that registration returns true, keeps the transport controls
 * that every play, pause, skip and seek method calls with a null-safe call, so those calls do
 * nothing until then. Source switching works in steps: findAppSourceInfoTarget filters the custom
 * app source list to eligible apps and picks the entry after lastIndex, wrapping around.
 * getNextMediaSourceTypeIndex cycles through that app's source types, and switchMediaSource sends
 * the chosen type. resetLastIndex records which position a package holds in a filtered list, so
 * the next lookup moves on from it.
 */
package com.alnovia.auto.keyserver.manager

import android.content.Context

import com.jallatec.eas.sdk.mediacenter.MediaCenterAPI
import com.alnovia.auto.keyserver.entity.AutoMediaControlCallback
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.utils.LogUtil

import jallatec.xsf.mediacenter.session.AppSourceInfo
import jallatec.xsf.mediacenter.session.EasMediaController

import java.lang.ref.WeakReference
import java.util.stream.Collectors

/**
 * 平台SDK通道连接服务，
 *      媒体相关功能 如，播放/暂停/下一曲/上一曲/快进/快退 #switchMediaSource #playStart #playPause
 */
object MediaCenterWrapper : IMediaCenterManager {
    /**
     * Returned by getNextMediaSourceTypeIndex when no target or current type is found. Callers
     * also pass it in to mean that the last index is unknown.
     */
    private const val SOURCE_TYPE_NONE = -1
    var mMediaCenterApi: WeakReference<MediaCenterAPI>? = null
    var mEasMediaController: EasMediaController? = null
    /**
     * Stays null unless init's callback registration returns true.
     */
    var mTransportController: EasMediaController.TransportControls? = null

    var mMediaControlCallback: AutoMediaControlCallback? = null
    /**
     * Position in the filtered app list that the next target is counted from. Only resetLastIndex
     * assigns it; findAppSourceInfoTarget reads it but does not advance it.
     */
    var lastIndex = 0

    override fun init(context: Context) {
        // The result arrives through the lambda. On false no field is assigned, so the transport
        // methods do nothing and playState returns null.
        MediaCenterAPI.get(context).init(context) { result ->
            if (result) {
                mMediaCenterApi = WeakReference(MediaCenterAPI.get(context))
                mEasMediaController = MediaCenterAPI.get(context).easMediaController
                mMediaControlCallback = AutoMediaControlCallback()
                val res = mEasMediaController!!.registerCallback(mMediaControlCallback)
                LogUtil.debug("register media control callback:$res")
                // Comparing with true treats a null result like false, which leaves
                // mTransportController unset.
                if (true == res) {
                    mTransportController = mEasMediaController!!.transportControls
                }
            } else {
                LogUtil.warn("oops....MediaCenterAPI init failed.")
            }
        }
    }

    override fun sendKeyDataToCarPlayMedia(keyCode: String, action: String) {
        LogUtil.debug("sendKeyDataToCarPlayMedia() called with: keyCode = $keyCode, action = $action")
    }

    override fun isInCarPlayMedia(): Boolean {
        return false
    }

    override fun setInCarPlayMedia(value: Boolean) {
    }

    override fun playNext() {
        LogUtil.debug("music playNext：mTransportController=$mTransportController")
        mTransportController?.transportControl(10, null)
    }

    override fun playPrevious() {
        LogUtil.debug("music playPrevious,mTransportController=$mTransportController")
        mTransportController?.transportControl(9, null)
    }

    override fun playFastForward() {
        LogUtil.debug("music playFastForward,mTransportController=$mTransportController")
        mTransportController?.transportControl(4, null)
    }

    override fun playFastRewind() {
        LogUtil.debug("music playFastRewind,mTransportController=$mTransportController")
        mTransportController?.transportControl(5, null)
    }

    override fun switchPlayState() {
        // A state of 0 triggers playStart and a state of 1 triggers playPause. Any other value,
        // including null, does nothing.
        val state: Int? = playState
        LogUtil.debug("getCurrentPlayState,state:$state")
        if (state == 0) {
            playStart()
        } else if (state != null && state == 1) {
            playPause()
        }
    }

    override val playState: Int?
        get() {
            LogUtil.debug("music getPlayState,mTransportController=$mTransportController")
            // This branch only logs diagnostics; the getter still returns null in that case.
            if (mEasMediaController == null || mEasMediaController?.playbackState == null) {
                LogUtil.debug("mEasMediaController= " + mEasMediaController + " , playbackState=" + mEasMediaController?.playbackState)
            }
            return mEasMediaController?.playbackState?.state
        }

    override fun playPause() {
        LogUtil.debug("music playPause,mTransportController=$mTransportController")
        mTransportController?.transportControl(0, null)
    }

    override fun playStart() {
        LogUtil.debug("music playStart,mTransportController=$mTransportController")
        mTransportController?.transportControl(1, null)
    }

    fun isCpaa(target: AppSourceInfo): Boolean {
        // An app is recognised only by this exact package name. For such an entry,
        // switchMediaSource picks the source type from the connection state, not from its list.
        return target.packageName.equals("com.quanolio.adapter")
    }

    /**
     * 切换媒体源，这里接口内部查找目标packageName对应的mediaSourceType值，并调用接口
     * @param mediaSourceTypeIndex 查询到的下一个应用的mediaSourceTypeIndex
     */
    override fun switchMediaSource(mediaSourceTypeIndex: Int) {
        LogUtil.debug("switchMediaSource and source:$mediaSourceTypeIndex  , lastIndex=$lastIndex,mTransportController=$mTransportController")

        val target = findAppSourceInfoTarget()
        if (target == null) {
            LogUtil.warn("find appSourceInfo target but null.")
            return
        }
        val typeList = target.sourceTypeList
        // The caller's index goes straight into sourceTypeList, so an index outside the list
        // throws. An empty list yields 0, which stops the switch below.
        var targetSourceType = if (typeList.isNotEmpty()) target.sourceTypeList[mediaSourceTypeIndex] else 0
        if (isCpaa(target)) {
            // CarPlay is checked first, so 13 wins when both are connected. When neither is
            // connected, the value taken from the list is kept.
            if (AAutoAndCarPlayManager.isCarplayConnected()) {
                targetSourceType = 13
            } else if (AAutoAndCarPlayManager.isAndroidAutoConnected()) {
                targetSourceType = 14
            }
        }
        LogUtil.info("switchMediaSource：$targetSourceType" + " target: " + target)
        // A type of 0 means there is nothing to switch to, so no request is sent.
        if (targetSourceType == 0) {
            return
        }
        mTransportController?.setMediaSource(
            "com.alnovia.auto.keyserver",
            target.packageName,
            targetSourceType
        )
    }

    override fun resetLastIndex(packageName: String?) {
        // customAppSourceInfo holds the candidate apps, and appSourceInfo holds the registered
        // sources used to check priority-2 apps.
        val customAppSourceInfo =
            mEasMediaController?.customAppSourceInfo
        var appSourceInfo: List<AppSourceInfo>? = mEasMediaController?.appSourceInfo

        // This returns when the registered list is empty, even if there are custom entries, so
        // lastIndex keeps its old value.
        if (appSourceInfo == null || appSourceInfo.isEmpty()) {
            LogUtil.warn("getCustomAppSourceInfo but is empty.")
            return
        }
        val finalList = customAppSourceInfo?.let { list ->
            list.stream().filter {
                LogUtil.debug("resetLastIndex（）,curAppPackage=" + it.packageName + ",curAppName=" + it.appName + ",curAppLevel=" + it.priorityLevel + ",curAppIsRunning=" + it.isRunning + ",curAppTypeListSize=" + it.sourceTypeList?.size)
                // Entries whose priority is not 2 are kept. Priority-2 entries are kept only if
                // they are running and registered with a shared source type. Unlike
                // findAppSourceInfoTarget, this filter has no connection check for the isCpaa
                // entry.
                it.priorityLevel != 2 || filterUnregisterDynamicApp(
                    it,
                    appSourceInfo
                )
            }.collect(Collectors.toList<AppSourceInfo>())
        }
        if (finalList == null || finalList.isEmpty()) {
            LogUtil.debug("resetLastIndex() but appSourceInfo is empty.")
            return
        }
        val size = finalList.size
        // The loop does not break, so the last match wins. For example, [A, B, C] with package B
        // sets lastIndex to 1; with no match, lastIndex is left unchanged.
        for (i in 0 until size) {
            val source = finalList[i]
            if (source.packageName.equals(packageName)) {
                lastIndex = i
            }
        }

        LogUtil.debug("resetLastIndex()--> packageName=$packageName， lastIndex=$lastIndex")
    }

    /** 查找目标应用 */
    private fun findAppSourceInfoTarget(): AppSourceInfo? {
        val customAppSourceInfo = mEasMediaController?.customAppSourceInfo
        var appSourceInfo: List<AppSourceInfo>? = mEasMediaController?.appSourceInfo

        if (appSourceInfo == null || appSourceInfo.isEmpty()) {
            LogUtil.warn("getCustomAppSourceInfo but is empty.")
            return null
        }
        // The isCpaa entry is kept only while CarPlay or Android Auto is connected, and priority-2
        // apps only if they are running and registered. All other entries are kept.
        val finalList = customAppSourceInfo?.stream()
            ?.filter {
                LogUtil.debug("findAppSourceInfoTarget（）,curAppPackage=" + it.packageName + ",curAppName=" + it.appName + ",curAppLevel=" + it.priorityLevel + ",curAppIsRunning=" + it.isRunning + ",curAppTypeListSize=" + it.sourceTypeList?.size)
                when {
                    isCpaa(it) -> AAutoAndCarPlayManager.isCarplayConnected() || AAutoAndCarPlayManager.isAndroidAutoConnected()
                    //第三方应用需要先启动并注册才能进行切换
                    it.priorityLevel == 2 -> filterUnregisterDynamicApp(it, appSourceInfo)
                    else -> true
                }
            }?.collect(Collectors.toList<AppSourceInfo>())
        LogUtil.debug("original size= " + customAppSourceInfo?.size + ", resultSize= " + finalList?.size)
        if (finalList == null || finalList.isEmpty()) {
            return null
        }
        // For example, lastIndex 2 with 3 entries gives index 0. The modulo also keeps the index
        // in range when the list has shrunk since lastIndex was set.
        val index = (lastIndex + 1) % finalList.size
        val targetApp = finalList[index]
        val targetAppPackageName: String? = targetApp?.packageName
        val targetAppName: String? = targetApp?.appName
        LogUtil.debug("lastIndex = $lastIndex" + "  index = " + index + "  targetAppPackageName = " + targetAppPackageName + "  targetAppName = " + targetAppName)
        return targetApp
    }

    /**
     * 过滤未安装/未激活动态源应用。
     * @return true表示应用已运行且注册了匹配的媒体源
     */
    private fun filterUnregisterDynamicApp(
        dynamicApp: AppSourceInfo,
        appSourceInfoList: List<AppSourceInfo>?
    ): Boolean {
        // An app passes only if it is running, the registered list is non-empty, and that list has
        // an entry with the same package sharing at least one source type.
        if (dynamicApp.isRunning) {
            if (appSourceInfoList != null) {
                if (appSourceInfoList.isEmpty()) {
                    return false
                }
                // findFirst().orElse(null) turns "any entry matches" into a non-null check.
                return null != appSourceInfoList.stream()
                    .filter {
                        val equal = it.packageName.equals(dynamicApp.packageName)
                        equal && checkHashContainerSourceType(
                            dynamicApp.sourceTypeList,
                            it.sourceTypeList
                        )
                    }
                    .findFirst().orElse(null)
            }
            return false
        }
        return false
    }

    private fun checkHashContainerSourceType(
        sourceTypeContainerList: IntArray,
        sourceTypeList: IntArray
    ): Boolean {
        // Returns true when any value appears in both arrays, and false if either array is empty.
        // For example, [1, 3] and [3, 5] give true.
        if (sourceTypeContainerList.isEmpty() || sourceTypeList.isEmpty()) {
            return false
        }
        for (sourceType in sourceTypeList) {
            for (containerType in sourceTypeContainerList) {
                if (containerType == sourceType) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 此接口用于查找下一个可操作应用的mediaSourceTypeIndex, 成功返回目标值，否则返回 -1
     * @param lastMediaSourceTypeIndex 上一次的mediaSourceTypeIndex，未知时为 -1
     */
    override fun getNextMediaSourceTypeIndex(lastMediaSourceTypeIndex: Int): Int {
        // The index returned refers to the source types of the app after lastIndex, the same app
        // that switchMediaSource will look up.
        val target = findAppSourceInfoTarget()
        if (target == null) {
            LogUtil.warn("find appSourceInfo target but null.")
            return SOURCE_TYPE_NONE
        }
        if (lastMediaSourceTypeIndex == SOURCE_TYPE_NONE) {//未指定上一次索引时，通过当前mediaSourceType查询
            val currentMediaSourceType = mEasMediaController?.currentMediaSourceType
            if (currentMediaSourceType == null) {
                LogUtil.warn("getNextMediaSourceType but current media type is null")
                return SOURCE_TYPE_NONE
            }
            // indexOf gives -1 when the current type is absent, so the result becomes 0, the first
            // type. For example, in [a, b, c] with current c: 2 + 1 = 3, which is past the end and
            // wraps to 0. An empty list also yields 0.
            val index = target.sourceTypeList.indexOf(currentMediaSourceType) + 1
            return if (index <= target.sourceTypeList.size - 1) index else 0
        } else {
            val next = lastMediaSourceTypeIndex + 1
            // For example, last index 1 with two types gives 2, which is past the end, so 0 is
            // returned.
            return if (next <= target.sourceTypeList.size - 1) next else 0
        }
    }

    override fun release() {
        // Only the callback is unregistered. The controller and transport references stay set, so
        // transport calls are still sent after release.
        if (mEasMediaController != null && mMediaControlCallback != null) {
            mEasMediaController!!.unregisterCallback(mMediaControlCallback)
        }
    }

}
