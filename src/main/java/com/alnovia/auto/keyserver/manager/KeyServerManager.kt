/*
 * Connects to the Android car service and watches steering-wheel key, gear, tail-door and head-up
 * display properties, handing key events to per-key handlers. init starts two handler threads and
 * binds the service. When the connection comes up, each raw code in keys and hudKeys is resolved
 * through the wrapper to a vehicle property id and stored in propertyIdMap. Callbacks are then
 * registered, and mMap gets one IKeyHandler per resolved key id. A HANDLE_DISPOSE_EVENT message on
 * mCarWorkHandler carries a property id and a value to handleDisposeEvent, which forwards them to
 * AutoKeyService and to the matching handler. On disconnect every callback is removed, the Car is
 * dropped and binding starts again. The HUD helpers use the same wrapper and property manager, so
 * they need a live connection.
 */
package com.alnovia.auto.keyserver.manager

import android.annotation.SuppressLint
import android.car.Car
import android.car.hardware.CarPropertyValue
import android.car.hardware.property.CarPropertyManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.IWrapper
import com.alnovia.auto.keyserver.enumeration.HardKeyState
import com.alnovia.auto.keyserver.handler.BackKeyHandler
import com.alnovia.auto.keyserver.handler.BottomKeyHandler
import com.alnovia.auto.keyserver.handler.ConfirmKeyHandler
import com.alnovia.auto.keyserver.handler.CustomKeyHandler
import com.alnovia.auto.keyserver.handler.HomeKeyHandler
import com.alnovia.auto.keyserver.handler.LeftKeyHandler
import com.alnovia.auto.keyserver.handler.ModeKeyHandler
import com.alnovia.auto.keyserver.handler.MuteKeyHandler
import com.alnovia.auto.keyserver.handler.RightKeyHandler
import com.alnovia.auto.keyserver.handler.TelephoneKeyHandler
import com.alnovia.auto.keyserver.handler.TopKeyHandler
import com.alnovia.auto.keyserver.handler.VoiceKeyHandler
import com.alnovia.auto.keyserver.handler.WheelRollHandler
import com.alnovia.auto.keyserver.interf.IKeyHandler
import com.alnovia.auto.keyserver.service.AutoKeyService
import com.alnovia.auto.keyserver.utils.FeatureFlags
import com.alnovia.auto.keyserver.utils.LogUtil
import com.alnovia.auto.keyserver.utils.SpeedUtil
import java.util.concurrent.ConcurrentHashMap
import unnamed.CarAudioManagerWrapper

/**
 * 方向盘按键管理类
 */
object KeyServerManager {
    //根据方向盘调用的Key
    private val keys = arrayOf(
        1090651136,//左
        1090650368,//上
        1090650624,//右
        1090650880,//下
        1090652160,//确认
        1090651392,//语音
        1090651648,//自定义
        1090715904,//静音
        1090718976,//电话
        1090719488,//返回
        1090719232,//主页
        1090719744,//模式
        1090732032,//滚轮方向
        1090736128,//滚轮位置
    )

    /**
     * Raw codes for the head-up display settings; registerHudCallBack resolves them the same way
     * as keys, and the HUD status helpers below use the same three codes directly.
     */
    private val hudKeys = arrayOf(
        537985536,//抬头显示位置和亮度
        654378752,//抬头显示角度+ -+
        655362304,//抬头显示校准信息
    )

    /**
     * Runs on the keyserver_car_init thread and is passed to Car.createCar as the handler for its
     * connection callbacks; it is lateinit, so bindCarService must not run before init has set it.
     */
    private lateinit var mCarServiceHandler: Handler
    /**
     * Set only in init; the connection callbacks and bindCarService read it, so using them before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Maps each raw code to its wrapped property id. It is filled from the connection callback on
     * the init thread and read by handleDisposeEvent on the work thread, so it is a concurrent
     * map. Entries are never removed: a reconnect overwrites values but keeps every key seen
     * before.
     */
    private val propertyIdMap = ConcurrentHashMap<Int, Int>()

    /**
     * Replaced by each bindCarService call and cleared in onServiceDisconnected.
     */
    private var car: Car? = null

    /**
     * Null until a connection succeeds and again after a disconnect, which is why every use goes
     * through a safe call or a null check.
     */
    private var mCarPropertyManager: CarPropertyManager? = null
    // 当前车机档位状态
    var gearState = 0

    // 尾门状态
    var trunkDoorState = -1
    /**
     * Last wheel position value received; -1 means none yet, and handleDisposeEvent withholds
     * wheel events from their handler while it is -1.
     */
    var position = -1
    /**
     * Last wheel direction value, with the same -1 rule as position.
     */
    var rollDirection = -1

    private var mWrapper: IWrapper? = null
    /**
     * The only message code mCarWorkHandler acts on; messages with any other what are ignored.
     */
    const val HANDLE_DISPOSE_EVENT = 1
    /**
     * Public so callers outside this object can post HANDLE_DISPOSE_EVENT messages, with the
     * property id in arg1 and the value in arg2.
     */
    lateinit var mCarWorkHandler: Handler

    /**
     * Keyed by wrapped property id, not by raw code, so a lookup needs the id that the car service
     * reported.
     */
    var mMap = ConcurrentHashMap<Int, IKeyHandler>()

    /**
     * Bound through Car.createCar, so both callbacks run on the keyserver_car_init thread.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LogUtil.error("mServiceConnection onServiceConnected start called .")
            try {
                // Every later step needs the Car's property manager, so the method stops here when
                // no Car is held.
                if (car == null) {
                    LogUtil.error("onServiceConnected() : car is null , return ! ")
                    return
                }
                if (car?.getCarManager(Car.PROPERTY_SERVICE) == null) {
                    LogUtil.error("onServiceConnected() : mCarPropertyManager is null , return ! Be careful! mCarPropertyManager may be null, so all references to mCarPropertyManager need to be checked for Not-Null.")
                    return
                } else {
                    LogUtil.info("onServiceConnected() : mCarPropertyManager is not null , continue ! ")
                }

                /**
                 * 连接成功后先卸载再重新注册回调
                 */
                mCarPropertyManager = car?.getCarManager(Car.PROPERTY_SERVICE) as CarPropertyManager
                // A new wrapper is created on each connection; registerKeyEvent,
                // registerHudCallBack and registerTrunkDoorKeyEvent all return early if this
                // leaves it null.
                mWrapper = com.jallatec.xui.adaptapi.car.Car.createWrapper(mContext)
                if (mCarPropertyManager == null) {
                    return
                }
                // Key registration runs first because it fills propertyIdMap. registerHudCallBack
                // later walks that same map, so the key ids are in it as well.
                unregisterKeyEvent(mContext)
                registerKeyEvent(mContext)
                unregisterGearCallback(mContext)
                registerGearCallback(mContext)
                //尾门回调
                unregisterTrunkDoorCallback(mContext)
                registerTrunkDoorKeyEvent(mContext)
                //抬头显示角度调节
                if (FeatureFlags.isKeyCtrlHUD()) {
                    unregisterHudCallBack(mContext)
                    registerHudCallBack(mContext)
                }
                // These audio and speed helpers get the new Car only after all callbacks are
                // registered; an exception above skips them.
                CarAudioManagerWrapper.init(car, mContext)
                SpeedUtil.init(car)

            } catch (e: Exception) {
                // Any failure is only logged, so registration can stop partway with some callbacks
                // registered and others not.
                e.printStackTrace()
            }
            LogUtil.error("mServiceConnection onServiceConnected end called .")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            LogUtil.error("mServiceConnection onServiceDisconnected start called .")
            try {
                // A return inside try still runs the finally block, so even with no property
                // manager the Car is disconnected and rebinding starts.
                if (mCarPropertyManager == null) {
                    return
                }
                //卸载所有回调
                unregisterKeyEvent(mContext)
                unregisterGearCallback(mContext)
                unregisterTrunkDoorCallback(mContext)
                //抬头显示角度调节
                if (FeatureFlags.isKeyCtrlHUD()) {
                    unregisterHudCallBack(mContext)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The old car is disconnected and the references are cleared before rebinding, and
                // bindCarService assigns a fresh car.
                car?.disconnect()
                car = null
                mCarPropertyManager = null
                //onServiceDisconnected 后需要重新绑定 CAR服务
                bindCarService()
            }
            LogUtil.error("mServiceConnection onServiceDisconnected end called .")
        }

    }

    /**
     * Does nothing while mCarPropertyManager is null; it passes a newly constructed GearCallback
     * to unregisterCallback.
     */
    private fun unregisterGearCallback(context: Context) {
        mCarPropertyManager?.unregisterCallback(GearCallback(context))
        LogUtil.error("unregisterGearCallback() called .")
    }

    private fun unregisterTrunkDoorCallback(context: Context) {
        // On the low vehicle variant no tail-door callback is ever registered, so none is removed.
        // The !! throws a NullPointerException if isLowVehicle returns null, and the try blocks in
        // mServiceConnection catch it.
        if (CustomKeyHandler.isLowVehicle()!!) {
            return
        }
        mCarPropertyManager?.unregisterCallback(TrunkDoorCallback(context))
        LogUtil.error("unregisterTrunkDoorCallback() called .")
    }

    //卸载所有抬头回调
    private fun unregisterHudCallBack(context: Context) {
        mCarPropertyManager?.unregisterCallback(HudCallback(context))
        LogUtil.error("unregisterHudCallBack() called .")
    }

    private fun unregisterKeyEvent(context: Context) {
        mCarPropertyManager?.unregisterCallback(Callback(context))
        LogUtil.error("unregisterKeyEvent() called .")
    }

    /**
     * Must run before any other member is used. Each call starts two more HandlerThreads and binds
     * the car service again.
     */
    fun init(context: Context) {
        LogUtil.info("init....")
        mContext = context
        val carServiceInitThread = HandlerThread("keyserver_car_init")
        val carWorkThread = HandlerThread("keyserver_car_work")
        carServiceInitThread.start()
        carWorkThread.start()
        mCarServiceHandler = Handler(carServiceInitThread.looper)
        // The work handler keeps the context passed to init and passes it to every
        // handleDisposeEvent call.
        mCarWorkHandler = object : Handler(carWorkThread.looper) {
            @SuppressLint("HandlerLeak")
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    HANDLE_DISPOSE_EVENT -> {
                        LogUtil.info("Car——Work——Thread——start!")
                        // arg1 holds the property id and arg2 the value, matching the parameter
                        // order of handleDisposeEvent.
                        handleDisposeEvent(context, msg.arg1, msg.arg2)
                        LogUtil.info("Car——Work——Thread——end!")
                    }
                }
            }
        }

        // Binding comes last because createCar needs mCarServiceHandler, and the connection
        // callback may run as soon as the Car connects.
        bindCarService()
    }


    /**
     * The lookups below assume the wheel position code 1090736128 resolved to id P. An event (P,
     * 3) is first dispatched to AutoKeyService as code 1090736128, found by scanning propertyIdMap
     * for the entry whose value is P. Then position becomes 3. If rollDirection is still -1, the
     * method returns before the handler runs; otherwise mMap[P] receives value 3.
     */
    internal fun handleDisposeEvent(context: Context, propertyId: Int, value: Int) {
        LogUtil.debug("handleDisposeEvent() called with: propertyId = $propertyId, value = $value")
        // AutoKeyService is called before the wheel check below, so it sees every event, including
        // the ones held back from the handlers. When no entry maps to propertyId, the id itself is
        // dispatched.
        AutoKeyService.dispatch(propertyIdMap.entries.firstOrNull { it.value == propertyId }?.key ?: propertyId, value)
        // These are the same raw codes as the last two entries of keys; their wrapped ids are
        // looked up in propertyIdMap.
        val positionKey = 1090736128
        val rollDirectionKey = 1090732032
        //滚轮位置
        if (propertyIdMap[positionKey] != null && propertyId == propertyIdMap[positionKey]) {
            position = value
        }
        //滚轮方向
        if (propertyIdMap[rollDirectionKey] != null && propertyId == propertyIdMap[rollDirectionKey]) {
            rollDirection = value
        }
        // 如果当前属性id是滚轮位置或滚轮方向 ,并且position or rollDirection有一个值为缺省值-1 则不处理
        if ((propertyIdMap[positionKey] != null && propertyId == propertyIdMap[positionKey]) || (propertyIdMap[rollDirectionKey] != null && propertyId == propertyIdMap[rollDirectionKey])) {
            // Neither value is ever set back to -1 in this object, so after both wheel properties
            // have reported once, every later wheel event reaches its handler.
            if (position == -1 || rollDirection == -1) {
                LogUtil.info("rollDirection or position is default")
                return
            }
        }

        // Property ids without an entry in mMap are dropped here. The state chain that follows
        // only writes log lines.
        mMap[propertyId]?.onDispose(context, value)
        if (value == HardKeyState.Normal.value) {
            //不处理
            LogUtil.debug("HARD_KEY_STATE_NORMAL")
        } else if (value == HardKeyState.Press.value) {
            // 实体按键短按
            LogUtil.debug("HARD_KEY_STATE_PRESS")
        } else if (value == HardKeyState.Release.value) {
            //抬起
            LogUtil.debug("HARD_KEY_STATE_RELEASE")
        } else if (value == HardKeyState.LongClick.value) {
            // 实体按键长按
            LogUtil.debug("HARD_KEY_STATE_LONGCLICK")
        } else {
            //其它情况
            LogUtil.debug("noting.......")
        }
    }

    /**
     * Every call builds a new Car. A failure is only logged, and this method does not retry.
     */
    private fun bindCarService() {
        try {
            car = Car.createCar(mContext, mServiceConnection, mCarServiceHandler)
            car?.connect()
        } catch (e: Exception) {
            LogUtil.error("connectCarService: $e")
        }
    }

    /**
     * Assumes mCarPropertyManager and mWrapper were just set by onServiceConnected; it does
     * nothing useful without them.
     */
    private fun registerKeyEvent(context: Context) {
        // One VoiceKeyHandler instance is both passed to ConfirmKeyHandler and stored for the
        // voice key, so both keys work with the same object.
        val voiceHandler = VoiceKeyHandler()
        if (mWrapper == null) {
            LogUtil.error("registerKeyEvent wrapper is null")
            return
        }
        // Codes the wrapper cannot resolve are skipped, so they get neither a callback nor a
        // handler.
        keys.forEach { key ->
            val propertyId = mWrapper!!.getWrappedPropertyId(2, key)
            if (propertyId == null) {
                LogUtil.error("key = $key ,propertyId is null")
                return@forEach
            }
            propertyIdMap[key] = propertyId.propertyId
            LogUtil.info("propertyIdMap[$key] = ${propertyId.propertyId}")
        }
        // This walks every value in propertyIdMap, not just those added above. Ids that match no
        // branch, such as HUD entries left from an earlier connection, get a Callback but no mMap
        // handler.
        propertyIdMap.values.forEach { propertyId ->
            LogUtil.debug("register key to property:$propertyId")
            mCarPropertyManager?.registerCallback(Callback(context), propertyId, 0f)
            // Each branch compares against a propertyIdMap lookup, and the first match wins. If
            // two codes resolved to the same id, only the earlier branch's handler is stored.
            when (propertyId) {
                propertyIdMap[1090650368] -> mMap[propertyId] = TopKeyHandler()
                propertyIdMap[1090651136] -> mMap[propertyId] = LeftKeyHandler()
                propertyIdMap[1090650624] -> mMap[propertyId] = RightKeyHandler()
                propertyIdMap[1090650880] -> mMap[propertyId] = BottomKeyHandler()
                propertyIdMap[1090652160] -> mMap[propertyId] = ConfirmKeyHandler(voiceHandler)
                propertyIdMap[1090651392] -> mMap[propertyId] = voiceHandler
                propertyIdMap[1090651648] -> mMap[propertyId] = CustomKeyHandler()
                propertyIdMap[1090715904] -> mMap[propertyId] = MuteKeyHandler()
                propertyIdMap[1090718976] -> mMap[propertyId] = TelephoneKeyHandler()
                propertyIdMap[1090719488] -> mMap[propertyId] = BackKeyHandler()
                propertyIdMap[1090719232] -> mMap[propertyId] = HomeKeyHandler()
                propertyIdMap[1090719744] -> mMap[propertyId] = ModeKeyHandler()
                // Both wheel properties get their own WheelRollHandler instance.
                propertyIdMap[1090732032] -> mMap[propertyId] = WheelRollHandler()
                propertyIdMap[1090736128] -> mMap[propertyId] = WheelRollHandler()
            }
        }
        LogUtil.debug("registerKeyEvent() called .")
    }

    /**
     * Unlike the key and HUD codes, this property id is used as given, without passing through the
     * wrapper.
     */
    private fun registerGearCallback(context: Context) {
        mCarPropertyManager?.registerCallback(
            GearCallback(context), 289408001,
            0f
        )
        LogUtil.debug("registerGearCallback() called .")
    }

    //注册监听，主要用于汽车抬头显示器调节角度
    private fun registerHudCallBack(context: Context) {
        // Needs the wrapper from the current connection and returns if there is none.
        if (mWrapper == null) {
            LogUtil.error("registerHudCallBack wrapper is null")
            return
        }
        // Adds the HUD codes to the same propertyIdMap used for the keys, skipping codes the
        // wrapper cannot resolve.
        hudKeys.forEach { key ->
            val propertyId = mWrapper!!.getWrappedPropertyId(2, key)
            if (propertyId == null) {
                LogUtil.error("registerHudCallBack key = $key ,propertyId is null")
                return@forEach
            }
            propertyIdMap[key] = propertyId.propertyId
            LogUtil.info("registerHudCallBack propertyIdMap[$key] = ${propertyId.propertyId}")
        }
        // Because the map is shared, a HudCallback is registered for every id in it, the key ids
        // included, not only the three HUD ones.
        propertyIdMap.values.forEach { propertyId ->
            LogUtil.debug("registerHudCallBack key to property:$propertyId")
            mCarPropertyManager?.registerCallback(HudCallback(context), propertyId, 0f)
        }
        LogUtil.debug("registerHudCallBack() called .")
    }

    /**
     * The tail-door code is resolved first, and only then is the low vehicle check made, so on
     * that variant the lookup still happens but no callback is registered.
     */
    private fun registerTrunkDoorKeyEvent(context: Context) {
        if (mWrapper == null) {
            LogUtil.error("registerTrunkDoorKeyEvent mWrapper == null")
            return
        }
        val wrapperIPropertyId =
            mWrapper!!.getWrappedPropertyId(
                2,
                554766080
            )
        if (wrapperIPropertyId == null) {
            LogUtil.error("registerTrunkDoorKeyEvent propertyId is null")
            return
        }

        //低配车型特殊定制字段不再进行监听
        if (CustomKeyHandler.isLowVehicle()!!) {
            return
        }
        mCarPropertyManager?.registerCallback(
            TrunkDoorCallback(context),
            wrapperIPropertyId.propertyId,
            0f
        )

        LogUtil.debug("registerTrunkDoorKeyEvent() called .")
    }

    /**
     * Null before the first successful connection; callers must check.
     */
    val iWrapper: IWrapper?
        get() = mWrapper

    val carPropertyManager: CarPropertyManager?
        get() = mCarPropertyManager

    /**
     * False whenever the HUD feature flag is off. Otherwise it is true when the angle adjustment
     * or the position and brightness setting is both supported and switched on; the second check
     * runs only if the first is false.
     */
    fun isInHudCalibration(): Boolean {
        return if (FeatureFlags.isKeyCtrlHUD()) {
            //抬头显示角度+ -+是否开启
            isHudAngleAdjustEnable()
                    //抬头显示位置和亮度是否开启
                    || isHudPositionAndBrightnessEnable()
        } else {
            false
        }
    }

    //抬头显示角度+ -+是否开启状态
    fun isHudAngleAdjustEnable(): Boolean {
        // A setting counts as enabled only after getFunctionSupportStatus reports it active;
        // otherwise this returns false without reading its value.
        return if (isHudAngleAdjustActive()) {
            isHudAngleAdjustOn()!!
        } else {
            LogUtil.error("isHudAngleAdjustEnable() called , 功能不支持")
            false
        }
    }

    //     抬头显示位置和亮度是否开启状态
    fun isHudPositionAndBrightnessEnable(): Boolean {
        return if (isHudPositionAndBrightnessActive()) {
            isHudPositionAndBrightnessOn()!!
        } else {
            LogUtil.error("isHudPositionAndBrightnessEnable() called , 功能不支持")
            false
        }
    }

    //抬头显示校准信息是否开启状态
    fun isHudCalibrationActive(): Boolean {
        // Reports only whether the calibration property is supported and available, not its value;
        // any status other than active gives false.
        return try {
            val hudCalibrationInfoStatus = getFunctionSupportStatus(
                655362304,
                0
            )
            LogUtil.debug("isHudCalibrationActive() called with: hudCalibrationInfoStatus = $hudCalibrationInfoStatus")
            hudCalibrationInfoStatus == FunctionStatus.active
        } catch (e: Exception) {
            e.stackTrace
            LogUtil.error("isHudCalibrationActive: error ! return false !")
            false
        }
    }

    //     抬头显示角度+ -+是否开启状态
    private fun isHudAngleAdjustOn(): Boolean? {
        // Returns null while disconnected, because of the safe call on mCarPropertyManager, and
        // false when the wrapper or the read throws.
        return try {
            val wrapperIPropertyId = mWrapper!!.getWrappedPropertyId(
                2,
                654378752
            )
            val hudAngleStatus =
                mCarPropertyManager?.getBooleanProperty(
                    wrapperIPropertyId.propertyId,
                    0
                )
            LogUtil.debug("isHudAngleAdjustOn() called with: hudAngleStatus = $hudAngleStatus")
            hudAngleStatus
        } catch (e: Exception) {
            e.stackTrace
            LogUtil.error("isHudAngleAdjustOn: error ! return false !")
            false
        }
    }

    //     抬头显示位置和亮度是否开启状态
    private fun isHudPositionAndBrightnessOn(): Boolean? {
        // Same result rules as isHudAngleAdjustOn, applied to the position and brightness code.
        return try {
            val wrapperIPropertyId = mWrapper!!.getWrappedPropertyId(
                2,
                537985536
            )
            val hudPositionAndBrightnessStatus =
                mCarPropertyManager?.getBooleanProperty(
                    wrapperIPropertyId.propertyId,
                    0
                )
            LogUtil.debug("isHudPositionAndBrightnessOn() called with: hudPositionAndBrightnessStatus = $hudPositionAndBrightnessStatus")
            hudPositionAndBrightnessStatus
        } catch (e: Exception) {
            e.stackTrace
            LogUtil.error("isHudPositionAndBrightnessOn: error ! return false !")
            false
        }
    }

    //     抬头显示角度+ -+是否支持
    private fun isHudAngleAdjustActive(): Boolean {
        // True only when getFunctionSupportStatus returns active for the angle code.
        return try {
            val hudAngleStatus = getFunctionSupportStatus(
                654378752,
                0
            )
            LogUtil.debug("isHudAngleAdjustActive() called with: hudAngleStatus = $hudAngleStatus")
            hudAngleStatus == FunctionStatus.active
        } catch (e: Exception) {
            e.stackTrace
            LogUtil.error("isHudAngleAdjustActive: error ! return false !")
            false
        }
    }

    //     抬头显示位置和亮度是否支持
    private fun isHudPositionAndBrightnessActive(): Boolean {
        // True only when getFunctionSupportStatus returns active for the position and brightness
        // code.
        return try {
            val hudPositionAndBrightnessStatus = getFunctionSupportStatus(
                537985536,
                0
            )
            LogUtil.debug("isHudPositionAndBrightnessActive() called with: hudPositionAndBrightnessStatus = $hudPositionAndBrightnessStatus")
            hudPositionAndBrightnessStatus == FunctionStatus.active
        } catch (e: Exception) {
            e.stackTrace
            LogUtil.error("isHudPositionAndBrightnessActive: error ! return false !")
            false
        }
    }

    /**
     * The checks run in this order: no config or no current value gives notavailable, a value with
     * STATUS_ERROR gives error, and otherwise isPropertyAvailable decides between active and
     * notactive. Any exception gives notavailable. For example, with config and value present,
     * value status not error and isPropertyAvailable true, the result is active.
     */
    private fun getFunctionSupportStatus(functionID: Int, areaId: Int): FunctionStatus {
        LogUtil.info("getFunctionSupportStatus() called with: functionID = $functionID, areaId = $areaId")
        return try {
            val wrapperIPropertyId =
                mWrapper!!.getWrappedPropertyId(2, functionID)
            val carPropertyConfig =
                mCarPropertyManager?.getCarPropertyConfig(wrapperIPropertyId.propertyId)
            if (carPropertyConfig == null) {
                LogUtil.info("isAdaptApiSupport() called with: functionID = $functionID, areaId = $areaId , carPropertyConfig is null ! ")
                return FunctionStatus.notavailable
            }
            val carPropertyValue =
                mCarPropertyManager?.getProperty<Any>(wrapperIPropertyId.propertyId, areaId)
            if (carPropertyValue == null) {
                LogUtil.error("functionID = $functionID areaId = $areaId , carPropertyValue is null")
                return FunctionStatus.notavailable
            }
            if (carPropertyValue.status == CarPropertyValue.STATUS_ERROR) {
                LogUtil.error("functionID = $functionID , areaId = $areaId , carPropertyValue status is error")
                return FunctionStatus.error
            }
            val propertyAvailable =
                mCarPropertyManager?.isPropertyAvailable(wrapperIPropertyId.propertyId, areaId)
            // If the manager vanished, propertyAvailable is null and the !! throws; the catch then
            // returns notavailable.
            LogUtil.debug("functionID = $functionID areaId=" + if (propertyAvailable!!) " isAdaptApiSupport active" else " isAdaptApiSupport notActive")
            if (propertyAvailable) {
                FunctionStatus.active
            } else {
                FunctionStatus.notactive
            }
        } catch (e: Exception) {
            e.stackTrace
            LogUtil.error("isAdaptApiSupport: error ! return false !")
            FunctionStatus.notavailable
        }
    }

    //通过属性id获取功能的开关状态
    private fun getBooleanPropertyValue(functionID: Int, areaId: Int): Boolean? {
        // Returns null when mCarPropertyManager is null and false when the wrapper lookup or the
        // read throws.
        return try {
            val wrapperIPropertyId =
                mWrapper!!.getWrappedPropertyId(2, functionID)
            mCarPropertyManager?.getBooleanProperty(wrapperIPropertyId.propertyId, areaId)
        } catch (e: Exception) {
            e.stackTrace
            LogUtil.error("getBooleanPropertyValue: error ! return false !")
            false
        }
    }


    /**
     * Returns -1 while disconnected or when the read yields null. Otherwise the raw integer is
     * converted by the given property id's getPropertyAdaptValue.
     */
    fun getIntAdaptValue(propertyId: IWrapper.IPropertyId): Int {
        val propertyManager = mCarPropertyManager ?: return -1
        return propertyManager.getIntProperty(propertyId.propertyId, 0)?.let {
            propertyId.getPropertyAdaptValue(it)
        } ?: -1
    }

    /**
     * Converts the given value with getPropertyValue and writes it to area 0 of the calibration
     * property. Nothing happens while disconnected, and exceptions are swallowed, so the caller
     * never learns whether the write took place.
     */
    fun setHudCalibrationInfo(hudCalibrationInfo: Int) {
        LogUtil.debug("setHudCalibrationInfo() called with: hudCalibrationInfo = $hudCalibrationInfo")
        try {
            val wrapperIPropertyId = mWrapper!!.getWrappedPropertyId(
                2,
                655362304
            )
            if (mCarPropertyManager != null) {
                mCarPropertyManager!!.setIntProperty(
                    wrapperIPropertyId.propertyId,
                    0,
                    wrapperIPropertyId.getPropertyValue(hudCalibrationInfo)!!
                )
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

}
