package com.alnovia.auto.keyserver.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * APP 检查工具类
 * 用于检查应用是否存在以及是否可用
 */
object CheckAPPUtil {

    /**
     * 检查应用是否存在且已启用
     *
     * @param context Android 上下文
     * @param packageName 应用包名
     * @return Pair<Boolean, Boolean> - (应用是否存在, 应用是否已启用)
     *         - first: 应用是否存在于系统中
     *         - second: 应用是否已启用
     */
    fun checkAppExistsAndEnabled(context: Context, packageName: String): Pair<Boolean, Boolean> {
        // Both failure cases give (false, false), so a missing package and a denied lookup look
        // the same. The second value only means something when the first is true.
        return try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                packageName,
                0  // flags = 0 表示不需要额外的信息
            )
            // 如果能获取到 ApplicationInfo，说明应用存在
            Pair(true, applicationInfo.enabled)  // (存在, 是否启用)
        } catch (e: PackageManager.NameNotFoundException) {
            // 未找到指定包名的应用
            Pair(false, false)
        } catch (e: SecurityException) {
            // 没有权限访问应用信息
            Pair(false, false)
        }
    }
}
