/*
 * Switches the media source from the mode key, with FeatureFlags.isLeftRightKeyLongCtrlMedia
 * choosing whether the switch happens on press or on a short release. Each switch goes through
 * switchAudioSource, which waits MEDIA_SOURCE_SWITCH_DELAY and cancels any pending switch first.
 * onRelease measures the hold from pressTime, which onPress stores.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context
import android.util.Log
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.utils.FeatureFlags
import com.alnovia.auto.keyserver.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModeKeyHandler : IKeyHandler {

    private val mediaCenterManager: IMediaCenterManager = IMediaCenterManager.getInstance()

    private var pressTime: Long = 0
    private var job: Job? = null
    private var diffTime: Long = 0
    private var audioJob: Job? = null
    private var isLongPress = true

    override fun onDispose(context: Context, value: Int) {
        LogUtil.debug("onDispose-ModeKeyHandler called with:value = $value")
        if (value == HardKeyState.Press.value) {
            onPress(context)
        }
        if (value == HardKeyState.Release.value) {
            onRelease(context)
        }
    }

    private fun onPress(context: Context) {
        // Stored on every press regardless of the flag, so onRelease always measures from the
        // latest press.
        pressTime = System.currentTimeMillis()
        isLongPress = true

        Log.d("yf_","onPress逻辑")
        if (FeatureFlags.isLeftRightKeyLongCtrlMedia()) {
            Log.d("yf_","短按事件，切音源")
            // With this flag the press switches and the release does not. With the flag off, only
            // a short release switches.
            switchAudioSource()
        }else{
            Log.d("yf","else"+FeatureFlags.isLeftRightKeyLongCtrlMedia())
        }
    }

    private fun onRelease(context: Context) {
        diffTime = System.currentTimeMillis() - pressTime
        // A hold of at least LONG_CLICK_DURATION switches nothing; for example, a press at 0 ms
        // and a release at 2000 ms with a 1200 ms threshold leaves the source unchanged.
        if (diffTime < Constant.LONG_CLICK_DURATION && !FeatureFlags.isLeftRightKeyLongCtrlMedia()) {
            Log.d("yf_","onRelease短按逻辑")
            switchAudioSource()
        }
        isLongPress = false
        job?.cancel()
    }

    private fun switchAudioSource(){
        // Cancelling the pending job means presses within the delay of each other produce a single
        // switchMediaSource call, made after the last one.
        audioJob?.cancel()
        audioJob = CoroutineScope(Dispatchers.Default).launch {
            delay(Constant.MEDIA_SOURCE_SWITCH_DELAY)
            Log.d("yf_","switchAudioSource")
            mediaCenterManager.switchMediaSource(0)
        }
    }
}
