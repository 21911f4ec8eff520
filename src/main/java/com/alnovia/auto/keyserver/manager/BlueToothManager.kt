package com.alnovia.auto.keyserver.manager

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.alnovia.auto.keyserver.utils.LogUtil

/**
 * 蓝牙电话：按键只处理蓝牙（运营商）号码，网络电话（SIP 地址）交给其应用自己处理。
 */
object BlueToothManager {

    fun init(context: Context) {
        LogUtil.info("BlueToothManager init")
    }

    /**
     * A number that is a SIP address (user@host) belongs to an internet call.
     */
    fun isInternetPhoneNumber(number: String): Boolean = PhoneNumberUtils.isUriNumber(number)
}
