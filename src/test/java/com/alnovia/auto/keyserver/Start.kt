package com.alnovia.auto.keyserver

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The README's start command: runs StartSession (the app under Robolectric) in this JVM, so that it
 * reads standard input, and ends with its result.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartSession::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
