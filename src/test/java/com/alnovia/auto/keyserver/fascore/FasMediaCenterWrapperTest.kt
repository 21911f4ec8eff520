/*
 * Sets the build product to one for which IMediaCenterManager.getInstance returns
 * FasMediaCenterWrapper. It then checks that a next-track command reaches the media center and
 * advances its queue.
 */
package com.alnovia.auto.keyserver.fascore

import com.alnovia.auto.keyserver.Hosts
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FasMediaCenterWrapperTest {

    @Test
    fun aFasCoreCarReachesTheMediaCenterThroughTheFasCore() {
        // Set before getInstance, which picks the implementation from the product.
        ShadowBuild.setProduct("DHU004G")
        val hosts = Hosts.install()
        val manager = IMediaCenterManager.getInstance()
        assertSame(FasMediaCenterWrapper, manager)
        manager.init(RuntimeEnvironment.getApplication())
        hosts.idle()

        // Nothing queued, paused: the state event the command brings back is empty, and the command goes through.
        manager.playNext()
        // The command is recorded even with an empty queue, and no log line mentions a failure.
        assertEquals(listOf("transport 10"), hosts.media.commands)
        assertTrue(ShadowLog.getLogs().none { "failed" in it.msg })
        hosts.media.queue.addAll(listOf("a", "b"))
        manager.playNext()
        // With the queue a, b, next moves from a to b.
        assertEquals("b", hosts.media.currentItem)
    }
}
