package com.alnovia.auto.keyserver

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's part of the start: as Android creates the app's Application (named in the manifest),
 * the other programs it binds to are put in place (Hosts), then its own onCreate runs.
 * Used with @Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class],
 * instrumentedPackages = [HostedApplication.APP]).
 */
@Implements(FlymeAutoKeyServerApplication::class, isInAndroidSdk = false)
class HostedApplication : ShadowApplication() {
    companion object {
        const val APP = "com.alnovia.auto.keyserver.FlymeAutoKeyServerApplication"
    }

    @RealObject
    private lateinit var keyServerApp: FlymeAutoKeyServerApplication

    @Implementation
    fun onCreate() {
        Hosts.install(keyServerApp)
        reflector(AppReflector::class.java, keyServerApp).onCreate()
    }

    @ForType(FlymeAutoKeyServerApplication::class)
    interface AppReflector {
        @Direct
        fun onCreate()
    }
}
