/*
 * Groups static helpers that turn key events into actions for other apps: broadcasts, activity and
 * service starts, and a content-provider call. Every helper targets the foreground user by reading
 * ActivityManager.getCurrentUser() and then using an AsUser call or a user-prefixed provider
 * authority. The helpers that take a Context wrap their work in try/catch and log failures. The
 * knob, knob-panel and out-car helpers instead use the application's static appContext and let
 * exceptions reach the caller. isProvisionedOk and enableStartAPP are checks: the first reports
 * whether device setup is finished, and the second whether an app may be started given the AVM
 * state and gear state.
 */
package com.alnovia.auto.keyserver.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.UserHandle
import android.provider.Settings
import com.alnovia.auto.keyserver.FlymeAutoKeyServerApplication
import com.alnovia.auto.keyserver.manager.AVMManager
import com.alnovia.auto.keyserver.manager.KeyServerManager

/**
 * 广播工具类
 */

class BinderUtil {
    companion object {

        /**
         * Action of the voice-assist broadcast; the two extras below carry the event type and the
         * click action.
         */
        val JALLATEC_KEY_RVOICEASSIST_EVENT =
            "jallatec.intent.action.JALLATEC_KEY_RVOICEASSIST_EVENT"
        val JALLATEC_EXTRA_JALLATEC_KEY_EVENT_TYPE = "jallatec.extra.JALLATEC_KEY_EVENT_TYPE"
        val JALLATEC_EXTRA_JALLATEC_KEY_ACTION_TYPE = "jallatec.extra.JALLATEC_KEY_ACTION_TYPE"

        private const val FLYME_OPTIONS_OPEN_ACTION = "com.alnovia.auto.settings.action.custom_key"
        private const val FLYME_REAR_MIRROR_CONTROL_ACTION = "com.alnovia.auto.settings.action.MIRROR_ADJUST"

        private const val OUTCAR_MEDIA_QUICK_ACTION = "android.intent.action.OUTCAR_MEDIA_QUICK"
        private const val OUTCAR_MEDIA_QUICK_PACKAGE = "com.jallatec.outcarmedia"
        private const val OUTCAR_MEDIA_QUICK_SPEED = "com.jallatec.outcarmedia.extra.speed"

        /**
         * These values travel in the action-type extra of the voice broadcast, so renumbering them
         * changes what receivers get.
         */
        val ACTION_CLICK_SHORT = 0     // 单击
        val ACTION_CLICK_LONG = 1      // 长按
        val ACTION_CLICK_DOWN = 2      // 按下
        val ACTION_CLICK_UP = 3        // 松开


        //knobservice
        private const val KNOB_PACKAGE = "com.alnovia.auto.knobservice"
        private const val KNOB_SERVICE = "com.alnovia.auto.knobservice.KnobService"
        private const val KNOB_SHORT_ACTION = "com.alnovia.auto.knobservice.ACTION_SHORT_CLICK"
        private const val KNOB_LONG_ACTION = "com.alnovia.auto.knobservice.ACTION_LONG_CLICK"

        //knobpanel
        private const val FLYME_KNOB_PANEL_PACKAGE = "jallatec.customizecenter.switchservice"
        private const val FLYME_KNOB_PANEL_ACTION =
            "jallatec.customizecenter.switchservice.TOGGLE_KNOB_PANEL"

        val FLAG_RECEIVER_INCLUDE_BACKGROUND = 0x01000000

        // 定义内部显示ID为1001，将这个数值保存为一个常量，以便在代码中复用它。
        private const val GEELY_DISPLAY_ID_CSD = 1001

        /**
         * Broadcasts the voice-assist key event to the current user, with a fixed event type and
         * the given clickAction. Failures are logged and not rethrown.
         */
        fun sendVoiceBroadcast(context: Context, clickAction: Int) {
            val intent = Intent(JALLATEC_KEY_RVOICEASSIST_EVENT).apply {
                addCategory("android.intent.category.DEFAULT")
                putExtra(JALLATEC_EXTRA_JALLATEC_KEY_EVENT_TYPE, 200231)
                putExtra(JALLATEC_EXTRA_JALLATEC_KEY_ACTION_TYPE, clickAction)
                // Assigning flags replaces any earlier ones, so the background flag has to be
                // added after this line with addFlags or it would be lost.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(FLAG_RECEIVER_INCLUDE_BACKGROUND)
            }
            try {
                val currentUser = ActivityManager.getCurrentUser()
                context.applicationContext.sendBroadcastAsUser(intent, UserHandle(currentUser))
                LogUtil.debug("sendVoiceBroadcast, action:$JALLATEC_KEY_RVOICEASSIST_EVENT")
            } catch (e: Exception) {
                LogUtil.error("启动语音失败：$e")
            }
        }


        /**
         * 跳转自定义按键
         * @param context
         */
        fun startOptionActivity(context: Context) {
            // The intent has no package, so the system resolves it by action alone. NEW_TASK is
            // needed because the activity is started from the application context, which has no
            // activity task.
            val intent = Intent(FLYME_OPTIONS_OPEN_ACTION).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            try {
                val currentUser = ActivityManager.getCurrentUser()
                context.applicationContext.startActivityAsUser(intent, UserHandle(currentUser))
                LogUtil.debug("startOptionActivity, action:$FLYME_OPTIONS_OPEN_ACTION")
            } catch (e: Exception) {
                LogUtil.warn("startOptionActivity has an error:" + e.message)
            }
        }


        /**
         * 跳转 后视镜控制
         * @param context
         */
        fun startRearCtrlActivity(context: Context) {
            val intent = Intent(FLYME_REAR_MIRROR_CONTROL_ACTION).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Unlike startOptionActivity, this intent is limited to the settings package, so
                // only that app can handle the action.
                setPackage("com.alnovia.auto.settings")
            }

            try {
                val currentUser = ActivityManager.getCurrentUser()
                context.applicationContext.startActivityAsUser(intent, UserHandle(currentUser))
                LogUtil.debug("startRearActivity, 当前用户：$currentUser")
            } catch (e: Exception) {
                LogUtil.warn("startRearCtrlActivity has an error:" + e.message)
            }
        }

        /**
         * 是否已经完成开机向导
         *
         * @param context
         * @return true 开机向导流程完成
         */
        fun isProvisionedOk(context: Context): Boolean {
            // Reads USER_SETUP_COMPLETE for the foreground user, and only the value 1 counts as
            // finished, so 0 gives false. If the read throws, the catch returns true and setup is
            // treated as done.
            return try {
                val currentUser = ActivityManager.getCurrentUser()
                val provisioned = Settings.Secure.getIntForUser(
                    context.contentResolver,
                    Settings.Secure.USER_SETUP_COMPLETE, UserHandle(currentUser).identifier
                )
                LogUtil.debug("开机向导状态--》currentUser=$currentUser, provisioned=$provisioned  ")
                provisioned == 1
            } catch (e: Exception) {
                LogUtil.error("获取开机向导状态异常：$e")
                true
            }
        }


        /**
         * With the SDK flag on, this returns false only when avmStatusSDK is 1 and gearState is 2.
         * With the flag off, it returns false only when isInAvmFullScreen is true and gearState is
         * 2. For example, gearState 3 gives true on either path, whatever the AVM state.
         */
        fun enableStartAPP(): Boolean {
            return if (FeatureFlags.isAvmApaNeedSdk()) {
                if (AVMManager.avmStatusSDK == 1 && KeyServerManager.gearState == 2) {
                    LogUtil.error("enableStartAPP() called with: avmStatusSDK = ${AVMManager.avmStatusSDK}")
                    return false
                }
                return true
            } else {
                !AVMManager.isInAvmFullScreen || KeyServerManager.gearState != 2
            }
        }

        /**
         * 通知旋钮服务短按
         */
        fun sendKnobShortClickBroadcast() {
            // Sends only to the knob-service package, as the current user. appContext is
            // force-unwrapped and there is no try/catch, so a null context or a failing send
            // throws to the caller.
            LogUtil.info("sendKnobShortClickBroadcast, action:$KNOB_SHORT_ACTION")
            val intent = Intent(KNOB_SHORT_ACTION).apply {
                setPackage(KNOB_PACKAGE)
            }
            val currentUser = ActivityManager.getCurrentUser()
            FlymeAutoKeyServerApplication.appContext!!.sendBroadcastAsUser(intent, UserHandle(currentUser))
        }

        /**
         * 通知旋钮服务长按
         */
        fun sendKnobLongClickBroadcast() {
            // Same as the short-click sender except for the action.
            LogUtil.info("sendKnobLongClickBroadcast, action:$KNOB_LONG_ACTION")
            val intent = Intent(KNOB_LONG_ACTION).apply {
                setPackage(KNOB_PACKAGE)
            }
            val currentUser = ActivityManager.getCurrentUser()
            FlymeAutoKeyServerApplication.appContext!!.sendBroadcastAsUser(intent, UserHandle(currentUser))
        }

        /**
         * 切换旋钮面板
         */
        fun sendKnobPanelBroadcast() {
            // Targets the knob-panel package rather than the knob service, with the same user
            // handling and no try/catch.
            LogUtil.info("sendKnobPanelBroadcast, action:$FLYME_KNOB_PANEL_ACTION")
            val intent = Intent(FLYME_KNOB_PANEL_ACTION).apply {
                setPackage(FLYME_KNOB_PANEL_PACKAGE)
            }
            val currentUser = ActivityManager.getCurrentUser()
            FlymeAutoKeyServerApplication.appContext!!.sendBroadcastAsUser(intent, UserHandle(currentUser))
        }

        /**
         * 打开车外媒体快捷页面，附带当前车速
         */
        fun startOutcarActivity() {
            // Starts the out-car media quick screen in a new task. The speed extra holds
            // SpeedUtil.getSpeed() as read when the intent is built, and as with the knob helpers,
            // failures propagate.
            LogUtil.info("startOutcarActivity, action:$OUTCAR_MEDIA_QUICK_ACTION")
            val intent = Intent(OUTCAR_MEDIA_QUICK_ACTION).apply {
                setPackage(OUTCAR_MEDIA_QUICK_PACKAGE)
                putExtra(OUTCAR_MEDIA_QUICK_SPEED, SpeedUtil.getSpeed())
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val currentUser = ActivityManager.getCurrentUser()
            FlymeAutoKeyServerApplication.appContext!!.startActivityAsUser(intent, UserHandle(currentUser))
        }

        /**
         * 启动旋钮服务
         */
        fun startKnobService() {
            // Names the service by explicit component, so no action or intent resolution is
            // involved.
            LogUtil.info("startKnobService, service:$KNOB_SERVICE")
            val intent = Intent().apply {
                component = ComponentName(KNOB_PACKAGE, KNOB_SERVICE)
            }
            val currentUser = ActivityManager.getCurrentUser()
            FlymeAutoKeyServerApplication.appContext!!.startServiceAsUser(intent, UserHandle(currentUser))
        }

        /**
         * Broadcasts the steering-wheel controller event with the given type to the current user.
         * It uses the passed context directly rather than its application context, and no package
         * is set, so delivery goes by action alone.
         */
        fun sendCarLinkBroadcast(context: Context, type: Int) {
            val intent = Intent("action_steering_wheel_controller_event").apply {
                putExtra("type", type)
            }
            try {
                val currentUser = ActivityManager.getCurrentUser()
                context.sendBroadcastAsUser(intent, UserHandle(currentUser))
                LogUtil.debug("sendCarLinkBroadcast, action:action_steering_wheel_controller_event," +
                        "user=$currentUser，type=$type")
            } catch (e: Exception) {
                LogUtil.error("sendCarLinkBroadcast-->发送CarLink广播失败：$e")
            }
        }

        /**
         * Calls the provider method hardEvent with args and a bundle holding extrasType. It first
         * checks that the provider authority resolves, so an absent provider ends in a warning
         * instead of a failed call. Exceptions from the call itself are logged at debug level and
         * swallowed.
         */
        fun callFlymeConnectCenter(context: Context, args: String, extrasType: String) {
            if (!isFlymeConnectAvailable(context)) {
                LogUtil.warn("callFlymeConnectCenter fail -> FlymeConnectCenter unavailable")
                return
            }
            // The URI comes from buildAuthorityByUserId so the call reaches the current user's
            // instance of the provider.
            val uri: Uri = Uri.parse(buildAuthorityByUserId())
            try {
                LogUtil.debug("callFlymeConnectCenter uri = $uri")
                context.contentResolver.call(uri, "hardEvent",args, Bundle().apply {
                    putString("extrasType", extrasType)
                },)
            } catch (e :Exception) {
                LogUtil.debug("callFlymeConnectCenter failed=${e.message}")
            }


        }

        /**
         * 检测 FlymeConnect 的 provider 是否在当前系统可用。
         *
         */
        private fun isFlymeConnectAvailable(context: Context): Boolean {
            // resolveContentProvider returns null when no installed provider has this authority;
            // the flags value 0 asks for no extra information.
            val providerInfo = context.packageManager
                .resolveContentProvider("com.alnovia.connectcenter.provider", 0)
            return providerInfo != null
        }

        private fun buildAuthorityByUserId(): String {
            // Stays -1 if getCurrentUser throws, which selects the plain authority below.
            var currentUser = -1
            try {
                currentUser = ActivityManager.getCurrentUser()
            } catch (e :Exception) {}
            val authority = if (currentUser > 0) {
                "content://$currentUser@com.alnovia.connectcenter.provider"
            } else {
                "content://com.alnovia.connectcenter.provider"
            }
            LogUtil.debug("buildAuthorityByUserId =$authority")
            return authority
        }
    }
}
