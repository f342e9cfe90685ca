package com.bellenor.sdk.data.network.model.auth

import com.bellenor.sdk.domain.model.auth.RegistrationMethod
import kotlinx.serialization.Serializable

/**
 * Registration details: the registration method, contact info and optional verification.
 */
@Serializable
data class ApiRegistrationResponse(
    val method: RegistrationMethod,
    val phoneNumber: String = "",
    val primaryEmail: String = "",
    val verification: ApiVerification? = null,
)
