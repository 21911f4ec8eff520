/*
 * Acts as the telecom in-call service and turns key actions into call operations: ending,
 * answering and swapping calls, and reporting whether a call is in progress. When telecom binds
 * the service, onBind hands the instance to CallUtil, so other code can reach these methods
 * through it. Each action reads the service's current call list and picks calls by their telecom
 * state. It skips calls that BlueToothManager reports as internet numbers, and endCall also skips
 * calls that isECall identifies. getCallNum and isECall classify a call from its details and phone
 * account handle.
 */
package com.alnovia.auto.keyserver.service

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.telecom.Call
import android.telecom.InCallService
import android.telecom.VideoProfile
import com.alnovia.auto.keyserver.manager.BlueToothManager
import com.alnovia.auto.keyserver.utils.CallUtil
import com.alnovia.auto.keyserver.utils.LogUtil

class InCallServiceImpl : InCallService() {
    /**
     * Returned by getCallNum in place of the real number when the call's account component equals
     * ECALL_COMPONENT.
     */
    private val ECALL_NUM = "ecall"

    private val ECALL_COMPONENT =
        ComponentName("com.android.server.telecom", "com.alnovia.incall.xcall.xCallHelper")

    /**
     * isECall compares its string form with the call account's component, and also requires the
     * account id to equal ECALL_ID.
     */
    private val XCALL_COMPONENT_NAME =
        ComponentName("com.android.server.telecom", "com.alnovia.incall.xcall.XCallHelper")
    private val ECALL_ID = "ECall"

    override fun onBind(intent: Intent?): IBinder? {
        LogUtil.debug("InCallServiceImpl onBind")
        CallUtil.setInCallService(this)
        return super.onBind(intent)
    }

    /**
     * Returning false means Android does not call onRebind, so a later bind goes through onBind
     * again and registers the instance with CallUtil anew.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        LogUtil.debug("InCallServiceImpl onUnbind")
        super.onUnbind(intent)
        return false
    }

    /**
     * Ends at most one call per invocation, in priority order. A ringing call is rejected first.
     * Otherwise, with several calls the first call not on hold is disconnected, and with one call
     * it is disconnected if it is active, dialing or holding. Internet-number calls and ECalls are
     * never ended here.
     */
    fun endCall() {
        val calls = calls
        LogUtil.info("InCallServiceImpl disconnect call = $calls")
        if (calls.isNullOrEmpty()) {
            return
        }
        var endRingingCall = false
        for (call in calls) {
            if (call.state == Call.STATE_RINGING) {
                if (!BlueToothManager.isInternetPhoneNumber(getCallNum(call)) && !isECall(call)) {
                    LogUtil.debug("InCallServiceImpl : In the case of ringing , now , reject this call .")
                    call.reject(false, null)
                    endRingingCall = true
                    break
                }
            }
        }
        // Returning here keeps a single key press from both rejecting a ringing call and hanging
        // up an active one.
        if (endRingingCall) return



        if (calls.size > 1) {
            for (call in calls) {
                if (!(call.state == Call.STATE_HOLDING)) {
                    if (!BlueToothManager.isInternetPhoneNumber(getCallNum(call)) && !isECall(call)) {
                        LogUtil.debug("InCallServiceImpl : In the case of three-way call , now , end the call which is not in HOLDING .")
                        call.disconnect()
                    }
                    // This break sits outside the inner check, so only the first non-holding call
                    // is considered; if that call is an internet-number call or an ECall, nothing
                    // is ended.
                    break
                }
            }
        } else if (calls.size == 1) {
            if (calls[0].state == Call.STATE_ACTIVE || calls[0].state == Call.STATE_DIALING || calls[0].state == Call.STATE_HOLDING) {
                if (!BlueToothManager.isInternetPhoneNumber(getCallNum(calls[0])) && !isECall(calls[0])) {
                    LogUtil.debug("InCallServiceImpl : In the case of two-way call , now , end this call .")
                    calls[0].disconnect()
                }
            }
        } else {
            LogUtil.error("InCallServiceImpl : calls is empty ! do nothing !")
        }
    }

    /**
     * Answers the first ringing call that is not an internet number, as audio only; a ringing
     * internet-number call is skipped and the loop moves on. Unlike endCall, this does not check
     * isECall.
     */
    fun answer() {
        val calls = calls
        if (calls.isNullOrEmpty()) {
            return
        }
        for (call in calls) {
            LogUtil.debug("InCallServiceImpl answer call = $call")
            if (call.state == Call.STATE_RINGING) {
                if (!BlueToothManager.isInternetPhoneNumber(getCallNum(call))) {
                    call.answer(VideoProfile.STATE_AUDIO_ONLY)
                    break
                }
            }
        }
    }

    fun exchange() {
        val calls = calls

        // Swapping needs at least two calls, so a null, empty or single-call list returns without
        // acting.
        if (calls.isNullOrEmpty() || calls.size <= 1) {
            return
        }

        // index of the holding call, -1 when none was found or a ringing call came first
        var holdingIndex = -1
        for (i in 0 until calls.size) {
            LogUtil.debug("InCallServiceImpl exchange call = ${calls[i]}")
            if (calls[i].state == Call.STATE_RINGING) {
                if (!BlueToothManager.isInternetPhoneNumber(getCallNum(calls[i]))) {
                    calls[i].answer(VideoProfile.STATE_AUDIO_ONLY)
                }
                // A ringing call found before any holding call is answered instead of swapping,
                // and holdingIndex stays -1.
                break
            } else if (calls[i].state == Call.STATE_HOLDING) {
                holdingIndex = i
                break
            }
        }

        // Only the first two calls are swapped. For [HOLDING, ACTIVE], holdingIndex is 0, so
        // calls[1] is put on hold and telecom resumes calls[0]. A holding call at index 2 or later
        // does nothing.
        when (holdingIndex) {
            0 -> {
                calls[1].hold()
            }
            1 -> {
                calls[0].hold()
            }
        }
    }


    /**
     * Returns the handle's scheme-specific part (for a tel URI, the part after the scheme), or an
     * empty string when the call has no handle. Any exception, such as one from a null account
     * handle, is caught and also yields an empty string, which callers then pass to
     * isInternetPhoneNumber.
     */
    private fun getCallNum(call: Call): String {
        try {
            val num = call.details.handle?.schemeSpecificPart ?: ""
            if (ECALL_COMPONENT == call.details.accountHandle.componentName) {
                return ECALL_NUM
            }
            return num
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns true as soon as any call is ACTIVE or HOLDING, so ringing or dialing calls on their
     * own give false.
     */
    fun isInCalling(): Boolean {
        val calls = calls
        if (calls.isNullOrEmpty()) {
            return false
        } else {
            for (call in calls) {
                LogUtil.error("InCallServiceImpl isInCalling calls.state = ${call.state}")
                if (call.state == Call.STATE_ACTIVE || call.state == Call.STATE_HOLDING) {
                    return true
                }
            }
        }
        return false
    }

    private fun isECall(call: Call): Boolean {

        if (call.details != null && call.details?.accountHandle != null) {
            val handle = call.details?.accountHandle

            // The component names are compared by their string forms. Missing details, a missing
            // account handle, or an account id other than ECALL_ID all give false.
            if (XCALL_COMPONENT_NAME.toString() == handle?.componentName.toString()) {
                val id = handle?.id
                LogUtil.debug("InCallServiceImpl isECall id = $id")
                if (ECALL_ID == id) {
                    return true
                }
            } else {
                LogUtil.error("InCallServiceImpl isECall handle = $handle")
            }
        } else {
            LogUtil.error("InCallServiceImpl isECall call.details = ${call.details}")
        }
        return false
    }
}
