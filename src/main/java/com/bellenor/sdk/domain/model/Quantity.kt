/*
 * Wraps an Int as a distinct Quantity type.
 */
package com.bellenor.sdk.domain.model

@JvmInline
value class Quantity(val value: Int)
