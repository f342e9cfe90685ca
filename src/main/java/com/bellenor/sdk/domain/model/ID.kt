/*
 * Wraps a string identifier; toString shows it as ID(value=...).
 */
package com.bellenor.sdk.domain.model

@JvmInline
value class ID(val value: String) {
    override fun toString(): String = "ID(value=$value)"
}
