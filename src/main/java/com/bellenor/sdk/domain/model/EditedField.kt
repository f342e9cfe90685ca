/*
 * Read-only delegate that holds a value plus a changed flag, which defaults to unchanged.
 */
package com.bellenor.sdk.domain.model

import kotlin.reflect.KProperty

data class EditedField<T>(val value: T, val isChanged: Boolean = false) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
