package com.alnovia.auto.keyserver.manager

import com.alnovia.auto.keyserver.Hosts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/** Channel 4 (E04_P181): AVM through AvmAPI, APA through its own ApaAPI. */
@RunWith(RobolectricTestRunner::class)
class AVMManagerApaChannelTest {

    @Test
    fun apaGoesThroughApaApi() {
        ShadowBuild.setProduct("DHU660G")
        val hosts = Hosts.install()
        val modules = mutableListOf<String>()
        hosts.eas.addService("apa") { module, method, data, binder ->
            modules += "$module.$method"
            hosts.avmApa.call(module, method, data, binder)
        }
        AVMManager.initAvmManager(RuntimeEnvironment.getApplication())
        hosts.idle()

        AVMManager.controlAPA()
        assertEquals(1, hosts.avmApa.apaStatus)
        AVMManager.controlAPA()
        assertEquals(0, hosts.avmApa.apaStatus)
        // Each APA toggle first reads the current status and then enters or closes, so two toggles
        // leave four recorded calls in this order.
        assertEquals(listOf("ApaAPI.getApaCurrentStatus", "ApaAPI.enterApa", "ApaAPI.getApaCurrentStatus", "ApaAPI.closeApa"), modules)

        AVMManager.controlAVM()
        assertEquals(1, hosts.avmApa.avmStatus)
    }
}
