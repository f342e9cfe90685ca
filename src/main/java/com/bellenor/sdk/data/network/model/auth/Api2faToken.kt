/*
 * Serializable wrapper around a single required token string, with no other fields.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class Api2faToken(
    val token: String,
)
