/*
 * Contract for CarPlay call handling and voice or call state queries. getInstance logs and then
 * always returns the OpenCarPlayCtrlImpl object directly.
 */
package com.alnovia.auto.keyserver.interf

import android.content.Context
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.openapi.OpenCarPlayCtrlImpl
import com.alnovia.auto.keyserver.utils.LogUtil

/**
 * @description carplay控制
 */
interface ICarPlayCtrl {

    fun init(context: Context)

    fun isCpAAAuth(): Boolean

    fun muteCarPlayCall(actionType: String)

    fun acceptCarPlayCall(actionType: String)

    fun endCarPlayCall(actionType: String)

    fun isInCarPlayCalling(): Boolean

    fun isInCarPlayRinging(): Boolean

    fun isInAAVoice(): Boolean

    fun isInCarPlayVoice(): Boolean

    companion object {

        fun getInstance(): ICarPlayCtrl {
            LogUtil.debug("ICarPlayCtrl getInstance()")
            return OpenCarPlayCtrlImpl
        }

        private fun getOpenCarPlayCtrl(): ICarPlayCtrl {
            LogUtil.debug("ICarPlayCtrl getOpenCarPlayCtrl()")
            // Loads the class whose name is stored in the constant and reads the static field
            // named by Constant.CLASS_NAME.INSTANCE, passing null as the receiver. A missing class
            // or field throws instead of returning null, and a wrong type fails the cast.
            val openCarPlayCtrl = Class.forName(Constant.CLASS_NAME.OPEN_CAR_PLAY_CLASS_NAME)
            return openCarPlayCtrl.cast(
                openCarPlayCtrl.getDeclaredField(Constant.CLASS_NAME.INSTANCE).get(null)
            ) as ICarPlayCtrl
        }
    }
}
