/*
 * Checks what AvmAPI does when the EAS framework binds but its service accessor throws
 * DeadObjectException. Initialisation still reports ready, yet openAvm returns -1 and the host's
 * AVM status stays 0.
 */
package com.alnovia.auto.keyserver.manager

import android.os.DeadObjectException
import android.os.IBinder
import com.alnovia.auto.keyserver.Hosts
import com.jallatec.eas.framework.sdk.common.internal.remote.EASFrameworkRemoteServiceImpl
import com.jallatec.eas.framework.sdk.common.internal.remote.IConnectCallbackRemote
import com.jallatec.easframework.EASFrameworkService
import com.jallaza.sdk.avm.api.AvmAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EasDeadServiceTest {

    @Test
    fun aDeadFrameworkServiceLeavesTheApiOnItsUnavailableValues() {
        val app = RuntimeEnvironment.getApplication()
        Hosts.install(app)
        val dying = object : EASFrameworkRemoteServiceImpl() {
            override fun addRemoteServiceCallback(callback: IConnectCallbackRemote) = callback.onConnected("avm")
            override fun getEASFrameworkService(): IBinder = throw DeadObjectException()
        }
        Hosts.bind(app, EASFrameworkService.COMPONENT, dying, EASFrameworkService.ACTION)
        var ready: Boolean? = null
        AvmAPI.get().init(app) { ready = it }
        Hosts.idle()

        assertEquals(true, ready)
        assertEquals(-1, AvmAPI.get().openAvm())
        assertEquals(0, Hosts.avmApa.avmStatus)
    }
}
