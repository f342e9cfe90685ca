/*
 * Defines the header name and attribute keys that ShortTermAuthProvider reads, and an Auth
 * extension that registers a configured provider.
 */
@file:JvmName("ShortTermAuthProviderKt")

package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.util.AttributeKey

internal const val SHORT_TERM_AUTH_HEADER = "auth"

internal val ShortTermAuthCircuitBreaker = AttributeKey<Unit>("short-term-auth-request")

/**
 * isAuthRequired returns false for any request that carries this attribute.
 */
internal val ShortTermRefreshTokenRequest = AttributeKey<Unit>("short-term-refresh-token-request")

/**
 * Applies block to a new config and adds a provider wired to its callbacks. Each call adds another
 * provider.
 */
fun Auth.shortTerm(name: String, block: ShortTermAuthConfig.() -> Unit) {
    val config = ShortTermAuthConfig().apply(block)
    providers.add(
        ShortTermAuthProvider(
            name = name,
            refreshToken = config._refreshToken,
            getToken = config._getToken,
            isAuthRequiredCallback = config._isAuthRequired,
            expireMillis = config._expireMillis,
        )
    )
}
