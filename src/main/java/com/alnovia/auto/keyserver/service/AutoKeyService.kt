/*
 * Lets other apps bind and register a remote callback for one raw key id, then pushes each key
 * event to the callbacks registered for that id. The registry lives in the companion object, so
 * the same map is written by the binder returned from onBind and read by dispatch, which needs no
 * service instance. start only asks the system to start the service; clients bind on their own.
 */
package com.alnovia.auto.keyserver.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteCallbackList
import com.alnovia.auto.keyserver.export.IKeyServerCallBack
import com.alnovia.auto.keyserver.export.IKeyServerInterface
import com.alnovia.auto.keyserver.export.model.EventConfigBean
import com.alnovia.auto.keyserver.export.model.EventResponse
import com.alnovia.auto.keyserver.utils.LogUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * 按键事件服务：其他应用通过 export.manager.KeyServerManager 绑定，按按键类型注册回调，收到对应的按键事件。
 */
class AutoKeyService : Service() {

    companion object {
        /** Registered callbacks per raw key (EventConfigBean.type). */
        private val callbacks = ConcurrentHashMap<Int, RemoteCallbackList<IKeyServerCallBack>>()

        private val binder = object : IKeyServerInterface.Stub() {
            override fun registerKnobKeyEvent(bean: EventConfigBean, callBack: IKeyServerCallBack) {
                LogUtil.debug("registerKnobKeyEvent type:${bean.type}")
                // Each key gets one RemoteCallbackList, created on the first registration for that
                // key. RemoteCallbackList drops a callback on its own when the client's process
                // dies.
                callbacks.getOrPut(bean.type) { RemoteCallbackList() }.register(callBack)
            }

            override fun unRegisterKnobKeyEvent(bean: EventConfigBean, callBack: IKeyServerCallBack) {
                LogUtil.debug("unRegisterKnobKeyEvent type:${bean.type}")
                // Unregistering for a key nobody registered does nothing, and a list that becomes
                // empty stays in the map.
                callbacks[bean.type]?.unregister(callBack)
            }
        }

        fun start(context: Context) {
            context.startService(Intent(context, AutoKeyService::class.java))
        }

        /**
         * Hands a key event (raw key, state) to the clients registered for that key.
         */
        fun dispatch(key: Int, value: Int) {
            val list = callbacks[key] ?: return
            // beginBroadcast and finishBroadcast must pair and must not nest on one list, so
            // concurrent dispatches for the same key are serialised on the list itself.
            synchronized(list) {
                for (i in 0 until list.beginBroadcast()) {
                    // A client that throws is logged and skipped, so the remaining clients still
                    // get the event. Each client receives its own EventResponse.
                    runCatching { list.getBroadcastItem(i).onEvent(EventResponse(key, value)) }
                        .onFailure { LogUtil.error("dispatch key:$key failed: $it") }
                }
                list.finishBroadcast()
            }
        }
    }

    /**
     * Every binding client gets the same companion binder, so registrations from all clients land
     * in one map.
     */
    override fun onBind(intent: Intent?): IBinder = binder
}
