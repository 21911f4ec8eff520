/*
 * Stand-in for the car (a device): the car service binder ("car_service", and the bind of action
 * android.car.ICar in com.android.car) that the real android.car classes of android-all talk to.
 * Its property service keeps each declared property's config and values; a value set by the app or
 * by the car (set) is stored with a newer timestamp and sent as a change event to the listeners
 * registered for that property; the values the app sets are also kept in order (written).
 * getCarService("sensor") is the same property service.
 */
package carhost

import android.car.ICar
import android.car.hardware.CarPropertyConfig
import android.car.hardware.CarPropertyValue
import android.car.hardware.property.CarPropertyEvent
import android.car.hardware.property.ICarProperty
import android.car.hardware.property.ICarPropertyEventListener
import android.os.IBinder
import android.os.SystemClock
import com.android.car.internal.property.CarPropertyConfigList
import com.android.car.internal.property.CarSubscription
import com.android.car.internal.property.GetPropertyConfigListResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CarHost {
    val property = PropertyService()
    val audio = CarAudioService()

    val car: ICar.Stub = object : ICar.Stub(), ICar by ICar.Default() {
        override fun asBinder(): IBinder = this
        override fun getCarService(serviceName: String?): IBinder? = when (serviceName) {
            "property", "sensor" -> property
            "audio" -> audio
            else -> null
        }
        override fun getCarConnectionType() = 5
        override fun isFeatureEnabled(featureName: String?) = true
    }

    class PropertyService : ICarProperty.Stub(), ICarProperty by ICarProperty.Default() {
        private val configs = ConcurrentHashMap<Int, CarPropertyConfig<*>>()
        private val values = ConcurrentHashMap<Pair<Int, Int>, CarPropertyValue<*>>()
        private val listeners = ConcurrentHashMap<Int, CopyOnWriteArrayList<ICarPropertyEventListener>>()
        private var lastTimestamp = 0L
        /** The values the app set, in order. */
        val written = CopyOnWriteArrayList<CarPropertyValue<*>>()

        override fun asBinder(): IBinder = this

        /** Declares a read-write, on-change property of type in areas (global when none). */
        fun <T> declare(type: Class<T>, propertyId: Int, vararg areas: Int = intArrayOf(0)) {
            configs[propertyId] = CarPropertyConfig.newBuilder(type, propertyId, if (areas.contentEquals(intArrayOf(0))) 0 else 1)
                .addAreas(areas)
                .setAccess(CarPropertyConfig.VEHICLE_PROPERTY_ACCESS_READ_WRITE)
                .setChangeMode(CarPropertyConfig.VEHICLE_PROPERTY_CHANGE_MODE_ONCHANGE)
                .build()
        }

        fun isDeclared(propertyId: Int) = configs.containsKey(propertyId)

        /** The car sets a value: stored, then sent to the registered listeners. */
        @Synchronized
        fun set(propertyId: Int, areaId: Int, value: Any) {
            require(configs.containsKey(propertyId)) { "undeclared property $propertyId" }
            lastTimestamp = maxOf(lastTimestamp + 1, SystemClock.elapsedRealtimeNanos())
            val carValue = CarPropertyValue(propertyId, areaId, CarPropertyValue.STATUS_AVAILABLE, lastTimestamp, value)
            values[propertyId to areaId] = carValue
            val event = listOf(CarPropertyEvent(CarPropertyEvent.PROPERTY_EVENT_PROPERTY_CHANGE, carValue))
            listeners[propertyId]?.forEach { it.onEvent(event) }
        }

        fun value(propertyId: Int, areaId: Int = 0): Any? = values[propertyId to areaId]?.value

        override fun registerListener(subscriptions: MutableList<CarSubscription>?, listener: ICarPropertyEventListener?) {
            subscriptions?.forEach { listeners.getOrPut(it.propertyId) { CopyOnWriteArrayList() }.addIfAbsent(listener) }
        }

        override fun unregisterListener(propertyId: Int, listener: ICarPropertyEventListener?) {
            listeners[propertyId]?.removeIf { it.asBinder() == listener?.asBinder() }
        }

        override fun getPropertyList() = CarPropertyConfigList(configs.values.toList())

        override fun getProperty(prop: Int, zone: Int): CarPropertyValue<*>? {
            require(configs.containsKey(prop)) { "undeclared property $prop" }
            return values[prop to zone]
        }

        override fun setProperty(prop: CarPropertyValue<*>, listener: ICarPropertyEventListener?) {
            written += prop
            set(prop.propertyId, prop.areaId, prop.value)
        }

        override fun getPropertyConfigList(propIds: IntArray) = GetPropertyConfigListResult().apply {
            carPropertyConfigList = CarPropertyConfigList(propIds.toList().mapNotNull { configs[it] })
            unsupportedPropIds = propIds.filterNot { configs.containsKey(it) }.toIntArray()
            missingPermissionPropIds = IntArray(0)
        }

        override fun getSupportedNoReadPermPropIds(propIds: IntArray?) = IntArray(0)
    }
}
