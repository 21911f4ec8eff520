package com.alnovia.auto.ace.extensions

import java.lang.reflect.Method

/**
 * 获取用于日志的方法名
 * @return String 类名#方法名
 */
fun Method.getLogName() = "${declaringClass.simpleName}#${name}"
