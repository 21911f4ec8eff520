package com.alnovia.auto.keyserver.manager

import org.robolectric.RuntimeEnvironment
import com.alnovia.auto.keyserver.Hosts
import com.jallaza.linkadpter.LinkAdapterService.CallState
import com.jallaza.linksdk.adapter.LinkAdapter
import com.jallaza.linksdk.adapter.LinkSendDataListener
import com.jallaza.linksdk.adapter.LinkStatusListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoLinkManagerTest {

    @Test
    fun callStatusAndCallActionsGoThroughTheLinkService() {
        val hosts = Hosts.install()
        hosts.link.setCallStatus(false)
        AutoLinkManager.init(RuntimeEnvironment.getApplication())
        // Until hosts.idle runs, getCallStatus returns null rather than false, so callers must
        // treat null as unknown.
        assertNull(AutoLinkManager.getCallStatus())

        hosts.idle()
        assertEquals(false, AutoLinkManager.getCallStatus())
        hosts.link.ring()
        assertEquals(true, AutoLinkManager.getCallStatus())

        AutoLinkManager.answerCall()
        assertEquals(CallState.ACTIVE, hosts.link.callState)
        AutoLinkManager.endCall()
        assertEquals(CallState.IDLE, hosts.link.callState)
        assertEquals(false, AutoLinkManager.getCallStatus())
    }

    @Test
    fun listenersSetBeforeInitHearTheService() {
        val hosts = Hosts.install()
        val adapter = LinkAdapter(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        adapter.registerSendDataListener(LinkSendDataListener { _, _, data -> heard += "data $data" })
        adapter.registerLinkStatusListener(object : LinkStatusListener {
            override fun onConnectStatusChange(brand: Int, id: String?, status: Int, progress: Float, isConnected: Boolean, errMsg: String?) {
                heard += "status $id $status"
            }
        })
        // init gets a null callback here; the test depends only on the listeners registered above.
        adapter.init(null)
        hosts.idle()

        adapter.setConnectStatus(1, "phone", 1, 1f, true, "")
        hosts.link.ring()
        adapter.answerCall()
        // The status change is heard first, then answering turns the RINGING data into ACTIVE, so
        // both data events arrive in that order.
        assertEquals(listOf("status phone 1", "data RINGING", "data ACTIVE"), heard)
        assertEquals("phone", adapter.connectedDevice.deviceName)
    }
}
