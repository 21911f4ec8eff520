/*
 * Turns link-in and link-out broadcasts into a connected or disconnected state on
 * AAutoAndCarPlayManager. The state is set only when persist.cpaa.enable is "1", the same gate the
 * application uses before it initialises that manager. Otherwise the broadcast is just logged.
 * registerReceiver subscribes this object to both actions on the given context.
 */
package com.alnovia.auto.keyserver.boradcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemProperties
import com.alnovia.auto.keyserver.manager.AAutoAndCarPlayManager
import com.alnovia.auto.keyserver.utils.LogUtil

/**
 * <p>描述：Aauto和Carplay链接监听的广播</p>
 */
class CarBitLinkBroadCast : BroadcastReceiver() {
    /**
     * A null intent gives a null action. That matches neither branch, so only the log line runs.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        //广播的Action
        val action= intent?.action
        LogUtil.debug("CarBitLinkBroadCast action:" + action)
        if (action ==AAutoAndCarPlayManager.LINK_IN){
            // AAuto与CarPlay连接
            //当Aauto和CarPlay连接时设置状态为true
            if (SystemProperties.get("persist.cpaa.enable") == "1"){
                // The property is read again on every broadcast, so a change to it at runtime
                // takes effect for the next link event.
                AAutoAndCarPlayManager.setConnectionLinkState(true)
            }else{
                LogUtil.debug("AAutoAndCarPlayManager 未初始化 persist.cpaa.enable!=1")
            }
        }else if (action == AAutoAndCarPlayManager.LINK_OUT){
            // AAuto与CarPlay断开
            if (SystemProperties.get("persist.cpaa.enable") == "1"){
                AAutoAndCarPlayManager.setConnectionLinkState(false)
            }else{
                LogUtil.debug("AAutoAndCarPlayManager 未初始化 persist.cpaa.enable!=1")
            }
        }
    }

    fun registerReceiver(context: Context){
        //因为IntentFilter 没有一次性注册多个Action的方法，所以需要我们手动添加
        val intentFilter=IntentFilter()

        intentFilter.addAction(AAutoAndCarPlayManager.LINK_IN)
        intentFilter.addAction(AAutoAndCarPlayManager.LINK_OUT)
        // The receiver stays registered on the given context. The application passes itself, so
        // registration lasts as long as the process.
        context.registerReceiver(this,intentFilter)
    }
}
