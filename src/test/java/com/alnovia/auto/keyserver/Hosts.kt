package com.alnovia.auto.keyserver

import android.app.Application
import android.car.ICar
import android.content.pm.PackageManager
import carhost.CarHost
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
import org.robolectric.shadows.ShadowServiceManager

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

    /** Registers every stand-in with the current Application. */
    fun install(app: Application = RuntimeEnvironment.getApplication()): Hosts {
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
