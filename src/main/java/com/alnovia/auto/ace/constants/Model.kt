/*
 * Lists the known model codes and turns a string into one, ignoring case.
 */
package com.alnovia.auto.ace.constants

import kotlin.jvm.JvmStatic

enum class Model() {
    NONE,
    ALL,
    BX11_A3,
    E22H,
    E245,
    E245_A1,
    E371_A1,
    FS12_A1,
    FS11_A3,
    FX11_A2,
    FX12_A2,
    KX11_A5,
    L946,
    P145,
    P155,
    P177,
    P181,
    P658,
    SX11_A5,
    SX21_A2,
    SX12_A2,
    SS11_A3,
    ;

    companion object {
        /**
         * Callable as a static method from Java.
         */
        @JvmStatic
        fun parse(str: String): Model {
            // "p145" gives P145; any name that matches no entry gives NONE.
            return entries.firstOrNull { it.name.equals(str, true) }
                ?: NONE
        }
    }
}
