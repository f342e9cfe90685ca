package com.bellenor.annotation.router

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.jvm.JvmRepeatable

/**
 * Repeatable, so several can sit on one class and are gathered into IntentRouters. Source-only,
 * and every match list defaults to empty.
 */
@JvmRepeatable(IntentRouters::class)
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class IntentRouter(
    /**
     * Match `action` of data
     */
    val action: Array<String> = [],
    /**
     * Match `host` of data
     */
    val host: Array<String> = [],
    /**
     * Match `scheme` of data
     */
    val scheme: Array<String> = [],
    /**
     * Match path PATTERN (not suffix)
     */
    val path: Array<String> = [],
    /**
     * Match `type` of data
     */
    val type: Array<String> = [],
    /**
     * [group] allows you to organize your annotation under common key,
     * which is useful when you need multiple similar annotation on the same element
     */
    val group: String = "",
)
