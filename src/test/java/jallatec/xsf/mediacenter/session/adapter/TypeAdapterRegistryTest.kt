/*
 * Checks that TypeAdapterRegistry's single instance turns each session bean into bytes and back
 * without losing a field, and how it treats empty, null and unsupported input. roundTrip passes a
 * value through toBytes and then fromBytes with the same Class token, so each assertion compares
 * the read-back fields with those given to the builder. It runs under Robolectric, which supplies
 * the android.net.Uri the item carries.
 */
package jallatec.xsf.mediacenter.session.adapter

import android.net.Uri
import jallatec.xsf.mediacenter.session.MediaEffect
import jallatec.xsf.mediacenter.session.MediaErrorBean
import jallatec.xsf.mediacenter.session.MediaItem
import jallatec.xsf.mediacenter.session.MediaOperateState
import jallatec.xsf.mediacenter.session.MediaQueue
import jallatec.xsf.mediacenter.session.PlaybackInfo
import jallatec.xsf.mediacenter.session.PlaybackState
import jallatec.xsf.mediacenter.session.proto.nano.Controller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypeAdapterRegistryTest {
    private val registry = TypeAdapterRegistry.getInstance()

    /**
     * The same Class token goes to both calls, so the bytes are read back as the type they were
     * written as.
     */
    private fun <T> roundTrip(value: T, type: Class<T>): T = registry.fromBytes(registry.toBytes(value, type), type)

    /**
     * uri is never set here, so the round trip must keep it null.
     */
    private val item = MediaItem.Builder().id("7").title("Song").artist("A").album("B").duration(180_000)
        .iconUri(Uri.parse("content://icon/7")).build()

    @Test
    fun beansSurviveTheirBytes() {
        val back = roundTrip(item, MediaItem::class.java)
        // assertEquals compares the lists element by element with equals, so 180_000L also fixes
        // duration as a Long: an Int 180000 would not match. The trailing null is the unset uri.
        assertEquals(listOf("7", "Song", "A", "B", 180_000L, Uri.parse("content://icon/7"), null),
            listOf(back.id, back.title, back.artist, back.album, back.duration, back.iconUri, back.uri))

        // The same item appears twice, so a nested list of beans must keep both entries,
        // duplicates included.
        val queue = roundTrip(MediaQueue.Builder().id("q").queueType(2).pkgName("music").title("Q").queue(listOf(item, item)).build(), MediaQueue::class.java)
        assertEquals(listOf("q", 2, "music", "Q", 2, "Song"), listOf(queue.id, queue.queueType, queue.pkgName, queue.title, queue.queue.size, queue.queue[1].title))

        // The expected 5L fixes initialProgress as a Long. The nested mediaItem is checked by its
        // id.
        val info = roundTrip(PlaybackInfo.Builder().pkgName("music").appName("Music").initialProgress(5).mediaItem(item).build(), PlaybackInfo::class.java)
        assertEquals(listOf("music", "Music", 5L, "7"), listOf(info.pkgName, info.appName, info.initialProgress, info.mediaItem.id))

        // Each int field gets its own value from 1 to 4, so two fields swapped in the bytes would
        // fail the check.
        val state = roundTrip(PlaybackState.Builder().state(1).loopMode(2).radioMode(3).queueId("q").itemId("7").errorCode(4).errorMessage("e").build(), PlaybackState::class.java)
        assertEquals(listOf(1, 2, 3, "q", "7", 4, "e"), listOf(state.state, state.loopMode, state.radioMode, state.queueId, state.itemId, state.errorCode, state.errorMessage))

        val operate = roundTrip(MediaOperateState.Builder().mediaId("7").queueId("q").operate(1).state(2).message("ok").build(), MediaOperateState::class.java)
        assertEquals(listOf("7", "q", 1, 2, "ok"), listOf(operate.mediaId, operate.queueId, operate.operate, operate.state, operate.message))

        val effect = roundTrip(MediaEffect.Builder().effectId(3).effectName("Rock").build(), MediaEffect::class.java)
        assertEquals(3 to "Rock", effect.effectId to effect.effectName)

        // This bean has no builder, so its properties are set directly in apply.
        val error = roundTrip(MediaErrorBean().apply { packageName = "music"; errorState = 1; sourceType = 2; errorMsg = "no net" }, MediaErrorBean::class.java)
        assertEquals(listOf("music", 1, 2, "no net"), listOf(error.packageName, error.errorState, error.sourceType, error.errorMsg))

        val media = roundTrip(Controller.MediaInfo().apply { title = "Song"; duration = 9; codes = intArrayOf(1, 2) }, Controller.MediaInfo::class.java)
        // codes is compared through toList because arrays inside a list are compared by identity,
        // not by content.
        assertEquals(listOf("Song", 9, listOf(1, 2)), listOf(media.title, media.duration, media.codes.toList()))
    }

    @Test
    fun emptyBytesGiveNoBeanAndUnknownTypesAreRefused() {
        // Empty bytes for a known type give null rather than a bean with default values.
        assertNull(registry.fromBytes(ByteArray(0), PlaybackState::class.java))
        assertNull(registry.toBytes(null, PlaybackState::class.java))
        // A String gets IllegalArgumentException even for empty bytes, so an unknown type is
        // refused before the empty-input case gives null. If nothing is thrown, refused is null
        // and the check fails. The exact class is compared, so a subclass would fail too.
        val refused = runCatching { registry.fromBytes(ByteArray(0), String::class.java) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, refused?.javaClass)
    }
}
