/*
 * Checks two late paths into the link service. A setConnectStatus call made inside onInitSuccess
 * still reaches the service, as the device name shows afterwards. A send-data listener registered
 * after init still hears the host's ring.
 */
package com.alnovia.auto.keyserver.manager

import com.alnovia.auto.keyserver.Hosts
import com.jallaza.linksdk.adapter.ILinkInitCallback
import com.jallaza.linksdk.adapter.LinkAdapter
import com.jallaza.linksdk.adapter.LinkSendDataListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Its own class: the link service stand-in keeps the remote listeners of earlier tests. */
@RunWith(RobolectricTestRunner::class)
class LinkAdapterLateCallsTest {

    @Test
    fun callsFromInitSuccessAndListenersSetLaterReachTheService() {
        val hosts = Hosts.install()
        val adapter = LinkAdapter(RuntimeEnvironment.getApplication())
        adapter.init(object : ILinkInitCallback {
            // Runs inside init's success callback, so the adapter must already accept service
            // calls at that point.
            override fun onInitSuccess(adapter: LinkAdapter) = adapter.setConnectStatus(1, "phone", 1, 1f, true, "")
            override fun onInitFail(errorCode: Int) {}
            override fun onBinderDied() {}
        })
        hosts.idle()
        assertEquals("phone", adapter.connectedDevice.deviceName)

        val heard = mutableListOf<String>()
        adapter.registerSendDataListener(LinkSendDataListener { _, _, data -> heard += "data $data" })
        hosts.link.ring()
        // The listener hears only the ring that came after its registration.
        assertEquals(listOf("data RINGING"), heard)
    }
}
