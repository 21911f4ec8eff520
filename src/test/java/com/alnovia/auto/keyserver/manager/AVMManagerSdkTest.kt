package com.alnovia.auto.keyserver.manager

import com.alnovia.auto.keyserver.Hosts
import com.jallaza.cabin.avmsdk.APAListener
import com.jallaza.cabin.avmsdk.AvmConst
import com.jallaza.cabin.avmsdk.AvmListener
import com.jallaza.cabin.avmsdk.AvmSdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/** Channel 2 (E04_E245): the cabin AVM SDK. */
@RunWith(RobolectricTestRunner::class)
class AVMManagerSdkTest {

    @Test
    fun customKeyTogglesAvmAndApaThroughTheCabinSdk() {
        ShadowBuild.setProduct("DHU647G")
        val hosts = Hosts.install()
        AVMManager.initAvmManager(RuntimeEnvironment.getApplication())
        hosts.idle()
        // Closes the AVM on the host and sends it command 7 with zero arguments, so the toggles
        // below start from a closed AVM.
        hosts.cabinAvm.closeAvm(0)
        hosts.cabinAvm.excuteCommand(7, 0, 0, null)

        AVMManager.controlAVM()
        assertEquals(1, hosts.cabinAvm.avmState)
        // avmStatusSDK follows the host after each toggle: 1 once opened, 0 once closed again.
        assertEquals(1, AVMManager.avmStatusSDK)
        AVMManager.controlAVM()
        assertEquals(0, AVMManager.avmStatusSDK)

        AVMManager.controlAPA()
        assertTrue(hosts.cabinAvm.apaActive)
        AVMManager.controlAPA()
        assertFalse(hosts.cabinAvm.apaActive)
    }

    @Test
    fun eventsReachTheListeners() {
        val hosts = Hosts.install()
        val sdk = AvmSdkManager.getInstance()
        sdk.init(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        sdk.registerAvmListener(object : AvmListener {
            override fun onAvmStateChanged(avmState: Int) { heard += "avm $avmState" }
            override fun onDockerEnableUpdate(enable: Boolean) { heard += "docker $enable" }
            override fun onAvmConnectChanged(status: AvmConst.AvmConnectStatus) { heard += "$status" }
        })
        sdk.registerAPAListener(object : APAListener {
            override fun onTtsShutDown() { heard += "tts" }
            override fun onParkSlotConfirm() { heard += "confirm" }
            override fun onParkSlotSelect() { heard += "slot" }
            override fun onConfirmContinueParkin() { heard += "continue" }
            override fun onParkoutDirection() { heard += "direction" }
            override fun onConfirmParkout() { heard += "parkout" }
        })
        hosts.idle()
        hosts.cabinAvm.closeAvm(0)

        sdk.openAvm(AvmConst.SdkUser.KEY_SERVER)
        sdk.selectParkSlot(3)
        sdk.selectParkoutDirection(AvmConst.ParkOutDirection.RIGHT)
        sdk.confirmParkout()
        hosts.cabinAvm.notifyEvent(0)
        // The listener hears avm 0 and CONNECTED before openAvm's avm 1, then one APA callback per
        // command in the order they were sent, and the host's notifyEvent(0) arrives last as tts.
        assertEquals(listOf("avm 0", "CONNECTED", "avm 1", "slot", "direction", "parkout", "tts"), heard)
        assertEquals(3, hosts.cabinAvm.parkSlot)
        // The direction RIGHT reaches the host as 2.
        assertEquals(2, hosts.cabinAvm.parkOutDirection)
        assertTrue(sdk.switchAvmView(5))
        assertEquals(5, hosts.cabinAvm.viewId)

        // After unInit, once or twice, commands no longer reach the service.
        sdk.unInit()
        // A second unInit must not throw; afterwards switchAvmView returns false and the host's
        // view stays at 5.
        sdk.unInit()
        assertFalse(sdk.switchAvmView(6))
        assertEquals(5, hosts.cabinAvm.viewId)
    }
}
