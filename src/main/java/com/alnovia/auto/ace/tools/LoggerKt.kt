/*
 * Logging helpers that write to the Android log under the tag ACE unless another tag is given,
 * passing the throwable along whenever one is supplied.
 */
@file:JvmName("LoggerKt")

package com.alnovia.auto.ace.tools

import android.util.Log

/**
 * Logs at info level, but switches to error level whenever a throwable is given.
 */
fun log(msg: String, tag: String = "ACE", throwable: Throwable? = null) {
    if (throwable != null) {
        Log.e(tag, msg, throwable)
    } else {
        Log.i(tag, msg)
    }
}

fun logI(msg: String, tag: String = "ACE", throwable: Throwable? = null) {
    if (throwable != null) {
        Log.i(tag, msg, throwable)
    } else {
        Log.i(tag, msg)
    }
}

fun logW(msg: String, tag: String = "ACE", throwable: Throwable? = null) {
    if (throwable != null) {
        Log.w(tag, msg, throwable)
    } else {
        Log.w(tag, msg)
    }
}

fun logE(msg: String, tag: String = "ACE", throwable: Throwable? = null) {
    if (throwable != null) {
        Log.e(tag, msg, throwable)
    } else {
        Log.e(tag, msg)
    }
}
