/*
 * Serializable token with a string value and an optional expiration string.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class ApiExpiableToken(
    val token: String,
    val expiration: String? = null,
)
