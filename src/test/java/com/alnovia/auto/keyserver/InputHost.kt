/*
 * Robolectric shadow of InputManager: each injected event is added to a shared list instead of
 * being dispatched, and every injection reports success.
 */
package com.alnovia.auto.keyserver

import android.hardware.input.InputManager
import android.view.InputEvent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputManager
import java.util.concurrent.CopyOnWriteArrayList

/** The device's input system: keeps the events the app injects. */
@Implements(InputManager::class)
class InputHost : ShadowInputManager() {
    companion object {
        /**
         * Copy-on-write, so a reader can iterate it while the app keeps injecting events.
         */
        val injected = CopyOnWriteArrayList<InputEvent>()
    }

    @Implementation
    override fun injectInputEvent(event: InputEvent, mode: Int): Boolean {
        injected += event
        return true
    }
}
