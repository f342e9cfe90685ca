package com.bellenor.sdk.domain.model.bellenor

/**
 * Carries the bellenor with the isFirstCreation flag; neither field is nullable.
 */
data class CreateBellenorResult(
    val bellenor: Bellenor,
    val isFirstCreation: Boolean,
)
