package com.alnovia.auto.keyserver

import android.app.Application
import android.os.Looper
import com.jallaza.linkadpter.LinkAdapterService
import org.robolectric.Shadows.shadowOf

/**
 * The other programs the app binds to, as the stand-ins in stubs/, registered with Robolectric's
 * bindService for the intents the clients bind. Shared by the tests and the start command.
 */
class Hosts(val app: Application) {
    val link = LinkAdapterService()

    init {
        val shadow = shadowOf(app)
        shadow.setComponentNameAndServiceForBindService(LinkAdapterService.COMPONENT, link)
    }

    /** Runs what the binds and the stand-ins posted to the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
