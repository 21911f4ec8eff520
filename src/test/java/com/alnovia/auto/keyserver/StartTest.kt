/*
 * Starts the application under Robolectric and lets its startup settle. It then checks that the
 * car property manager has been connected, and that pressing and releasing the top key raises the
 * first audio group's volume by one.
 */
package com.alnovia.auto.keyserver

import com.alnovia.auto.keyserver.export.IKeyServerCallBack
import com.alnovia.auto.keyserver.export.manager.KeyServerManager as KeyServerSdk
import com.alnovia.auto.keyserver.export.model.EventConfigBean
import com.alnovia.auto.keyserver.export.model.EventResponse
import com.alnovia.auto.keyserver.manager.KeyServerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class], instrumentedPackages = [HostedApplication.APP])
class StartTest {

    @Test
    fun startConnectsTheCarAndAKeyReachesItsHandler() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FlymeAutoKeyServerApplication)
        Hosts.settle()
        assertNotNull(KeyServerManager.carPropertyManager)

        // Group 0 is the media group; World's volume report names the groups in that order.
        val media = Hosts.car.audio.groups[0]
        val before = media.volume
        Hosts.key("top", 1)
        Hosts.key("top", 2)
        assertEquals(before + 1, media.volume)
    }
}
