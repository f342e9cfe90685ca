package com.bellenor.sdk.domain.model

/**
 * Value paired with a change flag, unchanged by default.
 */
data class EditedField<T>(val value: T, val isChanged: Boolean = false)
