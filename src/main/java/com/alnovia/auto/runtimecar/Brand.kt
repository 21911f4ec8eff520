/*
 * Brands named by Car entries; toString returns the display text, which differs from the constant
 * name only for LYNKCO, printed as LYNK&CO.
 */
package com.alnovia.auto.runtimecar

enum class Brand(private val content: String) {

    NONE("NONE"),

    GENERIC("GENERIC"),

    GEELY("GEELY"),

    GEELYGALAXY("GEELYGALAXY"),

    LYNKCO("LYNK&CO"),

    LIVAN("LIVAN"),

    BELGEE("BELGEE");


    override fun toString(): String = this.content

}
