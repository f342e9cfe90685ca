/*
 * Serializable login response holding access and refresh tokens; the optional password token
 * decodes as null when absent.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class ApiLoginTokens(
    val accessToken: ApiExpiableToken,
    val refreshToken: ApiExpiableToken,
    val passwordToken: ApiExpiableToken? = null,
) : ApiLoginResponse()
