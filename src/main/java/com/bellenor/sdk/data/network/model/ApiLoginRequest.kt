/*
 * Serializable login credentials with a required password.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

/**
 * Phone number and email both default to null, and nothing here requires either one to be set.
 */
@Serializable
internal data class ApiLoginRequest(
    val phoneNumber: String? = null,
    val email: String? = null,
    val password: String,
)
