/*
 * Tracks whether a CarPlay or Android Auto projection is live by combining a flag with the
 * connection state of the two adapter proxies. The flag is set from the link app's LINK_IN and
 * LINK_OUT broadcasts. init sets up both proxies. Each connected check is true only when the flag
 * and the matching proxy both say so.
 */
package com.alnovia.auto.keyserver.manager

import android.content.Context
import com.alnovia.auto.keyserver.utils.LogUtil
import com.quanolio.adapter.androidauto.connection.AAutoConnectionProxy
import com.quanolio.adapter.carplay.connection.CarplayConnectionProxy

/**
 * CarPlay / Android Auto 连接状态：互联应用的链路广播（LINK_IN / LINK_OUT）加上适配服务的投屏连接。
 */
object AAutoAndCarPlayManager {

    /** 互联应用：CarPlay/Android Auto 链路已建立 */
    const val LINK_IN = "net.easyconn.link.in"

    /** 互联应用：CarPlay/Android Auto 链路已断开 */
    const val LINK_OUT = "net.easyconn.link.out"

    /**
     * Volatile so that a value written by setConnectionLinkState on one thread is seen by
     * connected checks made on another.
     */
    @Volatile
    private var isLinked = false

    fun init(context: Context) {
        AAutoConnectionProxy.getInstance().init(context)
        CarplayConnectionProxy.getInstance().init(context)
    }

    fun setConnectionLinkState(linked: Boolean) {
        LogUtil.debug("setConnectionLinkState() called with: linked = $linked")
        isLinked = linked
    }

    fun isCarplayConnected(): Boolean = isLinked && CarplayConnectionProxy.getInstance().isCarplayConnected

    fun isAndroidAutoConnected(): Boolean = isLinked && AAutoConnectionProxy.getInstance().isAndroidAutoConnected
}
