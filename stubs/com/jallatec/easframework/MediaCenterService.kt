/*
 * Stand-in for the media center service behind the EAS framework (service "mediacenter", module
 * MediaController), another program on the car. It keeps the custom and registered app source lists,
 * the current source and type, a playback state and a queue with a position; transport commands act
 * on them (and reach the opened players), setMediaSource switches the source, and the registered
 * callbacks hear of each change.
 */
package com.jallatec.easframework

import android.os.IBinder
import android.os.Parcel
import com.google.protobuf.nano.MessageNano
import com.jallatec.openapi.protobuf.JALLATECCommon
import jallatec.xsf.mediacenter.session.AppSourceInfo
import jallatec.xsf.mediacenter.session.EasMediaController
import jallatec.xsf.mediacenter.session.IMediaControllerCallback
import jallatec.xsf.mediacenter.session.IMusicClient
import jallatec.xsf.mediacenter.session.PlaybackState
import jallatec.xsf.mediacenter.session.adapter.TypeAdapterRegistry
import java.util.concurrent.CopyOnWriteArrayList

class MediaCenterService : EASFrameworkService.Module {
    val customSources = CopyOnWriteArrayList<AppSourceInfo>()
    val registeredSources = CopyOnWriteArrayList<AppSourceInfo>()
    @Volatile var currentPackage: String? = null
    @Volatile var currentType = 0
    /** 0 paused, 1 playing. */
    @Volatile var state = 0
    val queue = CopyOnWriteArrayList<String>()
    @Volatile var index = 0
    @Volatile var positionMs = 0L
    val commands = CopyOnWriteArrayList<String>()
    private val callbacks = CopyOnWriteArrayList<IMediaControllerCallback>()
    private val players = CopyOnWriteArrayList<IMusicClient>()

    val currentItem: String? get() = queue.getOrNull(index)

    private fun event(name: String, writer: (Parcel) -> Unit) {
        val data = EasMediaController.marshall(writer)
        callbacks.forEach { it.onEvent(name, data) }
    }

    /** Tells the callbacks the playback state. */
    fun stateChanged() = event("playbackState") {
        it.writeByteArray(TypeAdapterRegistry.getInstance().toBytes(playbackState(), PlaybackState::class.java))
    }

    private fun playbackState() = PlaybackState.Builder().state(state).itemId(currentItem).build()

    private fun int(value: Int) = MessageNano.toByteArray(JALLATECCommon.IntMsg().also { it.value = value })

    private fun bool(value: Boolean) = MessageNano.toByteArray(JALLATECCommon.BoolMsg().also { it.value = value })

    private fun list(sources: List<AppSourceInfo>) = EasMediaController.marshall { it.writeTypedList(sources) }

    override fun call(module: String, method: String, data: ByteArray?, binder: IBinder?): ByteArray? {
        val args = data?.let { EasMediaController.unmarshall(it) }
        try {
            return when (method) {
                "registerCallback" -> bool(callbacks.addIfAbsent(IMediaControllerCallback.Stub.asInterface(binder)) || true)
                "unregisterCallback" -> bool(callbacks.removeIf { it.asBinder() == binder })
                "openMusicClient" -> bool(players.add(IMusicClient.Stub.asInterface(binder)))
                "getPlaybackState" -> TypeAdapterRegistry.getInstance().toBytes(playbackState(), PlaybackState::class.java)
                "getAppSourceInfo" -> list(registeredSources)
                "getCustomAppSourceInfo" -> list(customSources)
                "getCurrentMediaSourceType" -> int(currentType)
                "transportControl" -> int(transport(args!!.readInt()))
                "setMediaSource" -> {
                    commands += "setMediaSource ${args!!.readString()}"
                    currentPackage = args.readString()
                    currentType = args.readInt()
                    event("packageMediaSourceType") { it.writeString(currentPackage); it.writeInt(currentType) }
                    int(0)
                }
                else -> throw IllegalArgumentException("unknown method $method")
            }
        } finally {
            args?.recycle()
        }
    }

    private fun transport(code: Int): Int {
        commands += "transport $code"
        when (code) {
            0 -> state = 0
            1 -> state = 1
            4 -> positionMs += 10_000
            5 -> positionMs = maxOf(0, positionMs - 10_000)
            9 -> if (queue.isNotEmpty()) { index = (index - 1 + queue.size) % queue.size; positionMs = 0 }
            10 -> if (queue.isNotEmpty()) { index = (index + 1) % queue.size; positionMs = 0 }
            else -> return -1
        }
        players.forEach { it.onCommand(code) }
        stateChanged()
        return 0
    }
}
