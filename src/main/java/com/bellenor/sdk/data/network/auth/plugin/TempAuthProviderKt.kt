/*
 * Declares the header name and the attribute keys that TempAuthProvider uses as request flags,
 * plus a builder that registers a provider on Auth.
 */
@file:JvmName("TempAuthProviderKt")

package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.util.AttributeKey

internal const val TEMP_AUTH_HEADER = "auth"

internal val TempAuthCircuitBreaker = AttributeKey<Unit>("temp-auth-request")

internal val TempAuthAvoidRefreshToken = AttributeKey<Unit>("temp-auth-avoid-refresh-token")

internal val TempTokenRefreshRequest = AttributeKey<Unit>("temp-token-refresh-request")

fun Auth.temp(
    name: String,
    block: TempAuthConfig.() -> Unit,
) {
    // The block configures a fresh TempAuthConfig, and its fields are passed straight to the
    // provider.
    val tempConfig = TempAuthConfig().also { it.apply(block) }
    // Each call adds one more provider, with no check for duplicate names.
    providers.add(
        TempAuthProvider(
            name = name,
            refreshToken = tempConfig._refreshToken,
            getToken = tempConfig._getToken,
            isAuthRequiredCallback = tempConfig._isAuthRequired,
            expireMillis = tempConfig._expireMillis
        )
    )
}
