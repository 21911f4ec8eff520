/*
 * Checks the order in which the left, right, confirm and mode keys are taken: a projected call
 * first, then a phone-link call, and the media center only when neither is present. The media
 * queue and sources are filled before Hosts.start, so the app sees them when it starts. Each later
 * step depends on the state the previous one left, such as the current item and the source.
 */
package com.alnovia.auto.keyserver.handler

import com.alnovia.auto.keyserver.FlymeAutoKeyServerApplication
import com.alnovia.auto.keyserver.HostedApplication
import com.alnovia.auto.keyserver.Hosts
import com.jallaza.linkadpter.LinkAdapterService.CallState
import jallatec.xsf.mediacenter.session.AppSourceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Left, right, confirm and mode keys on E02_P145 with CarPlay enabled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class], instrumentedPackages = [HostedApplication.APP])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MediaCallKeysTest {

    @Test
    fun carPlayCallsThenLinkCallsThenMediaTakeTheKeys() {
        val media = Hosts.media
        media.queue.addAll(listOf("a", "b", "c"))
        // Two sources, so a switch from music goes to radio and the next one comes back.
        val sources = listOf(AppSourceInfo("music", "Music", 1, true, intArrayOf(1)), AppSourceInfo("radio", "Radio", 1, true, intArrayOf(3)))
        media.customSources.addAll(sources)
        media.registeredSources.addAll(sources)
        Hosts.start("IHU039G", cpaa = true)

        // A CarPlay call takes the keys first: right answers it, left ends it.
        val resource = Hosts.adapter.resource
        val uuid = resource.ring("10086")
        Hosts.key("right", 1)
        Hosts.key("right", 2)
        assertEquals(4, resource.calls[uuid]!!.state)
        Hosts.key("left", 1)
        Hosts.key("left", 2)
        // An ended call is removed from the resource's calls.
        assertNull(resource.calls[uuid])

        // Then a phone-link call: right answers, left ends.
        Hosts.link.ring()
        Hosts.key("right", 1)
        Hosts.key("right", 2)
        assertEquals(CallState.ACTIVE, Hosts.link.callState)
        Hosts.key("left", 1)
        Hosts.key("left", 2)
        assertEquals(CallState.IDLE, Hosts.link.callState)

        // Else media: next, previous, play/pause, fast forward while held, source switch.
        Hosts.key("right", 1)
        // Right moves from a to b, then left moves back to a.
        Hosts.key("right", 2)
        assertEquals("b", media.currentItem)
        Hosts.key("left", 1)
        Hosts.key("left", 2)
        assertEquals("a", media.currentItem)
        Hosts.key("confirm", 1)
        Hosts.key("confirm", 2)
        // Confirm toggles playback: first play, then pause.
        assertEquals(1, media.state)
        Hosts.key("confirm", 1)
        Hosts.key("confirm", 2)
        assertEquals(0, media.state)
        // Held for 1900 ms, right fast-forwards at least 10 s within the same item instead of
        // skipping.
        Hosts.hold("right", 1900)
        assertTrue("position ${media.positionMs}", media.positionMs >= 10_000)
        assertEquals("a", media.currentItem)

        Hosts.key("mode", 1)
        Hosts.key("mode", 2)
        // The source switch completes after a delay, so wait in real time before settling.
        Thread.sleep(600)
        Hosts.settle()
        assertEquals("radio" to 3, media.currentPackage to media.currentType)
        // A press held half a second switches once too.
        Hosts.hold("mode", 500)
        Thread.sleep(600)
        Hosts.settle()
        assertEquals("music" to 1, media.currentPackage to media.currentType)
    }
}
