/*
 * Stand-in for the FAS core client library's entry point: it binds the FAS core service once and
 * tells each module's init callback.
 */
package com.alnovia.auto.fascoreservice

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object FASCore {
    const val ACTION = "com.alnovia.auto.fascoreservice.action.FAS_CORE"
    const val PACKAGE = "com.alnovia.auto.fascoreservice"

    @Volatile
    var service: IFASCoreService? = null
        private set
    private var bound = false
    private val pending = CopyOnWriteArrayList<FASInitCallback>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = IFASCoreService.Stub.asInterface(binder)
            pending.forEach { it.onInitResult(service != null) }
            pending.clear()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    @Synchronized
    fun init(context: Context, module: String, callback: FASInitCallback?) {
        Log.d("FASCore", "init $module")
        if (service != null) {
            callback?.onInitResult(true)
            return
        }
        callback?.let { pending += it }
        if (!bound) {
            bound = context.applicationContext.bindService(Intent(ACTION).setPackage(PACKAGE), connection, Context.BIND_AUTO_CREATE)
            if (!bound) {
                pending.forEach { it.onInitResult(false) }
                pending.clear()
            }
        }
    }
}
