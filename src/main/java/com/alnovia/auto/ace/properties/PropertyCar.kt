/*
 * Identifies the head unit by matching Build.PRODUCT against a fixed table of product codes and
 * returning the matching Car constant. The value is computed again on every read and is not
 * cached, and each read logs several Build fields. Instances are created only through the nested
 * Factory, which takes its input from an extras map.
 */
package com.alnovia.auto.ace.properties

import android.os.Build
import com.alnovia.auto.ace.constants.Car
import com.alnovia.auto.ace.interfaces.AceCarProperty
import com.alnovia.auto.ace.interfaces.AceCustomPropertyFactory
import com.alnovia.auto.ace.tools.log

/**
 * 获取车机代号
 */
class PropertyCar private constructor(description: String) : AceCarProperty<Car> {

    /**
     * The other Build fields are read only for the log line; the choice depends on PRODUCT alone.
     */
    override val value: Car get() {
        val model = Build.MODEL
        val product = Build.PRODUCT
        log(
            "PropertyCar - getValue() called, "
                    + "Build.MODEL = " + model + ", "
                    + "Build.PRODUCT = " + product + ","
                    + "Build.MANUFACTURER = " + Build.MANUFACTURER + ","
                    + "Build.BRAND = " + Build.BRAND + ","
                    + "Build.HARDWARE = " + Build.HARDWARE
        )

        // Matching ignores case, so "dhu1ds1" gives the same result as the upper-case code. Any
        // product missing from the table falls through to Car.NONE, and because every code is
        // distinct, the order of the branches does not change the result.
        return when {
            product.equals("DHU1DS1", ignoreCase = true) -> Car.Q8295_L946
            product.equals("DHU004G", ignoreCase = true) -> Car.Q8295_P177
            product.equals("DHU061L", ignoreCase = true) -> Car.Q8295_E371_A1
            product.equals("IHU040G", ignoreCase = true) -> Car.E02_FS12_A1
            product.equals("IHU039G", ignoreCase = true) -> Car.E02_P145
            product.equals("IHU624G", ignoreCase = true) -> Car.E02_SX11_A5
            product.equals("IHU623G", ignoreCase = true) -> Car.E02_FS11_A3
            product.equals("IHU041G", ignoreCase = true) -> Car.E02_SX21_A2
            product.equals("IHU625G", ignoreCase = true) -> Car.E02_SX12_A2
            product.equals("IHU626G", ignoreCase = true) -> Car.E02_SS11_A3
            product.equals("IHU801G", ignoreCase = true) -> Car.E02_E22H
            product.equals("IHU627G", ignoreCase = true) -> Car.E02_P658
            product.equals("IHU042G", ignoreCase = true) -> Car.E02_P181
            product.equals("IHU045G", ignoreCase = true) -> Car.E02_FX11_A2
            product.equals("DHU129G", ignoreCase = true) -> Car.E02_E245_A1

            product.equals("DHU649G", ignoreCase = true) -> Car.E04_FX11_A2
            product.equals("DHU647G", ignoreCase = true) -> Car.E04_E245
            product.equals("DHU661G", ignoreCase = true) -> Car.E04_P145
            product.equals("DHU660G", ignoreCase = true) -> Car.E04_P181
            product.equals("DHU118G", ignoreCase = true) -> Car.E04_KX11_A5
            product.equals("DHU119G", ignoreCase = true) -> Car.E04_P155

            else -> Car.NONE
        }
    }

    class Factory : AceCustomPropertyFactory {
        override fun create(extra: Map<String, Any?>): AceCarProperty<*> {
            // The cast throws if KEY_DESCRIPTION is absent or holds anything other than a String.
            val description = extra["KEY_DESCRIPTION"] as String
            return PropertyCar(description)
        }
    }
}
