/*
 * Turns a Press of the back key into a system back key. onDispose injects a KEYCODE_BACK
 * ACTION_DOWN event and then an ACTION_UP event through InputManager, without waiting for either
 * to be handled. A LongClick only affects the log line, and no other value injects anything.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context
import android.hardware.input.InputManager
import android.os.SystemClock
import android.view.KeyEvent

import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.utils.LogUtil

import kotlinx.coroutines.Job

import unnamed.CarAudioManagerWrapper

/**
 *    desc   : 返回键
 */
class BackKeyHandler : IKeyHandler {
    private var isLongPress = true
    private var job: Job? = null

    private var pressTime: Long = 0L

    private var diffTime: Long = 0L

    override fun onDispose(context: Context, value: Int) {
        val entity = CarAudioManagerWrapper.getCurrentActiveStreamEntity(context)
        // The flag is only used in the log message below.
        val isLongPressed = value == HardKeyState.LongClick.value
        LogUtil.debug("dispose BackKeyHandler,isLongPress:$isLongPressed,entity:$entity,value:$value")
        if (value == HardKeyState.Press.value) {
            // Simulate a system back key press and release
            val inputManager = context.getSystemService(Context.INPUT_SERVICE) as InputManager
            // The down event uses the current uptime as both its down time and its event time.
            val downTime = SystemClock.uptimeMillis()
            inputManager.injectInputEvent(
                KeyEvent(downTime, downTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0),
                InputManager.INJECT_INPUT_EVENT_MODE_ASYNC
            )
            // The clock is read again so that the up event is never stamped earlier than the down
            // event.
            val upTime = SystemClock.uptimeMillis()
            inputManager.injectInputEvent(
                KeyEvent(upTime, upTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0),
                InputManager.INJECT_INPUT_EVENT_MODE_ASYNC
            )
        }
        if (value == HardKeyState.Release.value){

        }
    }
}
