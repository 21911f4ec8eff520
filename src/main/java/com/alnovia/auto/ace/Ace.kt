/*
 * Turns interfaces whose methods carry @AceSupport into dynamic proxies that return car property
 * objects. Builder.init builds an Ace and stores it as the shared instance that get() returns, so
 * init must run before get. Each proxied call is looked up in a process-wide cache keyed by
 * Method. On a miss, createAceCarProperty reads the generic return type, picks the single
 * annotation matching the current car or Car.ALL, and, if an adapter is declared, swaps the value
 * type to the adapter's input. It then builds the supported or the unsupported implementation
 * reflectively, depending on isSupported.
 */
package com.alnovia.auto.ace

import android.content.Context
import com.alnovia.auto.ace.annotations.AceSupport
import com.alnovia.auto.ace.constants.Car
import com.alnovia.auto.ace.core.AceCore
import com.alnovia.auto.ace.extensions.getLogName
import com.alnovia.auto.ace.extensions.isEnvSupported
import com.alnovia.auto.ace.interfaces.AceCarProperty
import com.alnovia.auto.ace.interfaces.AceCarPropertyAdapter
import com.alnovia.auto.ace.interfaces.AndroidCarProvider
import com.alnovia.auto.ace.interfaces.PropertyAvailability
import com.alnovia.auto.ace.internal.AceCarPropertyImpl
import com.alnovia.auto.ace.internal.AceCarPropertyUnsupportedImpl
import com.alnovia.auto.ace.internal.DefaultAndroidCarProvider
import com.alnovia.auto.ace.internal.DefaultPropertyAvailability
import com.alnovia.auto.ace.tools.log
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic
import kotlin.reflect.full.createInstance
import kotlin.reflect.javaType

/**
 * Only Builder.init constructs this; androidCarProvider stays null when none was given and the
 * environment is unsupported.
 */
class Ace private constructor(
    internal val androidCarProvider: AndroidCarProvider?,
    private val propertyAvailability: PropertyAvailability
) {

    fun <T> create(aceInterface: Class<T>): T {
        require(aceInterface.isInterface) { "AceInterface declarations must be interfaces." }

        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(
            aceInterface.classLoader,
            arrayOf<Class<*>>(aceInterface)
        ) { proxy, method, args: Array<Any?>? ->
            // Object's own methods answer for the proxy itself, as for any object.
            if (method.declaringClass == Any::class.java) return@newProxyInstance when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> aceInterface.name + "@" + Integer.toHexString(System.identityHashCode(proxy))
            }
            // A property is identified by its method alone, so methods taking arguments are
            // rejected rather than cached per argument.
            require(args == null || args.isEmpty()) { "Unable to process method with argument." }
            // One property instance per interface method, created on first call
            cache.computeIfAbsent(method) {
                // The cache is in the companion object and is shared by every Ace instance, so a
                // property created under one instance's provider is reused after a later init.
                createAceCarProperty(method)
            }
        } as T
    }

    @OptIn(ExperimentalStdlibApi::class)
    internal fun createAceCarProperty(method: Method): AceCarProperty<*> {
        val type = method.genericReturnType
        // For a method returning AceCarProperty<Int>, actualTypeArguments[0] below yields Int.
        require(type is ParameterizedType) {
            "${method.getLogName()} has unsupported return type, should be AceCarProperty<Type>"
        }

        val annotations: Array<AceSupport> = method.getAnnotationsByType(AceSupport::class.java)
        require(annotations.isNotEmpty()) {
            "${method.getLogName()} has no @AceSupport annotation"
        }

        // The car is read only when a property is first created; later calls return the cached
        // property whatever the car is then.
        val currentCar = AceCore.car.value

        val supportAnnotations = annotations.filter { aceSupport ->
            Car.ALL in aceSupport.cars || currentCar in aceSupport.cars
        }
        require(supportAnnotations.isNotEmpty()) {
            "${method.getLogName()} is not supported on current car($currentCar)"
        }
        // An interface method annotated once for Car.ALL and once for the current car matches
        // twice and fails here.
        require(supportAnnotations.size == 1) {
            "${method.getLogName()} has duplicate car support annotation"
        }
        var valueInClass = type.actualTypeArguments[0] as Class<*>

        val adapterClass = supportAnnotations[0].adapter
        // The NONE marker class means no adapter was declared.
        val customAdapter = adapterClass != AceCarPropertyAdapter.Companion.NONE::class
        val adapter: AceCarPropertyAdapter<*, *>? = if (customAdapter) {
            // The adapter's supertypes are searched by type name for the AceCarPropertyAdapter
            // parameterization, to read its type arguments.
            val superadapterType = adapterClass.supertypes.find {
                it.javaType.typeName.contains("AceCarPropertyAdapter")
            }?.javaType
            require(superadapterType is ParameterizedType) {
                "${method.getLogName()} has unsupported adapter, should be a class implements AceCarPropertyAdapter<Type,Type>"
            }
            // Second type argument is the adapter's output, first is the raw value it consumes
            val valueOutClass = superadapterType.actualTypeArguments[1] as Class<*>
            require(valueOutClass == valueInClass) {
                "${method.getLogName()} has unsupported adapter, type of valueOut(${valueOutClass.simpleName}) should be same as method return type: $:${valueInClass.simpleName}"
            }
            // Example: an adapter of AceCarPropertyAdapter<Int, Boolean> on a method returning
            // AceCarProperty<Boolean> passes the check, and valueInClass becomes Int, the raw
            // value type read from the car.
            valueInClass = superadapterType.actualTypeArguments[0] as Class<*>
            // createInstance requires a constructor with no parameters or only optional ones, and
            // throws otherwise.
            adapterClass.createInstance()
        } else {
            null
        }

        return if (!isSupported) {
            // Relies on the first declared constructor taking exactly these arguments in this
            // order; the unsupported variant gets no provider or availability.
            AceCarPropertyUnsupportedImpl::class.java.declaredConstructors[0].newInstance(
                supportAnnotations[0].idRef,
                supportAnnotations[0].area,
                supportAnnotations[0].type,
                supportAnnotations[0].description,
                valueInClass,
                adapter
            ) as AceCarPropertyUnsupportedImpl<*>
        } else {
            AceCarPropertyImpl::class.java.declaredConstructors[0].newInstance(
                supportAnnotations[0].idRef,
                supportAnnotations[0].area,
                supportAnnotations[0].type,
                supportAnnotations[0].description,
                valueInClass,
                adapter,
                androidCarProvider,
                propertyAvailability
            ) as AceCarPropertyImpl<*>
        }
    }

    class Builder(private val context: Context) {
        private var androidCarProvider: AndroidCarProvider? = null
        private var propertyAvailability: PropertyAvailability? = null

        fun androidCarProvider(androidCarProvider: AndroidCarProvider?): Builder {
            this.androidCarProvider = androidCarProvider
            return this
        }

        fun propertyAvailability(propertyAvailability: PropertyAvailability?): Builder {
            this.propertyAvailability = propertyAvailability
            return this
        }

        fun init(): Ace {
            // An explicit provider wins; otherwise a default is made only when the environment is
            // supported.
            val carProvider =
                androidCarProvider ?: if (isSupported) DefaultAndroidCarProvider(context) else null
            val ace =
                Ace(
                    carProvider,
                    propertyAvailability ?: DefaultPropertyAvailability()
                )
            // Each init replaces the shared instance returned by get().
            instance = ace
            return ace
        }
    }

    companion object {
        internal val cache = ConcurrentHashMap<Method, AceCarProperty<*>>()
        internal var instance: Ace? = null

        @JvmStatic
        val isSupported by lazy {
            isEnvSupported().onFailure {
                log("Environment is not supported", throwable = it)
            }.isSuccess
        }

        @JvmStatic
        fun builder(context: Context) = Builder(context)

        @JvmStatic
        fun get(): Ace {
            // Throws until Builder.init has run at least once.
            return instance ?: throw IllegalArgumentException("Ace is not initiated, please confirm call Ace.builder().init().")
        }
    }
}
