package com.bellenor.sdk.domain.model.calendar

/**
 * A field value for an OS event: either a value to set, or [Clear] to clear the field.
 */
sealed class SystemEventField<out T> {
    data class Set<T>(val value: T) : SystemEventField<T>()
    /**
     * Typed as Nothing, so this one object fits a field of any type.
     */
    object Clear : SystemEventField<Nothing>()
}
