/*
 * Handles the voice hard key, deciding between starting the car's voice assistant, the linked
 * phone's voice, or doing nothing. onDispose hands any Press or Release value to GestureController
 * and returns at once; the rest of the class holds the voice flow built on press time. In that
 * flow, a press stamps pressTime and starts a coroutine that runs handleLongPress after
 * LONG_CLICK_DURATION. A release measures the hold, cancels the coroutine and, for a short click,
 * sends broadcasts. isConfirmKeyInPressing arrives through the IConfirmKeyEventCallback and blocks
 * the long-press action while the confirm key is held.
 */
package com.alnovia.auto.keyserver.handler

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils

import com.central.telapreta.keypatch.GestureController
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.enumeration.CarConnectType
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.IConfirmKeyEventCallback
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.utils.BinderUtil
import com.alnovia.auto.keyserver.utils.CallUtil
import com.alnovia.auto.keyserver.utils.KeyServerUtil
import com.alnovia.auto.keyserver.utils.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceKeyHandler : IKeyHandler, IConfirmKeyEventCallback {
    /**
     * Start time of the current press, compared on release with LONG_CLICK_DURATION to tell a
     * click from a hold.
     */
    private var pressTime: Long = 0
    private var job: Job? = null
    /**
     * True from press until the long-press path has run once; release does not clear it, the job
     * cancel stops the delayed path instead.
     */
    private var isLongPress: Boolean = true
    /**
     * Written only by onConfirmKeyInPressing and read when the long press fires.
     */
    private var isConfirmKeyInPressing = false

    override fun onDispose(context: Context, value: Int) {
        // Press and Release both end here with GestureController, so neither reaches the checks
        // below.
        if(value == HardKeyState.Press.value) {
            GestureController.onVoicePress(context)
            return
        }
        if(value == HardKeyState.Release.value) {
            GestureController.onVoiceRelease(context)
            return
        }
        // 处于通话中的状态
        val isCalling = CallUtil.isTelephonyCalling(context)
        // Read once per event and passed down, so the long-press and release paths judge
        // provisioning by the same value.
        val isProvisionedOk = BinderUtil.isProvisionedOk(context)

        LogUtil.debug(
            "onDispose()-VoiceKeyHandler called with: " +
                "isCalling = $isCalling, isProvisionedOk = $isProvisionedOk, " +
                "value = $value"
        )

        if (value == HardKeyState.Press.value) {
            // 按下
            pressTime = System.currentTimeMillis()
            isLongPress = true
            // The scope is created per press and bound to no lifecycle; only the cancel on release
            // or normal completion stops it.
            job = CoroutineScope(Job() + Dispatchers.Default).launch {
                delay(Constant.LONG_CLICK_DURATION)
                if (isLongPress) {
                    // Clearing the flag afterwards makes one press fire the long-press action only
                    // once.
                    handleLongPress(context, isProvisionedOk)
                    isLongPress = false
                }
            }
        } else if (value == HardKeyState.Release.value) {
            handleShortOrLongRelease(context, isCalling, isProvisionedOk)
        }
    }

    /**
     * Checks run in order: not provisioned does nothing; no LINK app, or a Flyme Link connection,
     * sends the short-click voice broadcast; otherwise the hardVr/long call is made unless
     * enableStartAPP is false or the confirm key is held.
     */
    private fun handleLongPress(context: Context, isProvisionedOk: Boolean) {
        LogUtil.debug(
            "handleLongPress() called with: " +
                "isConfirmKeyInPressing = $isConfirmKeyInPressing, isProvisionedOk = $isProvisionedOk"
        )
        // 还没开机 就不能启动语音了
        if (!isProvisionedOk) {
            return
        }
        // Even for a long hold, both fallbacks send ACTION_CLICK_SHORT, so the car's own voice
        // handles the key.
        if (!KeyServerUtil.isAppInstalled(context, Constant.LINK.PACKAGE_NAME_LINK)) {
            LogUtil.debug("当前车机里没有安装LINK应用，长按VR语音按键唤起VR语音")
            BinderUtil.sendVoiceBroadcast(
                context,
                BinderUtil.ACTION_CLICK_SHORT
            )
            return
        }
        // 如果当前处于FlymeLink投屏的时候，那么就还是让车机的VR去响应
        if (KeyServerUtil.getCurrentConnectedLinkType(context) ==
            CarConnectType.FLYME_LINK.value
        ) {
            LogUtil.debug("当前处于FlymeLink连接状态，长按VR语音按键唤起VR语音")
            BinderUtil.sendVoiceBroadcast(
                context,
                BinderUtil.ACTION_CLICK_SHORT
            )
            return
        }
        // #封装函数
        val action = {
            LogUtil.debug("dispose VoiceKeyHandler,start CarLink voice")
            // 长按
            if (!BinderUtil.enableStartAPP()) {
                LogUtil.error("VoiceKeyHandler onDispose() ——长按: 当前处于R档，不允许唤起语音")
            } else {
                // When enableStartAPP is false only the error is logged and no call is made.
                BinderUtil.callFlymeConnectCenter(
                    context,
                    "hardVr",
                    "long"
                )
            }
        }
        // 在语音按键长按事件达成的时候，OK按键被按压了，所以在此case里，不做任何逻辑
        if (!isConfirmKeyInPressing) {
            action.invoke()
        } else {
            LogUtil.debug("在语音按键长按事件达成的时候，OK按键被按压了，所以在此case里，不做任何逻辑")
        }
    }

    /**
     * Uses <=, so a hold of exactly LONG_CLICK_DURATION still counts as a short click; longer
     * holds do nothing here.
     */
    private fun handleShortOrLongRelease(
        context: Context,
        isCalling: Boolean,
        isProvisionedOk: Boolean
    ) {
        val diffTime = System.currentTimeMillis() - pressTime
        val isShortClick = diffTime <= Constant.LONG_CLICK_DURATION
        // The long-press job is cancelled before the call check, so a release during a call still
        // stops the pending long press.
        this.job?.cancel()
        LogUtil.debug("dispose VoiceKeyHandler,start release, isShortClick:${isShortClick},pressTime:$pressTime ,diffTime=$diffTime")
        if (isCalling) {
            // 通话中不响应语音相关事件
            return
        }
        // 判断是否是点击事件 短按
        if (isShortClick) {
            if (!isProvisionedOk) {
                return
            }
            if (!BinderUtil.enableStartAPP()) {
                LogUtil.error("VoiceKeyHandler onDispose() ——短按: 当前处于R档，不允许唤起语音")
            } else {
                // A short click sends the voice broadcast first and then the car-link broadcast
                // with code 4, both only when provisioned and enableStartAPP allows it.
                BinderUtil.sendVoiceBroadcast(
                    context,
                    BinderUtil.ACTION_CLICK_SHORT
                )
                BinderUtil.sendCarLinkBroadcast(
                    context,
                    4
                )
            }
        }
    }

    /**
     * Called from outside with the confirm key's held state; it only stores the flag for
     * handleLongPress.
     */
    override fun onConfirmKeyInPressing(newConfirmKeyStatus: Boolean) {
        LogUtil.debug("onConfirmKeyInPressing() called with: newConfirmKeyStatus = $newConfirmKeyStatus")
        isConfirmKeyInPressing = newConfirmKeyStatus
    }

    /**
     * Looks at the single most recent task; an empty list gives false, and TextUtils.equals
     * compares the top activity's package name with packageName, also when either is null.
     */
    private fun isTaskOnFront(context: Context, packageName: String?): Boolean {
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTask: List<ActivityManager.RunningTaskInfo> = manager.getRunningTasks(1)
        if (runningTask.isNotEmpty()) {
            val cn: ComponentName? = runningTask[0].topActivity
            LogUtil.debug("current front task is : " + cn?.packageName)
            if (TextUtils.equals(packageName, cn?.packageName)) {
                return true
            }
        }
        return false
    }
}
