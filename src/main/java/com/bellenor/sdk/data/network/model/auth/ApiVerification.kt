/*
 * Serializable model carrying a phone number together with a token and code.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when any field is missing from input.
 */
@Serializable
data class ApiVerification(
    val phoneNumber: String = "",
    val token: String = "",
    val code: String = "",
)
