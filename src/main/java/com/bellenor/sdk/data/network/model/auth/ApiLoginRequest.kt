/*
 * Serializable login body with a required password and optional phone number and email.
 */
package com.bellenor.sdk.data.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiLoginRequest(
    val phoneNumber: String? = null,
    val email: String? = null,
    val password: String,
)
