/*
 * Starts the key server's subsystems when the process starts, in a fixed order. It registers
 * ExModeReceiver, keeps a weak handle to itself, starts AutoKeyService, then initialises the key,
 * media centre, panoramic-view and Bluetooth managers. The CarPlay and Aauto parts are initialised
 * only when the system property persist.cpaa.enable reads "1". Last, it registers the link
 * receiver and broadcasts a status check, so that any link event sent back is caught.
 */
package com.alnovia.auto.keyserver

import android.app.Application
import android.content.Intent
import android.os.SystemProperties
import com.central.telapreta.keypatch.ExModeReceiver
import com.alnovia.auto.keyserver.boradcast.CarBitLinkBroadCast
import com.alnovia.auto.keyserver.interf.ICarPlayCtrl
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.manager.AAutoAndCarPlayManager
import com.alnovia.auto.keyserver.manager.AVMManager
import com.alnovia.auto.keyserver.manager.AutoLinkManager
import com.alnovia.auto.keyserver.manager.BlueToothManager
import com.alnovia.auto.keyserver.manager.KeyServerManager
import com.alnovia.auto.keyserver.service.AutoKeyService
import com.alnovia.auto.keyserver.utils.LogUtil
import java.lang.ref.WeakReference

/**
 * <p>描述：原版KeyServer类</p>
 */
class FlymeAutoKeyServerApplication: Application() {

    companion object{
        /**
         * Held weakly so this holder never keeps the Application alive; appContext is null
         * until onCreate sets it.
         */
        private var instance : WeakReference<FlymeAutoKeyServerApplication>? = null
        val appContext: Application?
            get() = if (instance != null) instance!!.get() else null
    }

    /**
     * Holds the receiver registered at the end of onCreate. It is null until that point.
     */
    var carBitLinkBroadCast: CarBitLinkBroadCast?=null

    override fun onCreate() {
        super.onCreate()
        ExModeReceiver.register(this)
        // The handle is set after ExModeReceiver.register. During that call appContext is still
        // null. It is set before AutoKeyService.start and every manager init, so code they reach
        // can read appContext.
        instance = WeakReference(this)
        AutoKeyService.start(this)
        //初始化按键服务KeyServerManager
        KeyServerManager.init(this)
        // 初始化媒体中心 MediaCenterManager
        val mediaCenterManager = IMediaCenterManager.getInstance()
        mediaCenterManager.init(this)
        //初始化全景影像管理类
        AVMManager.initAvmManager(this)
        //初始化蓝牙服务
        BlueToothManager.init(this)
        //首先获取是否支持CarPlay的开关，然后再初始化CarPlay服务
        if (SystemProperties.get("persist.cpaa.enable") == "1"){
            // The property is read again for each call. Any other value, including an empty
            // result, skips this init.
            ICarPlayCtrl.getInstance().init(this)
        }
        //首先获取是否支持Aauto的开关，然后再初始化Aauto服务
        if (SystemProperties.get("persist.cpaa.enable") == "1"){
            // This checks the same property as the CarPlay block above, so both inits run or
            // neither does.
            AAutoAndCarPlayManager.init(this)
        }

        //获取Aauto和Carplay 连接的状态
        AutoLinkManager.init(this)

        //注册Aauto和Carplay链接监听的广播
        carBitLinkBroadCast = CarBitLinkBroadCast()
        // The receiver must be registered before the broadcast below is sent. Otherwise a LINK_IN
        // or LINK_OUT sent in reply could arrive with nothing listening.
        carBitLinkBroadCast?.registerReceiver(this)
        val checkCpAaStatusIntent = Intent()
        checkCpAaStatusIntent.action = "net.easyconn.link.checkstatus"
        sendBroadcast(checkCpAaStatusIntent)
        LogUtil.info("<<<<<<<<AutoKeyServer Application init>>>>>>")
    }
}
