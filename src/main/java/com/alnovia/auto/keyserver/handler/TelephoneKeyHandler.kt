/*
 * Handles the steering telephone key, choosing what a press does from the telecom call state, a
 * linked-device call state in global settings, and projection connection status. On a press it
 * records the time and starts a coroutine that runs the long-press action once after
 * LONG_CLICK_DURATION, if the key is still held. That action can hang up or end a call through a
 * broadcast, redial the newest call-log entry, or send a link broadcast. A release stops that
 * coroutine and counts as a short click if the key was held no longer than the duration. A short
 * click answers or ends a call, or opens the dialer when no projection is connected. pressTime,
 * isLongPress and job are shared between the press event and the release event.
 */
package com.alnovia.auto.keyserver.handler

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CallLog
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.util.Log

import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.enumeration.CarConnectType
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.utils.BinderUtil
import com.alnovia.auto.keyserver.utils.CallUtil
import com.alnovia.auto.keyserver.utils.FeatureFlags
import com.alnovia.auto.keyserver.utils.KeyServerUtil
import com.alnovia.auto.keyserver.utils.LogUtil
import com.quanolio.adapter.androidauto.connection.AAutoConnectionProxy
import com.quanolio.adapter.carplay.connection.CarplayConnectionProxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * desc ：电话键的逻辑处理
 */

class TelephoneKeyHandler : IKeyHandler {

    /**
     * Long-press coroutine from the most recent press; a release cancels it.
     */
    private var job: Job? = null
    /**
     * Press timestamp in milliseconds; the release subtracts it to classify the click.
     */
    private var pressTime: Long = 0
    val TAG = "TelephoneKeyHandler"
    /**
     * Still true when the delay ends only if no release came first; the coroutine clears it after
     * its single run.
     */
    private var isLongPress = true
    private var CALL_STATE_IDLE = TelephonyManager.CALL_STATE_IDLE
    /**
     * Maps to the platform ringing state: an incoming call that has not been answered.
     */
    private val CALL_STATE_INCALL = TelephonyManager.CALL_STATE_RINGING
    /**
     * Maps to the off-hook state: a call is dialling, active or on hold.
     */
    private val CALL_STATE_OUTCALL = TelephonyManager.CALL_STATE_OFFHOOK
    private val CALL_STATE_CALLING = 3
    private var callState = CALL_STATE_IDLE

    /**
     * Handles press and release in one pass: a press arms the long-press timer, and a release runs
     * the short-click logic right away if it qualifies.
     */
    override fun onDispose(context: Context, value: Int) {

        // 长按
        var isLongPressed = false
        // Recorded only for the log line below; the long-press behaviour comes from the timer.
        if (value == HardKeyState.LongClick.value) isLongPressed = true
        LogUtil.debug("dispose TelephoneKeyHandler, isLongPressed:$isLongPressed ，value=$value")
        // 按下
        if (value == HardKeyState.Press.value) {
            pressTime = System.currentTimeMillis()
            isLongPress = true

            //启动协程
            val scope = CoroutineScope(Job() + Dispatchers.Default)
            // The long-press action runs on a background dispatcher while the key is still held,
            // not when it is released.
            job = scope.launch {
                // 延迟一段时间
                delay(Constant.LONG_CLICK_DURATION)
                if (isLongPress) {
                    // 进行长按操作
                    val callState = getCallState(context)
                    // Read fresh on each long press; 1 is treated as a linked-device incoming
                    // call, and any value other than 1 falls through to the idle checks.
                    val linkInCallState =
                        Settings.Global.getInt(context.contentResolver, "link_incall_state", 0)
                    LogUtil.debug("dispose TelephoneKeyHandler LongPress callState:$callState linkInCallState:$linkInCallState")

                    // With this flag set, a connected link of type HI_CAR takes priority over
                    // every call-state branch.
                    if (FeatureFlags.isTelKeyLongCtrlHiCarPage()) {

                        val linkType = KeyServerUtil.getCurrentConnectedLinkType(context)
                        LogUtil.debug("dispose TelephoneKeyHandler LongPress linkType:$linkType")
                        if (linkType == CarConnectType.HI_CAR.value) {
                            BinderUtil.sendCarLinkBroadcast(context, 5)
                        } else if (callState == CALL_STATE_INCALL) {
                            // 来电挂断
                            CallUtil.endCall()

                        } else if (linkInCallState == 1) {
                            //CarLink来电挂断
                            BinderUtil.sendCarLinkBroadcast(
                                context,
                                1
                            )
                        } else if (callState == CALL_STATE_IDLE && isCallPermissionGranted(context)) {
                            // Redials only when idle and the dialer package holds CALL_PHONE.
                            callLastLog(context)
                        }

                    } else {
                        // 来电挂断
                        if (callState == CALL_STATE_INCALL) {
                            // 来电挂断
                            CallUtil.endCall()
                        } else if (linkInCallState == 1) {
                            //CarLink来电挂断
                            BinderUtil.sendCarLinkBroadcast(
                                context,
                                1
                            )
                        } else if (callState == CALL_STATE_IDLE && isCallPermissionGranted(context)) {
                            // Same order as the flagged branch without the link-type check:
                            // telecom ringing, then linked-device ringing, then idle redial.
                            callLastLog(context)
                        }

                    }


                }

                // 长按操作只执行一次
                isLongPress = false
            }

        }

        // 松开
        var isShortClick = false
        // A release after the long-press action has run measures above the duration, so it is not
        // also taken as a short click.
        if (value == HardKeyState.Release.value) {
            val diffTime = System.currentTimeMillis() - pressTime
            // The comparison is inclusive: a release exactly LONG_CLICK_DURATION after the press
            // still counts as short.
            isShortClick = diffTime <= Constant.LONG_CLICK_DURATION
            isLongPress = false
            job?.cancel()
            LogUtil.debug("dispose TelephoneKeyHandler,start release, isShortClick:$isShortClick,pressTime:${pressTime} ,diffTime=$diffTime")
        }

        // 短按
        if (isShortClick) {

            // Telecom state comes first: ringing is answered and off-hook is ended before the
            // linked-device setting is checked.
            val callState = getCallState(context)
            val linkInCallState =
                Settings.Global.getInt(context.contentResolver, "link_incall_state", 0)
            LogUtil.debug("dispose TelephoneKeyHandler shortClick callState:$callState linkInCallState:$linkInCallState")

            // 来电接听
            if (callState == CALL_STATE_INCALL) {
                CallUtil.answer()
            } else if (callState == CALL_STATE_OUTCALL) {
                // 去电挂断
                CallUtil.endCall()
            } else if (linkInCallState == 1) {
                //CarLink接听来电
                BinderUtil.sendCarLinkBroadcast(context, 2)
                // A linked-device value of 1 here is answered (broadcast 2), while the same value
                // on a long press sends 1, which hangs up.
                return
            } else if (linkInCallState == 2) {
                //CarLink挂断去电
                BinderUtil.sendCarLinkBroadcast(context, 1)
                return
            }
            // 拨号盘
            else if (callState == CALL_STATE_IDLE) {
                // Logged before the check so both connection flags appear even when the dialer is
                // not opened.
                Log.d(TAG, "isAndroidAutoConnected: ${AAutoConnectionProxy.getInstance().isAndroidAutoConnected}" +
                        "---isCarplayConnected: ${CarplayConnectionProxy.getInstance().isCarplayConnected}")

                // AA与carplay均未投屏时
                if (!AAutoConnectionProxy.getInstance().isAndroidAutoConnected && !CarplayConnectionProxy.getInstance().isCarplayConnected) {
                    // 拨号盘界面
                    val intent = Intent()
                    // Starts the dialer activity by explicit component; NEW_TASK is required
                    // because the context used here may not be an activity.
                    intent.setClassName(
                        "com.android.dialer",
                        "com.android.dialer.DialtactsActivity"
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        }


    }


    /**
     * Checks the permission for the dialer package, not for this app.
     */
    private fun isCallPermissionGranted(context: Context): Boolean {
        val permission =
            context.packageManager.checkPermission(Manifest.permission.CALL_PHONE, "com.android.dialer")
        LogUtil.debug("getPermissionGranted permission:$permission")
        return permission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * @param context Context
     * @return Int telephony call state
     */
    private fun getCallState(context: Context): Int {
        // Reads the current state each time it is called; the callState field is never used for
        // this.
        val tm = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        LogUtil.debug("getCallState callState:${tm.callState}")
        return tm.callState
    }

    /**
     * Call last log
     * 呼最近一条通话记录
     *
     * @param context Context
     */
    private fun callLastLog(context: Context) {
        // Sorting by date in descending order with LIMIT 1 returns only the newest call-log row.
        val cursor = context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            null,
            null,
            null,
            CallLog.Calls.DATE + " DESC LIMIT 1"
        )
        // An empty log or a null cursor places no call; the cursor is closed in both branches.
        if (cursor != null && cursor.moveToFirst()) {
            val number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER))
            val name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME))
            val callType = cursor.getString(cursor.getColumnIndex(CallLog.Calls.TYPE))
            val callDuration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION))
            val callDate = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE))
            LogUtil.debug("queryCallHistory first calLog number:$number name:$name")
            // Closed once the values are read and before the call starts, so the cursor is not
            // kept open while the call is placed.
            cursor.close()
            val tm = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            val uri = Uri.fromParts("tel", number, null)
            val extras = Bundle()
            // The redialled call starts on speakerphone.
            extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, true)
            tm.placeCall(uri, extras)
        } else {
            cursor?.close()
        }

    }


}
