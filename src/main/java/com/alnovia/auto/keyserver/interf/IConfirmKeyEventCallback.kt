/*
 * Callback reporting whether the CONFIRM key is currently held down.
 */
package com.alnovia.auto.keyserver.interf

interface IConfirmKeyEventCallback {
    /**
     * CONFIRM 键是否按下去了 */
    fun onConfirmKeyInPressing(newConfirmKeyStatus: Boolean)
}
