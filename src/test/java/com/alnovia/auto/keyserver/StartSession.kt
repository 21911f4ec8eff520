package com.alnovia.auto.keyserver

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The app under its host (Robolectric, the stand-ins of stubs/): boots the Application with the car's
 * Build.PRODUCT (-Dkeyserver.product) and persist.cpaa.enable (-Dpersist.cpaa.enable), opens
 * MainActivity, then reads "<key> <state>" lines and sets that key on the car, printing the log lines
 * the app writes (tag AK_KeyServer). Run by Start; not a test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlymeAutoKeyServerApplication::class, shadows = [HostedApplication::class, TelecomHost::class, InputHost::class], instrumentedPackages = [HostedApplication.APP])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartSession {
    private var printed = 0

    private fun printAppLog() {
        val logs = ShadowLog.getLogs()
        logs.drop(printed).filter { it.tag.startsWith("AK_KeyServer") }.forEach { println("${it.tag}: ${it.msg}") }
        printed = logs.size
    }

    @Test
    fun run() {
        val app = Hosts.start(System.getProperty("keyserver.product"), System.getProperty("persist.cpaa.enable") == "1")
        TelecomHost.bind(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Hosts.settle()
        printAppLog()
        println("AutoKeyServer is up. Keys: ${Hosts.KEYS.keys.joinToString(" ")}; type <key> <state> (1 press, 2 release, 4 long click)")
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine() ?: break
            val parts = line.trim().split(Regex("\\s+"))
            if (parts.size != 2 || parts[0] !in Hosts.KEYS || parts[1].toIntOrNull() == null) {
                if (line.isNotBlank()) println("? $line")
                continue
            }
            Hosts.key(parts[0], parts[1].toInt())
            printAppLog()
        }
        Thread.sleep(300)
        Hosts.settle()
        printAppLog()
    }
}
