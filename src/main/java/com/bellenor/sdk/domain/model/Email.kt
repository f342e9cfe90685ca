/*
 * Wraps an email string in an inline value class; no format check is made.
 */
package com.bellenor.sdk.domain.model

@JvmInline
value class Email(val value: String)
