/*
 * Writes android.util.Log lines at four levels under one tag. Each level is gated by the DEBUG
 * flag and suffixed with the calling thread and source location, which are found by scanning the
 * current stack trace.
 */
package com.alnovia.auto.keyserver.utils

import android.util.Log

object LogUtil {

    private var DEBUG = true

    private const val TAG = "AK_KeyServer[26012721]"

    fun info(msg: String) {
        if (DEBUG) {
            Log.i(TAG, getMsgFormat(msg))
        }
    }

    fun debug(msg: String) {
        if (DEBUG) {
            Log.d(TAG, getMsgFormat(msg))
        }
    }

    fun warn(msg: String) {
        if (DEBUG) {
            Log.w(TAG, getMsgFormat(msg))
        }
    }

    fun error(msg: String) {
        if (DEBUG) {
            Log.e(TAG, getMsgFormat(msg))
        }
    }

    /**
     * Skips native frames, Thread frames and LogUtil's own frames, so the first frame left is the
     * code that called info, debug, warn or error.
     */
    private fun getFunctionName(): String? {
        val sts: Array<StackTraceElement> = Thread.currentThread()
            .stackTrace
        for (st in sts) {
            if (st.isNativeMethod) {
                continue
            }
            if (st.className == Thread::class.java.name) {
                continue
            }
            if (st.className == this::class.java.name) {
                continue
            }
            return "[ Thread:" + Thread.currentThread().name + ", at " +
                    st.className + "." + st.methodName + "(" + st.fileName + ":" +
                    st.lineNumber + ") ]"
        }
        return null
    }

    private fun getMsgFormat(msg: String): String {
        // Produces, for example, "msg ;[ Thread:main, at a.B.c(B.kt:9) ]", or "msg ;null" when no
        // frame qualifies.
        return "$msg ;${getFunctionName()}"
    }
}
