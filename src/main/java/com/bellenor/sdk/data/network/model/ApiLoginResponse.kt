/*
 * Carries a serialized login reply; every field is nullable, so each may be null.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiLoginResponse(
    val token: String?,
    val phoneNumber: String?,
    val loginToken: String?,
    val refreshToken: String?
)
