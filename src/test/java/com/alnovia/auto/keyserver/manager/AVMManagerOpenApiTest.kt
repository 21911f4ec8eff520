package com.alnovia.auto.keyserver.manager

import com.alnovia.auto.keyserver.Hosts
import com.alnovia.auto.keyserver.interf.IAvmManager
import com.jallaza.sdk.avm.aidl.IAvmListener
import com.jallaza.sdk.avm.api.AvmAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Channel 1 (a car on no special list): AVMManager → AvmManagerImpl → AvmAPI → EAS framework. */
@RunWith(RobolectricTestRunner::class)
class AVMManagerOpenApiTest {

    @Test
    fun customKeyTogglesAvmAndApaThroughTheEasFramework() {
        val hosts = Hosts.install()
        // No handle yet: nothing is called and the view counts as not full screen.
        IAvmManager.getInstance().controlAvm()
        assertFalse(AVMManager.isInAvmFullScreen)

        AVMManager.initAvmManager(RuntimeEnvironment.getApplication())
        hosts.idle()

        AVMManager.controlAVM()
        assertEquals(1, hosts.avmApa.avmStatus)
        assertTrue(AVMManager.isInAvmFullScreen)
        AVMManager.controlAVM()
        assertEquals(0, hosts.avmApa.avmStatus)

        // Any status above 0 counts as open.
        hosts.avmApa.setAvm(2)
        AVMManager.controlAVM()
        assertEquals(0, hosts.avmApa.avmStatus)
        assertFalse(AVMManager.isInAvmFullScreen)

        AVMManager.controlAPA()
        assertEquals(1, hosts.avmApa.apaStatus)
        AVMManager.controlAPA()
        assertEquals(0, hosts.avmApa.apaStatus)

        // A listener that throws does not keep the state from the others.
        val heard = mutableListOf<Int>()
        AvmAPI.get().registerAvmListener(object : IAvmListener {
            override fun onAvmStateChanged(avmState: Int) = throw IllegalStateException("listener fails")
            override fun onAvmBindStatus(bindState: Boolean) {}
        })
        AvmAPI.get().registerAvmListener(object : IAvmListener {
            override fun onAvmStateChanged(avmState: Int) { heard += avmState }
            override fun onAvmBindStatus(bindState: Boolean) {}
        })
        hosts.avmApa.setAvm(1)
        assertEquals(listOf(1), heard)
    }

}
