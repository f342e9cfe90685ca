/*
 * Wraps one required string, value, for kotlinx serialization.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

/**
 * Decoding fails when value is absent, since it has no default.
 */
@Serializable
data class ApiTempToken(
    val value: String,
)
