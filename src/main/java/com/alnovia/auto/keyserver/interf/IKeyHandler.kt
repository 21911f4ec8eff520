/*
 * Handler that receives a key value together with a Context.
 */
package com.alnovia.auto.keyserver.interf

import android.content.Context

interface IKeyHandler {
    /**
     * 分发处理 KeyEvent */
    fun onDispose(context: Context, value: Int)
}
