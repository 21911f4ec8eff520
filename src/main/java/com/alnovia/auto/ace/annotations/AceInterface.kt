/*
 * Class marker annotation with no parameters, kept at runtime for reflection.
 */
package com.alnovia.auto.ace.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AceInterface()
