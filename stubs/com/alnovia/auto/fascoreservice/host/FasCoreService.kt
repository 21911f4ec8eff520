/*
 * Stand-in for the FAS core service, another program on the car, and for the CarPlay phone behind it
 * (module "carplay-call"): calls with a uuid, their state, mute and the CarPlay connection; every
 * registered listener hears each change as a CallStateInfo. Module "mediacenter" goes to the media
 * center stand-in. An unknown module, method or call answers 404; a phone call while CarPlay is not
 * connected answers 503. A failure carries no body.
 */
package com.alnovia.auto.fascoreservice.host

import android.os.IBinder
import com.alnovia.auto.fascoreservice.IFASCoreService
import com.alnovia.auto.fascoreservice.entity.FASMessage
import com.alnovia.auto.fascoreservice.entity.FASMessageRet
import com.alnovia.auto.fascoreservice.support.protoc.JALLATECCommon
import com.jallatec.easframework.EASFrameworkService
import com.ts.carplay.call.CallStateInfo
import com.ts.carplay.call.ICallStateListener
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FasCoreService(private val mediaCenter: EASFrameworkService.Module) : IFASCoreService.Stub() {
    @Volatile var carPlayConnected = true
    /** Calls by uuid, with their CallStateInfo status. */
    val calls = ConcurrentHashMap<String, Int>()
    val numbers = ConcurrentHashMap<String, String>()
    val muted: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The control source and action of each call request, as sent. */
    val requests = CopyOnWriteArrayList<String>()
    private val listeners = CopyOnWriteArrayList<ICallStateListener>()

    /** A call comes in on the CarPlay phone. */
    fun ring(number: String): String = UUID.randomUUID().toString().also { setCall(it, number, CallStateInfo.CALL_STATE_RINGING) }

    private fun setCall(uuid: String, number: String, status: Int) {
        numbers[uuid] = number
        if (status == CallStateInfo.CALL_STATE_DISCONNECTED) calls.remove(uuid) else calls[uuid] = status
        val info = CallStateInfo().apply {
            callUuid = uuid
            remoteId = number
            this.status = status
        }
        listeners.forEach { it.onCallStateInfoChanged(info) }
    }

    private fun fail(code: Int) = FASMessageRet(code, null)

    override fun send(message: FASMessage, binder: IBinder?): FASMessageRet = when (message.module) {
        "carplay-call" -> phone(message, binder)
        "mediacenter" -> FASMessageRet(200, mediaCenter.call(message.service, message.method, message.data, binder))
        else -> fail(404)
    }

    private fun phone(message: FASMessage, binder: IBinder?): FASMessageRet {
        val uuid = message.data?.let { String(it) }.orEmpty()
        if (message.arg?.isNotEmpty() == true) {
            requests += "${message.method} " + JALLATECCommon.StringMsgList.parseFrom(message.arg).value.joinToString(" ")
        }
        val known = calls.containsKey(uuid)
        val phoneMethod = message.method !in setOf("registerCallStateListener", "unregisterCallStateListener", "getCarPlayConnectionStatus")
        if (phoneMethod && !carPlayConnected) return fail(503)
        when (message.method) {
            "registerCallStateListener" -> listeners.addIfAbsent(ICallStateListener.Stub.asInterface(binder))
            "unregisterCallStateListener" -> listeners.removeIf { it.asBinder() == binder }
            "initiateCall" -> setCall(UUID.randomUUID().toString(), uuid, CallStateInfo.CALL_STATE_SENDING)
            "acceptCall" -> if (known) {
                // Answering a call holds the active one.
                calls.filter { it.value == CallStateInfo.CALL_STATE_ACTIVE }.keys.forEach { setCall(it, numbers[it]!!, CallStateInfo.CALL_STATE_HELD) }
                setCall(uuid, numbers[uuid]!!, CallStateInfo.CALL_STATE_ACTIVE)
            } else return fail(404)
            "endCall" -> if (known) setCall(uuid, numbers[uuid]!!, CallStateInfo.CALL_STATE_DISCONNECTED) else return fail(404)
            "muteCall" -> if (known) { if (!muted.remove(uuid)) muted += uuid } else return fail(404)
            "swapCalls" -> calls.entries.filter { it.value == CallStateInfo.CALL_STATE_ACTIVE || it.value == CallStateInfo.CALL_STATE_HELD }
                .forEach { setCall(it.key, numbers[it.key]!!, if (it.value == CallStateInfo.CALL_STATE_ACTIVE) CallStateInfo.CALL_STATE_HELD else CallStateInfo.CALL_STATE_ACTIVE) }
            "getCarPlayConnectionStatus" -> return FASMessageRet(200, byteArrayOf(if (carPlayConnected) 1 else 0))
            "getCarPlayCallState" -> return FASMessageRet(200, ByteBuffer.allocate(4).putInt(calls.values.maxOrNull() ?: 0).array())
            else -> return fail(404)
        }
        return FASMessageRet(200, null)
    }
}
