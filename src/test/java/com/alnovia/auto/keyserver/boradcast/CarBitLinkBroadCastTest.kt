/*
 * Checks how link broadcasts and projection state decide the connection. The adapter's projection
 * state reaches the proxy only once its service has bound. A link-in broadcast marks the
 * connection only when persist.cpaa.enable is 1, and a link-out broadcast clears it. The app is
 * not started here, so the test calls init and registerReceiver itself.
 */
package com.alnovia.auto.keyserver.boradcast

import android.content.Intent
import android.os.SystemProperties
import com.alnovia.auto.keyserver.Hosts
import com.alnovia.auto.keyserver.manager.AAutoAndCarPlayManager
import com.quanolio.adapter.androidauto.connection.AAutoConnectionProxy
import com.quanolio.adapter.carplay.connection.CarplayConnectionProxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CarBitLinkBroadCastTest {

    @Test
    fun linkStateAndProjectionDecideTheConnection() {
        val app = RuntimeEnvironment.getApplication()
        val hosts = Hosts.install()
        hosts.adapter.carplay.connected = true
        AAutoAndCarPlayManager.init(app)
        CarBitLinkBroadCast().registerReceiver(app)

        // Before the adapter service is bound, nothing projects.
        assertFalse(CarplayConnectionProxy.getInstance().isCarplayConnected)
        // Idling lets the pending bind and its callbacks run; after that the proxy reports the
        // projection set above, and the other projection stays unconnected.
        hosts.idle()
        assertTrue(CarplayConnectionProxy.getInstance().isCarplayConnected)
        assertFalse(AAutoConnectionProxy.getInstance().isAndroidAutoConnected)

        // Without persist.cpaa.enable the link broadcast is ignored.
        app.sendBroadcast(Intent(AAutoAndCarPlayManager.LINK_IN))
        hosts.idle()
        assertFalse(AAutoAndCarPlayManager.isCarplayConnected())

        // Setting the property after the receiver is registered is enough: the next link-in
        // broadcast connects.
        SystemProperties.set("persist.cpaa.enable", "1")
        app.sendBroadcast(Intent(AAutoAndCarPlayManager.LINK_IN))
        hosts.idle()
        assertTrue(AAutoAndCarPlayManager.isCarplayConnected())
        assertFalse(AAutoAndCarPlayManager.isAndroidAutoConnected())

        app.sendBroadcast(Intent(AAutoAndCarPlayManager.LINK_OUT))
        hosts.idle()
        assertFalse(AAutoAndCarPlayManager.isCarplayConnected())
    }
}
