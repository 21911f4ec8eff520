/*
 * A singleton that toggles the AVM view and the APA view through the AvmAPI proxy, and also
 * through a separate ApaAPI when FeatureFlags selects the APA open-API channel. init must run
 * first. It stores the API handles, and once the service reports ready it registers the AVM and
 * APA listeners. Until init runs, both handles are null and every control call becomes a no-op
 * through safe calls. controlAvm and controlApa read the current status and request the opposite
 * state, so each key press flips the view.
 */
package com.alnovia.auto.keyserver.impl

import android.content.Context
import com.alnovia.auto.keyserver.constant.Constant
import com.alnovia.auto.keyserver.interf.IAvmManager
import com.alnovia.auto.keyserver.utils.FeatureFlags
import com.alnovia.auto.keyserver.utils.LogUtil
import com.jallaza.sdk.apa.api.ApaAPI
import com.jallaza.sdk.avm.aidl.IApaListener
import com.jallaza.sdk.avm.aidl.IAvmListener
import com.jallaza.sdk.avm.api.AvmAPI
import com.jallaza.sdk.avm.impl.AvmAPIProxy

object AvmManagerImpl: IAvmManager {

    /**
     * Null until init runs, or if AvmAPIProxy.get() returns null; every use goes through a safe
     * call, so nothing fails before init.
     */
    private var mAvmAPI: AvmAPI? = null
    /**
     * Stays null unless mUseApaApi is true, because init only fetches ApaAPI on that channel.
     */
    private var mApaAPI: ApaAPI? = null

    // On this channel APA is driven through its own ApaAPI instead of AvmAPI
    private val mUseApaApi = FeatureFlags.avmChannel() == Constant.AVM_CHANNEL.APA_CHANNEL_OPEN_API

    override fun init(context: Context) {
        val avmAPI = AvmAPIProxy.get()
        mAvmAPI = avmAPI
        // Listeners are registered only inside the ready callback, so if the service never reports
        // ready, no state callbacks are received.
        avmAPI?.init(context) { isReady ->
            if (isReady) {
                registerOpenListener(context)
                LogUtil.debug("onAPIReady : Avm is ready")
            } else {
                LogUtil.error("onAPIReady : Avm is not ready")
            }
        }
        if (mUseApaApi) {
            val apaAPI = ApaAPI.get()
            mApaAPI = apaAPI
            apaAPI?.init(context) { isReady ->
                if (isReady) {
                    LogUtil.debug("onAPIReady : Apa is ready")
                } else {
                    LogUtil.error("onAPIReady : Apa is not ready")
                }
            }
        }
    }

    override fun controlAvm() {
        // A missing API maps to -1, which takes the open branch. For example, status 2 leads to
        // closeAvm, while 0 or -1 leads to openAvm.
        val avmStatus = mAvmAPI?.avmCurrentStatus ?: -1
        LogUtil.debug("controlAvm avmStatus(Open-API) = $avmStatus")
        if (avmStatus > 0) {
            mAvmAPI?.closeAvm()
        } else {
            mAvmAPI?.openAvm()
        }
    }

    override fun controlApa(context: Context) {
        if (mUseApaApi) {
            val apaViewStatus: Int? = mApaAPI?.apaCurrentStatus
            LogUtil.debug("controlApa() called with APA: apaViewStatus = $apaViewStatus")
            // On the ApaAPI path, a null status (no API) or 0 counts as closed and calls enterApa;
            // any other value, such as 3, calls closeApa.
            if (apaViewStatus != null && apaViewStatus != 0) {
                mApaAPI?.closeApa()
            } else {
                mApaAPI?.enterApa()
            }
        } else {
            // On the AvmAPI path, only an exact 0 enters APA; a missing API becomes -1 and takes
            // the closeApa branch.
            val apaViewStatus: Int = mAvmAPI?.apaCurrentStatus ?: -1
            LogUtil.debug("controlApa() called with: apaViewStatus = $apaViewStatus")
            if (apaViewStatus == 0) {
                mAvmAPI?.enterApa()
            } else {
                mAvmAPI?.closeApa()
            }
        }
    }

    override fun isCurrentAvmInFullScreen(): Boolean {
        LogUtil.debug("isCurrentAvmInFullScreen() called with: avmCurrentStatus = ${mAvmAPI?.avmCurrentStatus}")
        // True only for status exactly 1; a null API compares null with 1 and yields false.
        return mAvmAPI?.avmCurrentStatus == 1
    }

    private fun registerOpenListener(context: Context) {
        mAvmAPI?.registerAvmListener(object : IAvmListener {
            override fun onAvmStateChanged(avmState: Int) {
                LogUtil.debug("onAvmStateChanged() called with: avmState = $avmState")
            }

            override fun onAvmBindStatus(bindState: Boolean) {
                LogUtil.debug("onAvmBindStatus() called with: bindState = $bindState")
                // On unbind, init is called again with the captured context. This callback only
                // logs readiness and does not register the listeners again.
                if (!bindState) {
                    mAvmAPI?.init(context) { isReady ->
                        LogUtil.debug("onAPIReady isReady = $isReady")
                    }
                }
            }
        })

        // Every APA callback here only logs its arguments and changes no state.
        mAvmAPI?.registerApaListener(object : IApaListener {
            override fun onParkoutDirection() {
                LogUtil.debug("onParkOutDirection() called")
            }

            override fun onParkSlotConfirm() {
                LogUtil.debug("onParkSlotConfirm() called")
            }

            override fun onParkSlotSelect(slots: IntArray?) {
                LogUtil.debug("onParkSlotSelect() called with: slots = $slots")
            }

            override fun onParkStatusChanged(status: Int) {
                LogUtil.debug("onParkStatusChanged() called with: status = $status")
            }

            override fun onResumeParkSlotConfirm() {
                LogUtil.debug("onResumeParkSlotConfirm() called")
            }
        })
    }
}
