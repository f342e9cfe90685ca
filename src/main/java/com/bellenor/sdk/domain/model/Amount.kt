/*
 * Wraps a Long in its own type, which is stored as a plain Long where possible.
 */
package com.bellenor.sdk.domain.model

@JvmInline
value class Amount(val value: Long)
