/*
 * Checks how TelecomUtil masks phone numbers: blank input gives an empty string, spaces are
 * stripped first, and the length sets how many digits stay visible.
 */
package com.alnovia.auto.keyserver.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelecomUtilTest {

    @Test
    fun masksByLengthAfterFormatting() {
        assertEquals("", TelecomUtil.getPrivacyNumber(""))
        assertEquals("", TelecomUtil.getPrivacyNumber("   "))
        assertEquals("1*", TelecomUtil.getPrivacyNumber("10"))
        // For 10086 the result has six characters, as four stars stand between the kept first and
        // last digits.
        assertEquals("1****6", TelecomUtil.getPrivacyNumber("10086"))
        assertEquals("138****5678", TelecomUtil.getPrivacyNumber("13812345678"))
        assertEquals("+86****5678", TelecomUtil.getPrivacyNumber("+8613812345678"))
        assertEquals("010****5678", TelecomUtil.getPrivacyNumber("010 1234 5678"))
    }
}
