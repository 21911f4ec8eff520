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
 * Build.PRODUCT (-Dkeyserver.product), persist.cpaa.enable (-Dpersist.cpaa.enable) and a low-spec car
 * (-Dkeyserver.lowvehicle), opens
 * MainActivity, then reads "<key> <state>" lines, which set that key on the car, and the World's lines,
 * printing after each the log lines the app writes (tag AK_KeyServer) and what the other programs
 * received. Run by Start; not a test.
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
        val app = Hosts.start(
            System.getProperty("keyserver.product"), System.getProperty("persist.cpaa.enable") == "1",
            System.getProperty("keyserver.lowvehicle") == "1",
        )
        TelecomHost.bind(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Hosts.settle()
        printAppLog()
        println("AutoKeyServer is up. Keys: ${Hosts.KEYS.keys.joinToString(" ")}; type <key> <state> (1 press, 2 release, 4 long click), or a world line (README)")
        val world = World(app)
        world.report()
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine() ?: break
            if (line.isBlank()) continue
            if (!world.line(line.trim().split(Regex("\\s+")))) println("? $line")
            printAppLog()
            world.report()
        }
        Thread.sleep(300)
        Hosts.settle()
        printAppLog()
        world.report()
    }
}
