/*
 * Turns press and release events of a configurable hardware key into one of several vehicle
 * actions. onDispose ignores the key until provisioning is reported done. A press records the time
 * and starts a delayed coroutine that runs the long-click action. A release within the long-click
 * duration cancels that coroutine and runs the short-click action instead. Both actions read the
 * configured key function through getWrappedPropertyAdaptValue and branch on it, and the press
 * timestamp and pending job are the state shared between press and release.
 */
package com.alnovia.auto.keyserver.handler

import android.content.Context
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.interf.IMediaCenterManager
import com.alnovia.auto.keyserver.manager.AVMManager
import com.alnovia.auto.keyserver.manager.KeyServerManager
import com.alnovia.auto.keyserver.utils.BinderUtil
import com.alnovia.auto.keyserver.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomKeyHandler : IKeyHandler {
    /**
     * Pending long-click coroutine from the latest press; a short release cancels it so that
     * onDisposeLongClick does not also run.
     */
    private var job: Job? = null
    /**
     * Pending audio-source switch, cancelled by each new call to switchAudioSource so that rapid
     * clicks collapse into one switch.
     */
    private var audioJob: Job? = null
    /**
     * Time of the latest press in milliseconds, read on release to measure how long the key was
     * held.
     */
    private var pressTime: Long = 0
    /**
     * Returned when the key setting can't be read; no short-click branch matches it, so a short
     * click then opens the option menu.
     */
    private val CUSTOM_KEY_TYPE_DEFAULT = 0
    companion object {
        /**
         * Kept in the companion, so once one instance has cached the answer, every instance reuses
         * it.
         */
        private var hadInited = false
        private var lowVehicleCache: Boolean? = false
        /**
         * The wrapper lookup runs before the cache check, so while the wrapper gives no id this
         * returns false even after a cached answer exists.
         */
        fun isLowVehicle():Boolean? {
            // Returns false without caching when the wrapper, the property id or the car property
            // manager is missing, so the next call looks it up again.
            var wrappedPropertyId =
                KeyServerManager.iWrapper?.getWrappedPropertyId( 2, 554768640) ?: return false
            if (hadInited) {
                LogUtil.debug("isLowVehicle = ${lowVehicleCache.toString()}")
                return lowVehicleCache
            }
            val isAvailable =
                KeyServerManager.carPropertyManager?.isPropertyAvailable(wrappedPropertyId.propertyId, 0) ?: return false
            // Caches the first answer of the car property manager, and later calls return it
            // without asking it again.
            hadInited = true
            lowVehicleCache = isAvailable
            LogUtil.debug("isLowVehicle isAvailable = ${lowVehicleCache.toString()}")
            return lowVehicleCache
        }
    }
    override fun onDispose(context: Context, value: Int) {
        // Only logged; long versus short is decided below by the time between Press and Release,
        // not by the LongClick state.
        var isLongPress = value == HardKeyState.LongClick.value
        LogUtil.debug("dispose CustomKeyHandler,isLongPress:$isLongPress")
        //是否开机向导完成
        if(!BinderUtil.isProvisionedOk(context)) {
            LogUtil.debug("开机向导还未完成，自定义按键无法使用")
            return
        }

        if (value == HardKeyState.Press.value) {
            this.pressTime = System.currentTimeMillis()
            // With the 1200 ms duration named in the comment below, holding for 1500 ms runs
            // onDisposeLongClick at 1200 ms; the release then sees diffTime 1500 and does nothing
            // more.
            job =
                CoroutineScope(Dispatchers.Default).launch {
                    // 延迟1200毫秒后执行onDisposeLongClick操作
                    delay(Constant.LONG_CLICK_DURATION)
                    onDisposeLongClick(context)
                }

        }
        if (value == HardKeyState.Release.value) {
            // Example: a release 400 ms after the press gives diffTime 400, which is within the
            // duration, so it counts as short; a release at exactly the duration also counts as
            // short.
            var diffTime = System.currentTimeMillis() - this.pressTime
            //未超过长按时长，视为短按直接触发
            if(diffTime <= Constant.LONG_CLICK_DURATION){
                job?.cancel()
                onDisposeShortClick(context)
            }
            LogUtil.debug("dispose CustomKeyHandler,start release,pressTime:${this.pressTime} ,diffTime=${diffTime}")
        }
    }

    private fun onDisposeShortClick(context: Context){
        val propertyValue = getWrappedPropertyAdaptValue()
        LogUtil.debug("onDisposeShortClick CustomKeyHandler, propertyValue:$propertyValue")
        // Each click reads the setting anew, so a changed key function takes effect on the next
        // press. Any value not listed, including the default 0, opens the option menu.
        when(propertyValue){
            554767362 ->{
                LogUtil.debug("onDisposeShortClick : CUSTOM_KEY_TYPE_360_PANORAMA")
                AVMManager.controlAVM()
            }
            554767370 ->{
                LogUtil.debug("onDisposeShortClick : CUSTOM_KEY_TYPE_AUTO_PARKING")
                AVMManager.controlAPA()
            }
            554767368 ->{
                LogUtil.debug("onDisposeShortClick : CUSTOM_KEY_TYPE_SOUND_SWITCH")
                switchAudioSource()
            }
            554767369 ->{
                LogUtil.debug("onDisposeShortClick : CUSTOM_KEY_TYPE_MIRROR_ADJUST")
                controlRear(context)
            }
            554767367 -> {
                LogUtil.debug("onDisposeShortClick : CUSTOM_KEY_TYPE_LOUDSPKR")
                startOutcar()
            }
            554767365 ->{
                LogUtil.debug("onDisposeShortClick : CUSTOM_KEY_TYPE_UNLOCK_TRUNK")
                // The short click passes action 0 to controlDoorRear and the long click passes 1.
                // The low-vehicle path takes no action argument and sends the same write for both.
                if(isLowVehicle()!!) controlLowDoorRear()
                else controlDoorRear(0)
            }
            else ->{
                LogUtil.warn("onDisposeShortClick : err value $propertyValue")
                controlOption(context)
            }
        }
    }

    private fun onDisposeLongClick(context: Context){
        val propertyValue = getWrappedPropertyAdaptValue()
        LogUtil.debug("onDisposeLongClick CustomKeyHandler, propertyValue:$propertyValue")
        // Only the trunk function has a long-click action. For any other function, a hold past the
        // duration does nothing, because the release then skips the short action too.
        when(propertyValue){
            554767365 ->{
                LogUtil.debug("onDisposeLongClick : CUSTOM_KEY_TYPE_UNLOCK_TRUNK")
                if(isLowVehicle()!!) controlLowDoorRear()
                else controlDoorRear(1)
            }
            else ->{
                LogUtil.warn("onDisposeLongClick : err value $propertyValue")
            }
        }
    }

    /**
     * 控制自定义选择 -> R档下自定义选择界面不弹出
     */
    private fun controlOption(context: Context){
        if(!BinderUtil.enableStartAPP()){
            LogUtil.debug("当前处于R档，无法调起自定义选择菜单")
            return
        }
        //控制自定义菜单
        BinderUtil.startOptionActivity(context)
    }

    /**
     * 控制声源切换 -> R档下仍可以切换
     */
    private fun switchAudioSource(){
        // Cancel-then-relaunch debounces the switch: two clicks 100 ms apart, with the 300 ms
        // delay, give one switchMediaSource call 300 ms after the second click.
        if(this.audioJob != null) this.audioJob?.cancel()
        audioJob = CoroutineScope(Dispatchers.Default).launch {
            // 延迟300毫秒后切换声源
            delay(Constant.MEDIA_SOURCE_SWITCH_DELAY)
            IMediaCenterManager.getInstance().switchMediaSource(0)
        }
    }

    /**
     * 控制后视镜调节界面 -> R档下不弹出
     */
    private fun controlRear(context: Context){
        if(!BinderUtil.enableStartAPP()){
            LogUtil.debug("当前处于R档，不能调起后视镜界面")
            return
        }
        //调起后视镜调角度界面
        BinderUtil.startRearCtrlActivity(context)
    }

    private fun startOutcar(){
        if(!BinderUtil.enableStartAPP()){
            LogUtil.info("当前处于R档，无法唤起车外扬声器")
            return
        }
        //控制车外扬声器
        BinderUtil.startOutcarActivity()
    }

    /**
     * 控制后备箱 -> 后备箱处于拦截状态时不下发指令
     */
    private fun controlDoorRear(action:Int){
        var wrappedPropertyId =
            KeyServerManager.iWrapper?.getWrappedPropertyId( 2, 554766080)
        // Adapts the trunk state cached in KeyServerManager. It returns without sending anything
        // if the wrapper or the property id is missing.
        val currentState = wrappedPropertyId?.getPropertyAdaptValue(KeyServerManager.trunkDoorState) ?: return
        LogUtil.debug("controlDoorRear action = $action, state = $currentState")
        // The two blocking lists differ. State 554766082 blocks action 0 but not action 1, while
        // 554766086 blocks action 1 but not action 0.
        var lockStates: IntArray
        if(action == 1){
            lockStates = intArrayOf(
                554766081,
                554766083,
                554766084,
                554766086,
                554766087,
                554766088)
        }else{
            lockStates = intArrayOf(
                554766081,
                554766082,
                554766083,
                554766084,
                554766087,
                554766088,
                554766090,
                554766091
            )

        }
        if (lockStates.contains(currentState.toInt())) {
            LogUtil.debug("controlDoorRear intercept")
            return
        }
        // The requested action itself is written as the value: 0 for a short click and 1 for a
        // long click.
        KeyServerManager.carPropertyManager?.setIntProperty(373295873, 536870912, action)
    }

    /**
     * 控制低配车型后备箱解锁
     */
    private fun controlLowDoorRear(){
        LogUtil.debug("controlLowDoorRear")
        var wrappedPropertyId =
            KeyServerManager.iWrapper?.getWrappedPropertyId(2, 554768640)
        // Writes true to the same property whose availability isLowVehicle checks.
        KeyServerManager.carPropertyManager?.setBooleanProperty(wrappedPropertyId!!.propertyId, 0, true)
    }

    /**
     * Returns CUSTOM_KEY_TYPE_DEFAULT (0) when the wrapper, property id or car property manager is
     * unavailable.
     */
    fun getWrappedPropertyAdaptValue(): Int{
        // Each failed step returns the default instead of throwing, so callers always get an Int
        // to branch on.
        if(KeyServerManager.iWrapper == null){
            LogUtil.warn("getIWrapper is null")
            return CUSTOM_KEY_TYPE_DEFAULT
        }
        var wrappedPropertyId =
            KeyServerManager.iWrapper?.getWrappedPropertyId(2, 554767360)
        if(wrappedPropertyId == null){
            LogUtil.warn("VENDOR_FUNC_CUSTOM_KEY getWrappedPropertyId is null")
            return CUSTOM_KEY_TYPE_DEFAULT
        }
        LogUtil.debug("getWrappedPropertyAdaptValue()-->propertyId=${wrappedPropertyId.propertyId}  instance=$wrappedPropertyId")
        val intProperty = KeyServerManager.carPropertyManager?.getIntProperty(wrappedPropertyId.propertyId, 0) ?: return CUSTOM_KEY_TYPE_DEFAULT
        LogUtil.debug("getWrappedPropertyAdaptValue()-->intProperty=${intProperty}")
        // The raw int from the car property manager goes through the wrapper's adapt step before
        // the click handlers compare it with their constants.
        return wrappedPropertyId.getPropertyAdaptValue(intProperty).toInt();
    }
}
