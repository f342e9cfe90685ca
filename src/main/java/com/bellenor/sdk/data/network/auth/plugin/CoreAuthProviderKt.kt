@file:JvmName("CoreAuthProviderKt")

package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey

/**
 * ignoreCoreAuth and markAsCoreAuthRequest both set this key, which makes isAuthRequired false.
 */
internal val CoreAuthCircuitBreaker = AttributeKey<Unit>("core-auth-request")
internal val CoreAuthToken = AttributeKey<CoreToken>("core-auth-token")
internal val CoreAuthAvoidRefreshToken = AttributeKey<Unit>("core-auth-avoid-refresh-token")
internal val CoreTokenRefreshRequest = AttributeKey<Unit>("core-token-refresh-request")

/**
 * Prevents the core token provider from refreshing the token for this [HttpRequestBuilder] instance.
 */
fun HttpRequestBuilder.avoidRefreshCoreToken() {
    // When set, CoreAuthProvider.refreshToken(response) returns false without refreshing.
    attributes.put(CoreAuthAvoidRefreshToken, Unit)
}

fun Auth.core(block: CoreAuthConfig.() -> Unit) {
    // The block configures a fresh config, then its lambdas are captured. Each call appends
    // another provider.
    val config = CoreAuthConfig().apply(block)

    providers.add(
        CoreAuthProvider(
            exchangeToken = config._exchangeToken,
            refreshToken = config._refreshToken,
            getToken = config._getToken,
            isAuthRequiredCallback = config._isAuthRequired,
            getServerTime = config._getServerTime,
        ),
    )
}

/**
 * Disables core auth for the request.
 */
fun HttpRequestBuilder.ignoreCoreAuth() {
    attributes.put(CoreAuthCircuitBreaker, Unit)
}

/**
 * Marks the HTTP request as a core auth request, so core auth is not required for it.
 */
fun HttpRequestBuilder.markAsCoreAuthRequest() {
    attributes.put(CoreAuthCircuitBreaker, Unit)
}
