package com.alnovia.auto.keyserver

import android.app.Application
import android.car.ICar
import android.car.VehiclePropertyIds
import android.content.pm.PackageManager
import android.os.SystemProperties
import android.provider.Settings
import org.robolectric.shadows.ShadowBuild
import carhost.CarHost
import com.alnovia.auto.keyserver.export.manager.KeyServerManager as KeyServerSdk
import com.alnovia.auto.keyserver.service.AutoKeyService
import org.robolectric.Robolectric
import com.alnovia.auto.fascoreservice.FASCore
import com.alnovia.auto.fascoreservice.host.FasCoreService
import com.quanolio.adapter.host.ProjectionAdapter
import java.time.Duration
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.Looper
import com.jallatec.easframework.AvmApaService
import com.jallatec.easframework.EASFrameworkService
import com.jallatec.easframework.MediaCenterService
import com.jallaza.avm_app.AvmService
import com.jallaza.linkadpter.LinkAdapterService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowServiceManager
import com.jallatec.xui.adaptapi.car.Car as VendorCar

/**
 * The other programs the app binds to, as the stand-ins in stubs/, registered with Robolectric's
 * bindService (and its package manager, for binds by action) for the intents the clients bind.
 * One set per JVM, as the app's own singletons are; shared by the tests and the start command.
 */
object Hosts {
    const val ADAPTER_PACKAGE = "com.quanolio.adapter"
    val link = LinkAdapterService()
    val eas = EASFrameworkService()
    val avmApa = AvmApaService()
    val cabinAvm = AvmService()
    val media = MediaCenterService()
    val car = CarHost()
    val adapter = ProjectionAdapter()
    val fas = FasCoreService(media)

    init {
        eas.addService("avm", avmApa)
        eas.addService("apa", avmApa)
        eas.addService("mediacenter", media)
    }

    /** The steering-wheel keys by name, as the car numbers them (the raw function ids). */
    val KEYS = linkedMapOf(
        "left" to 1090651136, "top" to 1090650368, "right" to 1090650624, "bottom" to 1090650880,
        "confirm" to 1090652160, "voice" to 1090651392, "custom" to 1090651648, "mute" to 1090715904,
        "telephone" to 1090718976, "back" to 1090719488, "home" to 1090719232, "mode" to 1090719744,
        "wheel" to 1090732032, "wheelposition" to 1090736128,
    )
    const val HUD_POSITION_BRIGHTNESS = 537985536
    const val HUD_ANGLE = 654378752
    const val HUD_CALIBRATION = 655362304
    const val TRUNK_DOOR = 554766080
    const val CUSTOM_KEY_TYPE = 554767360
    const val LOW_VEHICLE = 554768640
    const val GEAR = 289408001
    const val HOME = 557842882
    const val DOOR_MOVE = 373295873
    const val DOOR_REAR = 0x20000000

    /** The vendor property a function id reaches through the vendor wrapper. */
    fun vendor(functionId: Int) = VendorCar.vendorId(2, functionId)

    /** The properties this car has. */
    private fun declareCar() {
        val p = car.property
        KEYS.values.forEach { p.declare(Int::class.javaObjectType, vendor(it)) }
        listOf(HUD_POSITION_BRIGHTNESS, HUD_ANGLE, LOW_VEHICLE).forEach { p.declare(Boolean::class.javaObjectType, vendor(it)) }
        listOf(HUD_CALIBRATION, TRUNK_DOOR, CUSTOM_KEY_TYPE).forEach { p.declare(Int::class.javaObjectType, vendor(it)) }
        p.declare(Int::class.javaObjectType, GEAR)
        p.declare(Int::class.javaObjectType, HOME)
        p.declare(Int::class.javaObjectType, DOOR_MOVE, DOOR_REAR)
        if (!p.isDeclared(VehiclePropertyIds.PERF_VEHICLE_SPEED)) {
            p.declare(Float::class.javaObjectType, VehiclePropertyIds.PERF_VEHICLE_SPEED)
            p.set(VehiclePropertyIds.PERF_VEHICLE_SPEED, 0, 0f)
        }
    }

    /** The car sets a key's state (1 press, 2 release, 4 long click), then the app acts. */
    fun key(name: String, state: Int) {
        car.property.set(vendor(KEYS.getValue(name)), 0, state)
        settle()
    }

    /**
     * Starts the app (with @LazyApplication(ON) and HostedApplication) on the car of product, with
     * persist.cpaa.enable when cpaa, on a low-spec car (its low-vehicle trunk property available) when
     * lowVehicle, and waits until it is connected.
     */
    fun start(product: String? = null, cpaa: Boolean = false, lowVehicle: Boolean = false): Application {
        product?.let { ShadowBuild.setProduct(it) }
        if (cpaa) SystemProperties.set("persist.cpaa.enable", "1")
        if (lowVehicle) car.property.run {
            declare(Boolean::class.javaObjectType, vendor(LOW_VEHICLE))
            set(vendor(LOW_VEHICLE), 0, false)
        }
        return RuntimeEnvironment.getApplication().also { settle(); idle(); settle() }
    }

    /** Holds a key for ms of real time (the handlers time presses by the clock), then releases it. */
    fun hold(name: String, ms: Long) {
        key(name, 1)
        Thread.sleep(ms)
        key(name, 2)
    }

    /** Runs what is queued on every looper, the app's work threads included, until all are idle. */
    fun settle() {
        repeat(3) {
            ShadowLooper.getAllLoopers().forEach { shadowOf(it).idle() }
        }
    }

    /** Registers every stand-in with the current Application. */
    fun install(app: Application = RuntimeEnvironment.getApplication()): Hosts {
        declareCar()
        // The device's setup wizard is done.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.USER_SETUP_COMPLETE, 1)
        bind(app, LinkAdapterService.COMPONENT, link)
        bind(app, AvmService.COMPONENT, cabinAvm)
        bind(app, EASFrameworkService.COMPONENT, eas, EASFrameworkService.ACTION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_AUTOMOTIVE, true)
        val carService = ComponentName("com.android.car", "com.android.car.CarService")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("android.car.ICar").setPackage(carService.packageName), carService, car.car
        )
        ShadowServiceManager.addBinderService("car_service", ICar::class.java, car.car)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(FASCore.ACTION).setPackage(FASCore.PACKAGE), ComponentName(FASCore.PACKAGE, FASCore.ACTION), fas
        )
        // Android binds the app's own AutoKeyService for the key-event SDK's action.
        val keyService = Robolectric.buildService(AutoKeyService::class.java).create().get()
        val sdkIntent = Intent(KeyServerSdk.ACTION_REQUEST_EVENT).setPackage(app.packageName)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            sdkIntent, ComponentName(app, AutoKeyService::class.java), keyService.onBind(sdkIntent)
        )
        adapter.services.forEach { (action, binder) ->
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(action).setPackage(ADAPTER_PACKAGE), ComponentName(ADAPTER_PACKAGE, action), binder
            )
        }
        return this
    }

    /**
     * A bind of component (with action, when given) gets binder; with an action, the package manager
     * also resolves that action to component.
     */
    fun bind(app: Application, component: ComponentName, binder: IBinder, action: String? = null) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(action).setComponent(component), component, binder)
        if (action != null) {
            val pm = shadowOf(app.packageManager)
            pm.addServiceIfNotPresent(component)
            pm.addIntentFilterForService(component, IntentFilter(action))
        }
    }

    /** Runs what the binds and the stand-ins posted to the main looper, with the adapter's 200 ms bind delay. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
}
