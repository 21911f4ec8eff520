/*
 * Builds a log label for a property config and maps its id and values through the vendor wrapper
 * of Ace's car provider, so each mapping returns an Int even when no wrapper is found.
 */
package com.alnovia.auto.ace.extensions

import com.alnovia.auto.ace.Ace
import com.alnovia.auto.ace.interfaces.PropertyConfig
import com.alnovia.auto.ace.tools.log

fun <T : Any> PropertyConfig<T>.getLogStr(): String {
    return "AceCarProp($idRef,$id,$actualId,$area,$type,$description,${valueClass.simpleName})"
}

/**
 * wrappedId: 获取真实的属性Id
 */
fun <T : Any> PropertyConfig<T>.wrappedId(): Int {
    // A null provider, wrapper or wrapped id, or a thrown exception, which is logged with this
    // config, makes the result fall back to the unwrapped id.
    return kotlin.runCatching {
        Ace.get().androidCarProvider?.vendorPropertyWrapper?.getWrappedPropertyId(
            type.id, id
        )?.propertyId
    }.onFailure {
        log("$this failed to getWrapperPropertyId(${type.id},$id)", throwable = it)
    }.getOrNull() ?: id
}

/**
 * propValue: 将适配值转换成车机的属性值
 */
fun <T : Any> PropertyConfig<T>.propValue(adaptValue: Int): Int {
    // Uses the same fallback as wrappedId: for example, with no vendor wrapper, propValue(3)
    // returns 3.
    return kotlin.runCatching {
        Ace.get().androidCarProvider?.vendorPropertyWrapper?.getWrappedPropertyId(
            type.id, id
        )?.getPropertyValue(adaptValue)
    }.onFailure {
        log("$this failed to getPropertyValue(${type.id},$id,$adaptValue)", throwable = it)
    }.getOrNull() ?: adaptValue
}

/**
 * propAdaptValue: 将车机过来的值, 转换成适配值
 */
fun <T : Any> PropertyConfig<T>.propAdaptValue(value: Int): Int {
    return kotlin.runCatching {
        Ace.get().androidCarProvider?.vendorPropertyWrapper?.getWrappedPropertyId(
            type.id, id
        )?.getPropertyAdaptValue(value)
    }.onFailure {
        log("$this failed to getPropertyAdaptValue(${type.id},$id,$value)", throwable = it)
    }.getOrNull() ?: value
}
