package com.alnovia.auto.keyserver.manager

import android.os.SystemProperties
import com.alnovia.auto.keyserver.Hosts
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import jallatec.xsf.mediacenter.session.AppSourceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaCenterWrapperTest {

    private val hosts = Hosts.install()
    private val media = hosts.media
    private val wrapper = IMediaCenterManager.getInstance()

    private fun connect() {
        wrapper.init(RuntimeEnvironment.getApplication())
        hosts.idle()
    }

    @Test
    fun mediaKeysReachTheMediaCenter() {
        media.queue.addAll(listOf("a", "b", "c"))
        connect()

        wrapper.switchPlayState()
        assertEquals(1, media.state)
        assertEquals(1, wrapper.playState)
        wrapper.switchPlayState()
        assertEquals(0, media.state)

        wrapper.playNext()
        assertEquals("b", media.currentItem)
        wrapper.playPrevious()
        // From b, the first previous step goes to a and the second wraps past the start of the
        // queue to c.
        wrapper.playPrevious()
        assertEquals("c", media.currentItem)
        wrapper.playFastForward()
        wrapper.playFastForward()
        wrapper.playFastRewind()
        // Two fast forwards less one rewind is a net single step, which ends at 10 000 ms.
        assertEquals(10_000L, media.positionMs)
    }

    @Test
    fun sourceSwitchWalksTheFilteredListRoundRobin() {
        val adapter = AppSourceInfo("com.quanolio.adapter", "CarPlay", 1, true, intArrayOf(13, 14))
        media.customSources.addAll(listOf(
            AppSourceInfo("music", "Music", 1, true, intArrayOf(1, 2)),
            AppSourceInfo("radio", "Radio", 2, false, intArrayOf(3)),
            AppSourceInfo("video", "Video", 2, true, intArrayOf(4)),
            adapter,
        ))
        media.registeredSources.addAll(listOf(
            AppSourceInfo("radio", "Radio", 2, false, intArrayOf(3)),
            AppSourceInfo("video", "Video", 2, true, intArrayOf(4, 5)),
        ))
        connect()

        // Radio is not running and the adapter projects nothing: music, video, music …
        wrapper.switchMediaSource(0)
        // The first switch lands on video with its first listed type, 4, and the next wraps back
        // to music's type 1, passing over radio and the adapter.
        assertEquals("video" to 4, media.currentPackage to media.currentType)
        wrapper.switchMediaSource(0)
        assertEquals("music" to 1, media.currentPackage to media.currentType)
        assertEquals(0, wrapper.getNextMediaSourceTypeIndex(-1))

        // With CarPlay connected the adapter joins, as type 13.
        SystemProperties.set("persist.cpaa.enable", "1")
        hosts.adapter.carplay.connected = true
        AAutoAndCarPlayManager.init(RuntimeEnvironment.getApplication())
        // The enable property, the connected flag and the link state are all set before switching
        // again.
        AAutoAndCarPlayManager.setConnectionLinkState(true)
        hosts.idle()
        wrapper.switchMediaSource(0)
        wrapper.switchMediaSource(0)
        // From music, two switches pass video and reach the adapter with the 13 from its own type
        // list, and a third wraps back to music.
        assertEquals("com.quanolio.adapter" to 13, media.currentPackage to media.currentType)
        wrapper.switchMediaSource(0)
        assertEquals("music", media.currentPackage)

        // The next type index within the target (video): the current type's next, wrapping.
        media.currentType = 4
        assertEquals(0, wrapper.getNextMediaSourceTypeIndex(-1))
        assertEquals(0, wrapper.getNextMediaSourceTypeIndex(0))
    }
}
