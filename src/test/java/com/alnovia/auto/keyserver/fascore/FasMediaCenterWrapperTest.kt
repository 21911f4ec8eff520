package com.alnovia.auto.keyserver.fascore

import com.alnovia.auto.keyserver.Hosts
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class FasMediaCenterWrapperTest {

    @Test
    fun aFasCoreCarReachesTheMediaCenterThroughTheFasCore() {
        ShadowBuild.setProduct("DHU004G")
        val hosts = Hosts.install()
        hosts.media.queue.addAll(listOf("a", "b", "c"))
        val manager = IMediaCenterManager.getInstance()
        assertSame(FasMediaCenterWrapper, manager)
        manager.init(RuntimeEnvironment.getApplication())
        hosts.idle()

        manager.playNext()
        manager.playNext()
        assertEquals("c", hosts.media.currentItem)
        manager.playPrevious()
        assertEquals("b", hosts.media.currentItem)
        manager.switchPlayState()
        assertEquals(1, hosts.media.state)
    }
}
