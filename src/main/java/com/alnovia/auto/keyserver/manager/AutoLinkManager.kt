package com.alnovia.auto.keyserver.manager

import android.content.Context
import com.alnovia.auto.keyserver.utils.LogUtil
import com.jallaza.linksdk.adapter.ILinkInitCallback
import com.jallaza.linksdk.adapter.LinkAdapter

/**
 * 互联（手机投屏）通话：通过 LinkAdapter 连接互联应用的服务。
 */
object AutoLinkManager {

    /**
     * Set once the link service is connected; null before that.
     */
    private var linkAdapter: LinkAdapter? = null

    fun init(context: Context) {
        LinkAdapter.getInstance(context).init(object : ILinkInitCallback {
            override fun onInitSuccess(adapter: LinkAdapter) {
                LogUtil.info("AutoLinkManager-> onInitSuccess")
                linkAdapter = adapter
            }

            override fun onInitFail(errorCode: Int) {
                LogUtil.error("AutoLinkManager-> onInitFail, errorCode:$errorCode")
            }

            override fun onBinderDied() {
                LogUtil.error("AutoLinkManager-> onBinderDied")
            }
        })
    }

    /**
     * The link call status, or null until the link service is connected.
     */
    fun getCallStatus(): Boolean? = linkAdapter?.getCallStatus()

    fun endCall() {
        linkAdapter?.endCall()
    }

    fun answerCall() {
        linkAdapter?.answerCall()
    }
}
