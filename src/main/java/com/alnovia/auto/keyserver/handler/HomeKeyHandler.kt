/*
 * On a key press, brings the home screen to the front with a HOME intent. Unless KeyServerManager
 * reports gear state 2, it also writes 4 to a vehicle property. Release does nothing, and the
 * active stream entity and long-press flag are fetched only for the debug log.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context
import android.content.Intent
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.manager.KeyServerManager
import com.alnovia.auto.keyserver.utils.LogUtil
import kotlinx.coroutines.Job
import unnamed.CarAudioManagerWrapper

class HomeKeyHandler : IKeyHandler {
    private var job: Job? = null
    private var pressTime: Long = 0
    private var diffTime: Long = 0
    private var isLongPress = true
    override fun onDispose(context: Context, value: Int) {
        var entity = CarAudioManagerWrapper.getCurrentActiveStreamEntity(context)
        var isLongPress = value == HardKeyState.LongClick.value
        LogUtil.debug("dispose HomeKeyHandler,isLongPress:$isLongPress,entity:$entity,value:$value")
        if (value == HardKeyState.Press.value) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            // Android rejects starting an activity from a non-Activity context unless this flag is
            // set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            //非R档时，按Home键后同步写入车辆属性
            if (KeyServerManager.gearState != 2){
                // Runs on every press event, after the home intent has been started.
                KeyServerManager.carPropertyManager?.setIntProperty(557842882,
                    0, 4)
            }
        }
        if (value == HardKeyState.Release.value) {
        }
    }
}
