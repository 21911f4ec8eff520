/*
 * Reads device state for key handling: the current phone-link type from global settings, and
 * whether a package is installed. If the setting is absent, the link type falls back to
 * NO_CONNECT's value.
 */
package com.alnovia.auto.keyserver.utils

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.enumeration.CarConnectType

object KeyServerUtil {

    /**
     * The link type the link app publishes under Constant.CONNECT_BRAND (a CarConnectType value).
     */
    fun getCurrentConnectedLinkType(context: Context): Int =
        Settings.Global.getInt(context.contentResolver, Constant.CONNECT_BRAND, CarConnectType.NO_CONNECT.value)

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that exception is
     * the only path to false.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
