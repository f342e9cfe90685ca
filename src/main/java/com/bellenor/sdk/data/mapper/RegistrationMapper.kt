package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.network.model.auth.ApiRegistrationRequest
import com.bellenor.sdk.data.network.model.auth.ApiRegistrationResponse
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.util.getDefaultLocale

/**
 * Converts domain-level [RegistrationRequest] to its network counterpart.
 */
internal fun RegistrationRequest.toApi(): ApiRegistrationRequest =
    ApiRegistrationRequest(
        registrationMethod = method,
        phoneNumber = phoneNumber?.takeIf { it.isNotEmpty() },
        email = email?.takeIf { it.isNotEmpty() },
        password = password?.takeIf { it.isNotEmpty() },
        firstName = firstName?.takeIf { it.isNotEmpty() },
        lastName = lastName?.takeIf { it.isNotEmpty() },
        // An empty locale falls back to the device default; a missing one stays null.
        locale = locale?.let { if (it.isEmpty()) getDefaultLocale().toLanguageTag() else it },
        intMarketing = intMarketing,
        extMarketing = extMarketing,
    )

/**
 * Converts the network [ApiRegistrationResponse] to the domain [RegistrationResponse].
 */
fun ApiRegistrationResponse.toDomain(): RegistrationResponse =
    RegistrationResponse(
        method = method,
        phoneNumber = phoneNumber,
        email = primaryEmail,
        verificationToken = verification?.token?.let { Token(it) },
    )
