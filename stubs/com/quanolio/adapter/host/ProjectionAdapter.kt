/*
 * Stand-in for the projection adapter app (com.quanolio.adapter), another program on the car: its
 * binder services, bound by action "<area>.<feature>.service". They keep the CarPlay, Android Auto
 * and CarLink connection, the CarLink devices and apps, the CarPlay calls (uuid, state), voice and
 * mute, and the car's sensor data; they record the app's requests, act on them and tell the
 * registered listeners when something changes.
 */
package com.quanolio.adapter.host

import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import com.quanolio.adapter.androidauto.connection.IAAutoConnectionManager
import com.quanolio.adapter.carlink.connection.IConnectionManager
import com.quanolio.adapter.carlink.connection.IControlListener
import com.quanolio.adapter.carlink.connection.ISessionListener
import com.quanolio.adapter.carplay.connection.ICarplayConnectionManager
import com.quanolio.adapter.common.call.CarplayCallState
import com.quanolio.adapter.common.device.AppItem
import com.quanolio.adapter.common.device.ConnectState
import com.quanolio.adapter.common.device.RemoteDevice
import com.quanolio.adapter.common.input.IInputManager
import com.quanolio.adapter.common.resource.IResourceListener
import com.quanolio.adapter.common.resource.IResourceManager
import com.quanolio.adapter.common.sensors.ISensorManager
import com.quanolio.adapter.hicar.appinfo.IAppInfoListener
import com.quanolio.adapter.hicar.appinfo.IAppInfoManager
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ProjectionAdapter {
    val resource = Resource()
    val input = Input()
    val carlink = Carlink()
    val sensors = Sensors()
    val appInfo = AppInfo()
    val androidAuto = AndroidAuto()
    val carplay = Carplay()

    /** Each service by the action the app binds (with package com.quanolio.adapter). */
    val services: Map<String, IBinder> = mapOf(
        "common.resource.service" to resource,
        "common.input.service" to input,
        "carlink.connection.service" to carlink,
        "common.sensors.service" to sensors,
        "hicar.appinfo.service" to appInfo,
        "androidauto.connection.service" to androidAuto,
        "carplay.connection.service" to carplay,
    )

    class AndroidAuto : IAAutoConnectionManager.Stub() {
        @Volatile var connected = false
        override fun isAndroidAutoConnected() = connected
    }

    class Carplay : ICarplayConnectionManager.Stub() {
        @Volatile var connected = false
        override fun isCarplayConnected() = connected
    }

    /** CarPlay calls by uuid, voice and mute per device type (1 CarPlay, 2 Android Auto). */
    class Resource : IResourceManager.Stub() {
        val calls = ConcurrentHashMap<String, CarplayCallState>()
        val mute = ConcurrentHashMap<Int, Boolean>()
        val localStates = ConcurrentHashMap<String, Any>()
        val foreground: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        private val listeners = CopyOnWriteArrayList<IResourceListener>()

        /** A call on the phone of deviceType changes state (0 gone … 2 ringing … 4 active). */
        fun callState(deviceType: Int, uuid: String, number: String, state: Int) {
            if (state == 0) calls.remove(uuid) else calls[uuid] = CarplayCallState(deviceType, uuid, number, 0, 0, state, calls.size)
            listeners.forEach { it.onCallStateChange(deviceType, uuid, state) }
        }

        fun ring(number: String, deviceType: Int = 1): String =
            UUID.randomUUID().toString().also { callState(deviceType, it, number, 2) }

        fun voice(deviceType: Int, active: Boolean) = listeners.forEach { it.onVoiceActive(deviceType, active) }

        /** The first call in state, or null. */
        fun callIn(state: Int) = calls.values.firstOrNull { it.state == state }

        override fun registerResourceListener(listener: IResourceListener) {
            listeners.addIfAbsent(listener)
        }

        override fun sourceAudioToDevice(path: Int) { localStates["audioPath"] = path }
        override fun notifyAudioSourceChanged(path: Int) { localStates["audioSource"] = path }
        override fun notifyLocalMediaState(state: Boolean) { localStates["media"] = state }
        override fun notifyLocalPhoneState(state: Boolean) { localStates["phone"] = state }
        override fun notifyLocalVoiceState(state: Boolean) { localStates["voice"] = state }
        override fun notifyLocalNaviState(state: Boolean) { localStates["navi"] = state }
        override fun isInForeground(appType: Int) = appType in foreground
        override fun responsePermission(id: Int, type: Int, isAllow: Boolean) { localStates["permission $id/$type"] = isAllow }

        override fun setPhoneMuteState(slotId: Int, mute: Boolean) {
            this.mute[slotId] = mute
            listeners.forEach { it.onCallMuteUpdate(slotId, mute) }
        }

        override fun requestCall(slot: Int, phoneNumber: String, type: Int) = initiateCall(phoneNumber)
        override fun initiateCall(number: String) = callState(1, UUID.randomUUID().toString(), number, 1)
        override fun getCallState(slot: Int): Map<String, CarplayCallState> = HashMap(calls)

        override fun acceptCall(uuid: String?, endAndAccept: Boolean) {
            val call = calls[uuid] ?: callIn(2) ?: return
            if (endAndAccept) calls.values.filter { it.state == 4 }.forEach { callState(it.deviceType, it.id, it.name, 0) }
            callState(call.deviceType, call.id, call.name, 4)
        }

        override fun endCall(uuid: String?, endAndAccept: Boolean) {
            val call = calls[uuid] ?: calls.values.firstOrNull() ?: return
            callState(call.deviceType, call.id, call.name, 0)
            if (endAndAccept) callIn(2)?.let { callState(it.deviceType, it.id, it.name, 4) }
        }

        override fun muteCall(mute: Boolean) = setPhoneMuteState(1, mute)

        override fun swapCall() {
            val active = callIn(4)
            val held = callIn(5) ?: return
            active?.let { callState(it.deviceType, it.id, it.name, 5) }
            callState(held.deviceType, held.id, held.name, 4)
        }

        override fun mergeCall() = calls.values.filter { it.state == 5 }.forEach { callState(it.deviceType, it.id, it.name, 4) }

        override fun updateHoldStatus(uuid: String, status: Boolean) {
            val call = calls[uuid] ?: return
            callState(call.deviceType, call.id, call.name, if (status) 5 else 4)
        }
    }

    /** The phone keys of the projected call: a click (on its release) answers, or rejects, the ringing or active call. */
    inner class Input : IInputManager.Stub() {
        val requests = CopyOnWriteArrayList<String>()

        override fun notifyAcceptPhone(isPress: Boolean) {
            requests += "accept $isPress"
            if (!isPress) resource.callIn(2)?.let { resource.acceptCall(it.id, false) }
        }

        override fun notifyRejectPhone(isPress: Boolean) {
            requests += "reject $isPress"
            if (!isPress) (resource.callIn(2) ?: resource.callIn(4))?.let { resource.endCall(it.id, false) }
        }
    }

    class Carlink : IConnectionManager.Stub() {
        val devices = CopyOnWriteArrayList<RemoteDevice>()
        val apps = CopyOnWriteArrayList<AppItem>()
        val requests = CopyOnWriteArrayList<String>()
        @Volatile var scanning: String? = null
        private val sessions = CopyOnWriteArrayList<ISessionListener>()
        private val controls = CopyOnWriteArrayList<IControlListener>()

        /** A phone asks to connect: the control listener decides (1 allow). */
        fun phoneRequests(device: RemoteDevice): Int = controls.firstOrNull()?.requestCarlinkConnect(device, false, false) ?: 0

        fun connectedDevice() = devices.firstOrNull { it.connectState == ConnectState.CONNECTED }

        override fun registerSessionListener(listener: ISessionListener) { sessions.addIfAbsent(listener) }
        override fun registerControlListener(listener: IControlListener) { controls.addIfAbsent(listener) }
        override fun isCarlinkConnected() = connectedDevice() != null

        override fun responseCarlinkConnect(device: RemoteDevice, allow: Boolean) {
            device.connectState = if (allow) ConnectState.CONNECTED else ConnectState.DISCONNECTED
            devices.removeIf { it.btMacAddress == device.btMacAddress }
            devices += device
            sessions.forEach { it.notifyConnectState(device.btDeviceName, device.connectState.state) }
        }

        override fun requestCarlinkForeground(packageName: String, displayId: Int) { requests += "foreground $packageName $displayId" }
        override fun startScan(deviceType: String?) { scanning = deviceType }
        override fun stopScan() { scanning = null }

        override fun getAppList(): ParcelFileDescriptor {
            val parcel = Parcel.obtain()
            parcel.writeInt(apps.size)
            apps.forEach { it.writeToParcel(parcel, 0) }
            val bytes = parcel.marshall()
            parcel.recycle()
            val pipe = ParcelFileDescriptor.createPipe()
            ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]).use { it.write(bytes) }
            return pipe[0]
        }

        override fun clickApp(index: Int) { requests += "click ${apps[index].name}" }
    }

    class Sensors : ISensorManager.Stub() {
        val values = ConcurrentHashMap<String, Any>()
        override fun notifyNmeaData(data: String, uptimeMillis: Long) { values["nmea"] = data }
        override fun notifySpeed(speed: Float) { values["speed"] = speed }
        override fun notifyGear(gear: Int) { values["gear"] = gear }
        override fun notifyDayNight(isNight: Boolean) { values["night"] = isNight }
        override fun notifyCameraView(isShow: Boolean) { values["camera"] = isShow }
    }

    class AppInfo : IAppInfoManager.Stub() {
        val apps = CopyOnWriteArrayList<AppItem>()
        val opened = CopyOnWriteArrayList<String>()
        private val listeners = CopyOnWriteArrayList<IAppInfoListener>()

        fun add(app: AppItem) {
            apps += app
            listeners.forEach { it.onAppInfoAdd("add", listOf(app)) }
        }

        override fun registerAppInfoListener(listener: IAppInfoListener) {
            listeners.addIfAbsent(listener)
            listener.onLoadAllAppInfo("load", ArrayList(apps))
        }

        override fun getHiCarAppList(): List<AppItem> = ArrayList(apps)
        override fun openApp(name: String) { opened += name }
    }
}
