/*
 * Opens MainActivity through Robolectric's full lifecycle and checks that all sixteen key buttons
 * exist, have text, were laid out with a height and accept a click.
 */
package com.alnovia.auto.keyserver

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensWithItsSixteenKeyButtons() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val ids = listOf(
                R.id.top_key, R.id.btm_key, R.id.left_key, R.id.right_key, R.id.confirm_key,
                R.id.voice_key, R.id.custom_key, R.id.zdbc_key, R.id.voice1_key, R.id.voice2_key,
                R.id.knob, R.id.exit_scene, R.id.knob_next, R.id.knob_previous, R.id.trunk_open,
                R.id.trunk_close
            )
            // A missing id gives null here, and the count below treats that as a failed button
            // instead of throwing.
            val buttons = ids.map { activity.findViewById<Button>(it) }
            // Each shows (has a height on the screen) and acts on a click.
            assertEquals(16, buttons.count { it != null && it.text.isNotEmpty() && it.height > 0 && it.performClick() })
        }
    }
}
