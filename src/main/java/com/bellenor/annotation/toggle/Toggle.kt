package com.bellenor.annotation.toggle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Source-only class marker with both arguments optional; needGetVariant defaults to false.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Toggle(
    /**
     * Specify name of getter function in [FeatureToggles]
     */
    val methodName: String = "",
    /**
     * Specify whether need to have extra parameter `variant` for getter
     */
    val needGetVariant: Boolean = false,
)
