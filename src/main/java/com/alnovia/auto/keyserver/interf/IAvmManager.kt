/*
 * Contract for the AVM and APA key controls; getInstance always returns the single AvmManagerImpl
 * object, so all callers share one state.
 */
package com.alnovia.auto.keyserver.interf

import android.content.Context
import com.alnovia.auto.keyserver.impl.AvmManagerImpl

interface IAvmManager {

    companion object {
        fun getInstance(): IAvmManager {
            return AvmManagerImpl
        }
    }

    fun init(context: Context)

    fun controlAvm()

    fun controlApa(context: Context)

    fun isCurrentAvmInFullScreen(): Boolean
}
