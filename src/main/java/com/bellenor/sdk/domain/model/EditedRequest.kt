/*
 * Lets a request report, for each property reference, whether that field was edited.
 */
package com.bellenor.sdk.domain.model

import kotlin.reflect.KProperty

interface EditedRequest {
    fun isChanged(field: KProperty<*>): Boolean
}
