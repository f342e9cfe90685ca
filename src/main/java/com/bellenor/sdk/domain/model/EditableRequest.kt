/*
 * Negates EditedRequest.isChanged for one property, for more readable call sites.
 */
package com.bellenor.sdk.domain.model

import kotlin.reflect.KProperty

fun EditedRequest.isNotChanged(field: KProperty<*>): Boolean = !isChanged(field)
