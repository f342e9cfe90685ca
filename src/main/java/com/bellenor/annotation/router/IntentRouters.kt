/*
 * Container for repeated IntentRouter annotations on one class; IntentRouter names it through
 * JvmRepeatable, source retention only.
 */
package com.bellenor.annotation.router

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class IntentRouters(
    /**
     * Specify an array of [IntentRouter]
     */
    val value: Array<IntentRouter>
)
