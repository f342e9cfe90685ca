/*
 * Holds the registration data sent over the network, serialized by kotlinx.serialization.
 */
package com.bellenor.sdk.data.network.model.auth

import com.bellenor.sdk.domain.model.auth.RegistrationMethod
import kotlinx.serialization.Serializable

/**
 * Every field is nullable except the two marketing flags, which have no defaults and must always
 * be given.
 */
@Serializable
internal data class ApiRegistrationRequest(
    val registrationMethod: RegistrationMethod?,
    val phoneNumber: String?,
    val email: String?,
    val password: String?,
    val firstName: String?,
    val lastName: String?,
    val locale: String?,
    val intMarketing: Boolean,
    val extMarketing: Boolean,
)
