/*
 * Backs one platform property with the Android CarPropertyManager, and acts as both its value
 * accessor and its own PropertyConfig. Reads and writes fetch the manager from the provider on
 * every call and use actualId with the area id. For non-Android-type properties, Int values go
 * through propAdaptValue when read and propValue when written. The optional adapter converts
 * between raw and target values in both directions. Listeners are wrapped in inner Listener
 * callbacks and kept in a map, so removal can find the same callback instance that was registered.
 */
package com.alnovia.auto.ace.internal

import android.car.hardware.CarPropertyValue
import android.car.hardware.property.CarPropertyManager

import com.alnovia.auto.ace.constants.PropertyArea
import com.alnovia.auto.ace.constants.PropertyType
import com.alnovia.auto.ace.extensions.getPropertyId
import com.alnovia.auto.ace.extensions.getLogStr
import com.alnovia.auto.ace.extensions.propAdaptValue
import com.alnovia.auto.ace.extensions.propValue
import com.alnovia.auto.ace.extensions.wrappedId
import com.alnovia.auto.ace.interfaces.AceCarProperty
import com.alnovia.auto.ace.interfaces.AceCarPropertyAdapter
import com.alnovia.auto.ace.interfaces.AndroidCarProvider
import com.alnovia.auto.ace.interfaces.PropertyAvailability
import com.alnovia.auto.ace.interfaces.PropertyConfig
import com.alnovia.auto.ace.tools.log

import java.util.concurrent.ConcurrentHashMap

/**
 * Implementation of [AceCarProperty]
 *
 */
internal class AceCarPropertyImpl<T : Any>(
    override val idRef: String,
    override val area: PropertyArea = PropertyConfig.DEFAULT_AREA,
    override val type: PropertyType = PropertyConfig.DEFAULT_TYPE,
    override val description: String = "",
    override val valueClass: Class<*>,
    override val adapter: AceCarPropertyAdapter<Any, T>?,
    private val androidCarProvider: AndroidCarProvider,
    private val availabilityDelegate: PropertyAvailability,
) : AceCarProperty<T>, PropertyConfig<T> {
    /**
     * Keyed by the listener's hash code, so addListener and removeListener resolve to the same
     * wrapper instance.
     */
    private val listeners: ConcurrentHashMap<Int, Listener> = ConcurrentHashMap()
    /**
     * Resolved from idRef once, on first access.
     */
    override val id: Int by lazy { idRef.getPropertyId() }
    /**
     * Android-type properties use id directly, while every other type uses wrappedId().
     */
    override val actualId: Int by lazy {
        if (type == PropertyType.ANDROID_CAR) id else wrappedId()
    }
    override val availability
        get() = availabilityDelegate.availability(this)

    /**
     * Returns null when the manager is missing, the read throws, or the platform value is null;
     * failures are logged rather than rethrown.
     */
    override val value: T?
        get() {
            return runCatching {
                androidCarProvider.androidCarPropertyManager!!.getProperty(valueClass, actualId, area.id).value
            }.also {
                if (it.isSuccess) log("$this got value: ${it.getOrNull()}")
                it.exceptionOrNull()?.also { e ->
                    log("$this failed to get value", throwable = e)
                }
            }.let {
                // Only Int values of non-Android types are adapted: an Integer read from a wrapped
                // property goes through propAdaptValue, while a Float passes through unchanged.
                it.getOrNull()?.let { raw ->
                    // non-Android properties carry raw int values that need adapting
                    if (type != PropertyType.ANDROID_CAR && raw is Int) propAdaptValue(raw) else raw
                }
            }?.let { if (adapter != null) adapter.toTargetValue(it) else it as T }
        }

    override fun setValue(value: T) {
        // With no adapter, the value itself is written as the raw value.
        val raw = adapter?.fromTargetValue(value) ?: value
        runCatching {
            // Int values of non-Android types are written with setIntProperty after propValue;
            // everything else goes through setProperty with the raw value's runtime class, and any
            // failure is only logged.
            if (type != PropertyType.ANDROID_CAR && raw is Int) {
                androidCarProvider.androidCarPropertyManager!!.setIntProperty(actualId, area.id, propValue(raw))
            }else androidCarProvider.androidCarPropertyManager!!.setProperty(raw.javaClass, actualId, area.id, raw)
        }.also {
            if (it.isSuccess) log("$this value set: $value($raw)")
            it.exceptionOrNull()?.also { e ->
                log("$this failed to set value: $value($raw)", throwable = e)
            }
        }
    }

    /**
     * Does nothing when the manager is unavailable; the requested update rate comes from the
     * listener.
     */
    override fun addListener(listener: AceCarProperty.CarPropertyListener<T>) {
        androidCarProvider.androidCarPropertyManager?.also {
            it.registerCallback(
                listeners.computeIfAbsent(listener.hashCode()) {
                    Listener(listener)
                },
                actualId,
                listener.rate
            )
        }
    }

    /**
     * Unregisters the wrapper stored under this listener's hash code and drops it from the map.
     */
    override fun removeListener(listener: AceCarProperty.CarPropertyListener<T>) {
        androidCarProvider.androidCarPropertyManager?.also {
            it.unregisterCallback(listeners.remove(listener.hashCode()))
        }
    }

    override fun toString() = getLogStr()

    inner class Listener constructor(private val listener: AceCarProperty.CarPropertyListener<T>) :
        CarPropertyManager.CarPropertyEventCallback {
        // Ignores null events, events for other areas and events with null values.
        override fun onChangeEvent(carPropertyValue: CarPropertyValue<*>?) {
            if (null != carPropertyValue && carPropertyValue.areaId == area.id) {
                (carPropertyValue.value ?: return).let {
                    if (type != PropertyType.ANDROID_CAR && it is Int) this@AceCarPropertyImpl.propAdaptValue(it) else it
                }.let {
                    // With an adapter the listener receives the converted value; otherwise the raw
                    // value is cast to T.
                    adapter?.also { a -> a.toTargetValue(it).also { l -> listener.onValue(l, this@AceCarPropertyImpl) } } ?: listener.onValue(it as T, this@AceCarPropertyImpl)
                }
            }
        }

        // Error events are only logged and never reach the listener.
        override fun onErrorEvent(propertyId: Int, errorCode: Int) {
            log("${this@AceCarPropertyImpl} onErrorEvent($propertyId,$errorCode)")
        }

        override fun onErrorEvent(propertyId: Int, areaId: Int, errorCode: Int) {
            log("${this@AceCarPropertyImpl} onErrorEvent($propertyId,$areaId,$errorCode)")
        }
    }
}
