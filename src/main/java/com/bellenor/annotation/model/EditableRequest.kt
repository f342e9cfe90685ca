package com.bellenor.annotation.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Source-only class marker: name is required, while isAbstract, isCompletePayloadRequired and
 * isExplicitNulls all default to false.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class EditableRequest(
    /**
     * Specify name of [EditableRequest]
     */
    val name: String,
    /**
     * Specify whether abstract
     */
    val isAbstract: Boolean = false,
    /**
     * Specify whether should be created using complete payload
     */
    val isCompletePayloadRequired: Boolean = false,
    /**
     * Specify whether contains explicit null
     */
    val isExplicitNulls: Boolean = false,
)
