package com.alnovia.auto.keyserver

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.telecom.ParcelableCall
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.alnovia.auto.keyserver.service.InCallServiceImpl
import com.android.internal.telecom.IInCallAdapter
import com.android.internal.telecom.IInCallService
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelecomManager
import org.robolectric.util.ReflectionHelpers

/**
 * The device's telecom: it binds the app's InCallServiceImpl, holds the phone's calls there, and acts
 * on what the app asks of them (answer, reject, disconnect, hold, unhold) as a phone does: answering
 * holds the active call, and holding the active call resumes a held one. As the TelecomManager
 * shadow it reports the call state from those calls.
 */
@Implements(TelecomManager::class)
class TelecomHost : ShadowTelecomManager() {
    companion object {
        private var service: InCallServiceImpl? = null
        private var binder: IInCallService? = null
        private val parcels = LinkedHashMap<String, ParcelableCall>()
        private var nextId = 0

        private val telecomAdapter = object : IInCallAdapter.Stub(), IInCallAdapter by IInCallAdapter.Default() {
            override fun asBinder(): IBinder = this
            override fun answerCall(callId: String, videoState: Int) {
                others(callId, Call.STATE_ACTIVE).forEach { update(it, Call.STATE_HOLDING) }
                update(callId, Call.STATE_ACTIVE)
            }
            override fun rejectCall(callId: String, rejectWithMessage: Boolean, textMessage: String?) = update(callId, Call.STATE_DISCONNECTED)
            override fun disconnectCall(callId: String) = update(callId, Call.STATE_DISCONNECTED)
            override fun holdCall(callId: String) {
                val resumed = others(callId, Call.STATE_HOLDING).takeIf { parcels.getValue(callId).state == Call.STATE_ACTIVE }
                update(callId, Call.STATE_HOLDING)
                resumed?.firstOrNull()?.let { update(it, Call.STATE_ACTIVE) }
            }
            override fun unholdCall(callId: String) = update(callId, Call.STATE_ACTIVE)
            override fun mute(shouldMute: Boolean) = audio(shouldMute)
        }

        private fun others(callId: String, state: Int) = parcels.filter { (id, call) -> id != callId && call.state == state }.keys.toList()

        private fun audio(muted: Boolean) =
            binder!!.onCallAudioStateChanged(CallAudioState(muted, CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER))

        /** The phone's calls that are not over. */
        val calls: List<Call> get() = service?.calls.orEmpty().filter { it.state != Call.STATE_DISCONNECTED }

        /** The microphone of the calls is muted. */
        val muted: Boolean get() = service?.callAudioState?.isMuted == true

        /** The phone changes a call's state. */
        fun update(call: Call, state: Int) {
            update(ReflectionHelpers.getField<String>(call, "mTelecomCallId"), state)
            Hosts.settle()
        }

        private fun update(callId: String, state: Int) {
            val call = ParcelableCall.ParcelableCallBuilder.fromParcelableCall(parcels.getValue(callId)).setState(state).createParcelableCall()
            parcels[callId] = call
            binder!!.updateCall(call)
        }

        /** Telecom binds the app's in-call service and hands it its adapter. */
        fun bind(app: Application) {
            val s = Robolectric.buildService(InCallServiceImpl::class.java).create().get()
            service = s
            binder = IInCallService.Stub.asInterface(s.onBind(Intent(InCallService.SERVICE_INTERFACE))).also {
                it.setInCallAdapter(telecomAdapter)
            }
            audio(false)
            Hosts.settle()
        }

        /** A call of the phone (scheme "tel", or "sip" for an internet call) in state. */
        fun call(number: String, state: Int, scheme: String = "tel"): Call {
            val id = "call${nextId++}"
            val call = ParcelableCall.ParcelableCallBuilder().setId(id).setState(state)
                .setHandle(Uri.fromParts(scheme, number, null))
                .setAccountHandle(PhoneAccountHandle(ComponentName("com.android.phone", "TelephonyConnectionService"), "sim1"))
                .setCannedSmsResponses(emptyList()).setChildCallIds(emptyList()).setConferenceableCallIds(emptyList())
                .setExtras(Bundle()).setIntentExtras(Bundle())
                .createParcelableCall()
            parcels[id] = call
            binder!!.addCall(call)
            Hosts.settle()
            return service!!.calls.last()
        }
    }

    @Implementation
    override fun getCallState(): Int = when {
        calls.any { it.state == Call.STATE_RINGING } -> TelephonyManager.CALL_STATE_RINGING
        calls.isNotEmpty() -> TelephonyManager.CALL_STATE_OFFHOOK
        else -> TelephonyManager.CALL_STATE_IDLE
    }

    @Implementation
    override fun isInCall(): Boolean = calls.isNotEmpty()

    @Implementation
    override fun isRinging(): Boolean = calls.any { it.state == Call.STATE_RINGING }
}
