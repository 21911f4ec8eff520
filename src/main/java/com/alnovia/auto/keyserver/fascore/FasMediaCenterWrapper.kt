/*
 * Connects the media center controller through the FAS core instead of a direct binder, and
 * delegates every other IMediaCenterManager call to MediaCenterWrapper. init starts the FAS core
 * for the media controller's service. When the core reports success, a controller built over
 * fasGate registers a media control callback. The controller, the callback and, if registration
 * succeeded, the transport controls are then stored on MediaCenterWrapper, where the delegated
 * calls find them.
 */
package com.alnovia.auto.keyserver.fascore

import android.content.Context
import android.os.IBinder
import com.alnovia.auto.fascoreservice.FASCore
import com.alnovia.auto.fascoreservice.FASInitCallback
import com.alnovia.auto.fascoreservice.entity.FASMessage
import com.alnovia.auto.fascoreservice.support.MsgAPI
import com.alnovia.auto.fascoreservice.support.exception.FASException
import com.alnovia.auto.keyserver.entity.AutoMediaControlCallback
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.manager.MediaCenterWrapper
import com.alnovia.auto.keyserver.utils.LogUtil
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService
import jallatec.xsf.mediacenter.session.EasMediaController

/**
 * 走 FasCore 的媒体中心：与 MediaCenterWrapper 相同的按键与音源逻辑，消息经 FAS core 送达媒体中心。
 */
object FasMediaCenterWrapper : IMediaCenterManager by MediaCenterWrapper {

    /**
     * The media center's calls as FASMessage(module = service, service = module, method, data).
     */
    private val fasGate = object : IEASFrameworkService.Stub() {
        // Turns each framework call into one FAS message and returns the answer's payload only
        // when its code is 200. Any other code, or a FASException, gives the controller null.
        override fun call(service: String, module: String, method: String, data: ByteArray?, binder: IBinder?): ByteArray? =
            try {
                MsgAPI.sendMsgAndBinder(FASMessage(service, module, method, data, null), binder)
                    .takeIf { it.code == 200 }?.data
            } catch (e: FASException) {
                LogUtil.error("FasMediaCenterWrapper $method failed: ${e.message}")
                null
            }
    }

    override fun init(context: Context) {
        FASCore.init(context, EasMediaController.SERVICE, FASInitCallback { success ->
            if (!success) {
                LogUtil.warn("oops....FasCore init failed.")
                return@FASInitCallback
            }
            val controller = EasMediaController(fasGate)
            val callback = AutoMediaControlCallback()
            val res = controller.registerCallback(callback)
            LogUtil.debug("register media control callback:$res")
            MediaCenterWrapper.mEasMediaController = controller
            MediaCenterWrapper.mMediaControlCallback = callback
            // If registration fails, the transport controls stay unset, although the controller
            // and callback are still stored above.
            if (res) {
                MediaCenterWrapper.mTransportController = controller.transportControls
            }
        })
    }
}
