/*
 * Serializable ApiLoginResponse subtype carrying a token and phone number, both required when
 * decoded.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class Api2faLoginResponse(
    val token: String,
    val phoneNumber: String,
) : ApiLoginResponse()
