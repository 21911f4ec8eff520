/*
 * Groups phone numbers into space-separated blocks and masks them so that only a few leading and
 * trailing characters show. getPrivacyNumber is the public entry point. It returns empty for blank
 * input; otherwise it passes the number to getFormat344, strips the inserted spaces again and
 * masks what remains. getFormat344 picks the grouping from the prefix (+86, 86, a leading 0, or
 * none) and from the length, and asks isMobileNumber only about short numbers with none of those
 * prefixes. Nothing is stored between calls.
 */
package com.alnovia.auto.keyserver.utils

import android.text.TextUtils
import java.util.regex.Pattern

object TelecomUtil {

    /**
     * Returns the input with spaces inserted between digit groups, or the input unchanged when no
     * rule fits; it never drops or alters characters. Each cut takes the first k characters of the
     * string built so far, so later cut positions already count the spaces added before them. In
     * each when below the first matching range wins, so where ranges overlap, the later branch
     * only gets the lengths the earlier one leaves.
     */
    private fun getFormat344(number: String): String {
        // The entry log shows the input masked by replaceEveryDigit.
        LogUtil.debug("getFormat344() ${replaceEveryDigit(number)}")
        // result starts as the input, so branches that regroup nothing return it as given, and the
        // catch path returns whatever result holds when the exception is thrown.
        var result = number
        try {
            // Two kinds of input are returned as given: 3 or fewer characters, and 12 or more
            // characters without a 0, +86 or 86 prefix. For example, 123 and 123456789012 are
            // unchanged, so every branch below sees at least 4 characters.
            result = when {
                (!number.startsWith("0") && !number.startsWith("+86") && !number.startsWith("86") && number.length >= 12)
                    || number.length <= 3 -> {
                    number
                }
                else -> {
                    when {
                        // This branch cuts after the 3-character +86 prefix, then after 3 more
                        // digits, then after 4 more. Lengths 9 and 10 hit 7..10 first, so the
                        // 9..14 range only handles 11 to 14, and 15 or more stays as is.
                        number.startsWith("+86") -> {
                            //+86 是3 4 4
                            result = when {
                                // +861381 becomes +86 1381.
                                number.length in 4..6 -> {
                                    number.subSequence(
                                        0,
                                        3
                                    ) as String + " " + number.subSequence(
                                        3,
                                        number.length
                                    )
                                }
                                // +8613812 becomes +86 13812, then the cut at 7 (prefix, space, 3
                                // digits) gives +86 138 12.
                                number.length in 7..10 -> {
                                    result =
                                        number.subSequence(0, 3) as String + " " + number.subSequence(
                                            3,
                                            number.length
                                        )
                                    result = result.subSequence(0, 7) as String + " " + result.subSequence(
                                        7,
                                        result.length
                                    )
                                    result
                                }
                                // +8613812345678 becomes +86 13812345678, then +86 138 12345678,
                                // then the cut at 12 gives +86 138 1234 5678.
                                number.length in 9..14 -> {
                                    result =
                                        number.subSequence(0, 3) as String + " " + number.subSequence(
                                            3,
                                            number.length
                                        )
                                    result = result.subSequence(0, 7) as String + " " + result.subSequence(
                                        7,
                                        result.length
                                    )
                                    result =
                                        result.subSequence(0, 12) as String + " " + result.subSequence(
                                            12,
                                            result.length
                                        )
                                    result
                                }
                                else -> {
                                    number
                                }
                            }
                            result
                        }
                        // Reached for numbers starting with 86 and no plus, and cut after 2, 6 and
                        // 11 characters of the spaced string. Length 3 was returned above, so the
                        // first range handles 4 and 5. Lengths 8 and 9 go to 6..9, which leaves 10
                        // to 13 for the third range; 14 or more is unchanged.
                        number.startsWith("86") -> {
                            //86 是2 4 4
                            result = when {
                                // 86138 becomes 86 138.
                                number.length in 3..5 -> {
                                    result = number.subSequence(
                                        0, 2
                                    ) as String + " " + number.subSequence(
                                        2, number.length
                                    )
                                    LogUtil.debug("getFormat344 +86  $result")
                                    result
                                }
                                // 861381234 becomes 86 1381234, then the cut at 6 gives 86 138
                                // 1234.
                                number.length in 6..9 -> {
                                    result = number.subSequence(
                                        0, 2
                                    ) as String + " " + number.subSequence(
                                        2, number.length
                                    )
                                    result = result.subSequence(
                                        0, 6
                                    ) as String + " " + result.subSequence(
                                        6, result.length
                                    )
                                    LogUtil.debug("getFormat344 +86 else $result")
                                    result
                                }
                                // 8613812345678 becomes 86 13812345678, then 86 138 12345678, then
                                // the cut at 11 gives 86 138 1234 5678.
                                number.length in 8..13 -> {
                                    result = number.subSequence(
                                        0, 2
                                    ) as String + " " + number.subSequence(
                                        2, number.length
                                    )
                                    result = result.subSequence(
                                        0, 6
                                    ) as String + " " + result.subSequence(
                                        6, result.length
                                    )
                                    result = result.subSequence(
                                        0, 11
                                    ) as String + " " + result.subSequence(
                                        11, result.length
                                    )
                                    LogUtil.debug("getFormat344 +86 else $result")
                                    result
                                }
                                else -> {
                                    number
                                }
                            }

                            result
                        }
                        // Numbers with a leading 0 are split after a 3-character area code for the
                        // listed prefixes and after a 4-character code otherwise.
                        number.startsWith("0") -> {

                            when {
                                // The listed prefixes are 010, 020 to 025 and 027 to 029. Any
                                // other 0 number, 026 included, falls to the 4-character branch
                                // below.
                                number.startsWith("010") || number.startsWith("020")
                                    || number.startsWith("021") || number.startsWith("022")
                                    || number.startsWith("023") || number.startsWith("024")
                                    || number.startsWith("025") || number.startsWith("027")
                                    || number.startsWith("028") || number.startsWith("029") -> {
                                    //010  021 027 028 029 020  异地的固定电话是3 4 4
                                    when {
                                        // 0101234 becomes 010 1234.
                                        number.length in 4..7 -> {
                                            result = number.subSequence(0, 3) as String + " " +
                                                number.subSequence(3, number.length)
                                            result
                                        }
                                        // 01012345678 becomes 010 12345678, then the cut at 8
                                        // gives 010 1234 5678, while 01012345 gives 010 1234 5.
                                        number.length in 8..11 -> {
                                            result =
                                                number.subSequence(0, 3) as String + " " + number.subSequence(
                                                    3,
                                                    number.length
                                                )
                                            result = result.subSequence(0, 8) as String + " " + result.subSequence(
                                                8,
                                                result.length
                                            )
                                            result
                                        }
                                        else -> {
                                            result
                                        }
                                    }
                                }


                                // Always true here, since the outer branch already required a
                                // leading 0.
                                number.startsWith("0") -> {
//                                    当地的电话号码是4 4 4
                                    when {
                                        // 05711234 becomes 0571 1234.
                                        number.length in 4..8 -> {
                                            result = number.subSequence(
                                                0,
                                                4
                                            ) as String + " " + number.subSequence(
                                                4,
                                                number.length
                                            )
                                            result
                                        }
                                        // The cut at 8 leaves 3 digits in the second group:
                                        // 05711234567 becomes 0571 1234567, then 0571 123 4567.
                                        number.length in 9..11 -> {
                                            result =
                                                number.subSequence(0, 4) as String + " " + number.subSequence(
                                                    4,
                                                    number.length
                                                )
                                            result = result.subSequence(0, 8) as String + " " + result.subSequence(
                                                8,
                                                result.length
                                            )
                                            result
                                        }
                                        // Lengths 9 to 11 are taken above, so only 12 arrives
                                        // here: 057112345678 becomes 0571 12345678, then the cut
                                        // at 9 gives 0571 1234 5678.
                                        number.length in 9..12 -> {
                                            result =
                                                number.subSequence(0, 4) as String + " " + number.subSequence(
                                                    4,
                                                    number.length
                                                )
                                            result = result.subSequence(0, 9) as String + " " + result.subSequence(
                                                9,
                                                result.length
                                            )
                                            result
                                        }
                                        else -> {
                                            result
                                        }
                                    }
                                }

                                else -> {
                                    result
                                }
                            }
                            result
                        }
                        else -> {//不以0，+86 86 开头的号码
                            // Numbers without a 0, 86 or +86 prefix. The first check already
                            // returned those of 12 or more characters, so lengths here run from 4
                            // to 11.
                            result = when {
                                number.length <= 7 -> {
                                    // A leading 10 keeps a short number ungrouped, and this test
                                    // runs before the mobile check.
                                    if (number.startsWith("10")) {
                                        result
                                    } else if (isMobileNumber(number)) {
                                        number.subSequence(
                                            0,
                                            3
                                        ) as String + " " + number.subSequence(3, number.length)
                                    } else {
                                        result
                                    }
                                }
                                // This range is split without any mobile check: 13812345678
                                // becomes 138 1234 5678, and 12345678 becomes 123 4567 8.
                                number.length in 8..11 -> {//当地的电话号码是3 4 4 或者手机
                                    result = number.subSequence(
                                        0, 3
                                    ) as String + " " + number.subSequence(
                                        3, number.length
                                    )
                                    result = result.subSequence(
                                        0,
                                        8
                                    ) as String + " " + result.subSequence(8, result.length)
                                    result
                                }
                                else -> {
                                    result
                                }
                            }

                            result
                        }

                    }

                }
            }
        } catch (e: Exception) {
            // Any exception is printed and not rethrown, so callers always get a string back.
            e.printStackTrace()
        }
        return result
    }



    /**
     * Masks a number for logs. After spaces are removed: 1 or 2 characters keep the first plus *;
     * 3 to 7 keep the first and last; 8 or more keep the first 3 and last 4. So 13812345678 gives
     * 138****5678. Empty input, or input of spaces only, gives an empty string.
     */
    private fun replaceEveryDigit(number: String): String {
        return if (TextUtils.isEmpty(number.replace(" ", ""))) {
            ""
        } else {
            val noSpaceNumber = number.replace(" ".toRegex(), "")
            // The star count never depends on how much is hidden: 12345 gives 1****5, and a
            // 2-character input such as 10 gives 1*, which hides its last character too.
            if (noSpaceNumber.length <= 2) {
                noSpaceNumber[0] + "*"
            } else if (noSpaceNumber.length < 8) {
                noSpaceNumber[0] + "****" + noSpaceNumber.substring(noSpaceNumber.length - 1)
            } else {
                noSpaceNumber.substring(
                    0,
                    3
                ) + "****" + noSpaceNumber.substring(noSpaceNumber.length - 4)
            }
        }
    }



    /**
     * Returns true as soon as the whole input matches one of four patterns, each a listed prefix
     * followed by at least one more digit; empty input returns false. Because matches() needs the
     * full string to fit, any non-digit after the prefix makes the input fail. Its only caller is
     * getFormat344, for 4 to 7 character numbers with no 0, 86, +86 or 10 prefix.
     */
    private fun isMobileNumber(number: String): Boolean{
        if (TextUtils.isEmpty(number)) {
            return false
        } else {
            // The patterns are compiled on each call and tried in order. For example, 1381234
            // matches this first one through 138 followed by 1234.
            var pattern =
                Pattern.compile("^((13[4-9])|(147)|(15[0-2,7-9])|(178)|(18[2-4,7-8]))\\d+|(1705)\\d+\$")
            var matcher = pattern.matcher(number)
            if (matcher.matches()) {
                return true
            } else {
                pattern = Pattern.compile("^((13[0-2])|(145)|(15[5-6])|(176)|(18[5,6]))\\d+|(1709)\\d+\$")
                matcher = pattern.matcher(number)
                if (matcher.matches()) {
                    return true
                } else {
                    pattern =
                        Pattern.compile("^((133)|(153)|(177)|(18[0,1,9])|(149))\\d+\$")
                    matcher = pattern.matcher(number)
                    return if (matcher.matches()) {
                        true
                    } else {
                        pattern =
                            Pattern.compile("^((170))\\d+|(1718)|(1719)\\d+\$")
                        matcher = pattern.matcher(number)
                        matcher.matches()
                    }
                }
            }
        }
    }


    /**
     * 手机/电话号码隐私保护
     * 如 187****1234
     */
    fun getPrivacyNumber(number: String): String {
        // Empty input, or input of spaces only, returns early, before any formatting or indexing.
        if (TextUtils.isEmpty(number.replace(" ", ""))) {
            return ""
        }
        // getFormat344 only inserts spaces, so once the next line strips them, the characters are
        // the input's own minus any spaces it had.
        val numberProcess = getFormat344(number)
        val format344NoSpace = numberProcess.replace(" ".toRegex(), "")
        return when {
            // The early return above guarantees at least one character, so indexing [0] holds.
            // Masking follows the same rules as replaceEveryDigit, so 10 gives 1*.
            format344NoSpace.length <= 2 -> {
                format344NoSpace[0] + "*"
            }
            // 0101234 is grouped as 010 1234, stripped back to 7 characters, and gives 0****4.
            format344NoSpace.length < 8 -> {
                format344NoSpace[0] + "****" + format344NoSpace.substring(format344NoSpace.length - 1)
            }
            else -> {
                // +8613812345678 is grouped as +86 138 1234 5678, stripped back to 14 characters,
                // and gives +86****5678.
                format344NoSpace.substring(
                    0,
                    3
                ) + "****" + format344NoSpace.substring(format344NoSpace.length - 4)
            }
        }
    }

}
