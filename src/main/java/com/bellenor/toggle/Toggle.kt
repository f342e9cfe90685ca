/*
 * Class-only annotation carrying a method name and variant flag; SOURCE retention keeps it out of
 * compiled classes.
 */
package com.bellenor.toggle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Toggle(
    val methodName: String = "",
    val needGetVariant: Boolean = false,
)
