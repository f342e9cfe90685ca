/*
 * Serializable login token plus refreshToken, which defaults to null when absent from decoded
 * input.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSessionToken(
    val loginToken: String,
    val refreshToken: String? = null
)
