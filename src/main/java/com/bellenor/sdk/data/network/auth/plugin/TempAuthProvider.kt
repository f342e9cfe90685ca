/*
 * Attaches a temporary token to outgoing requests and decides when to fetch or renew it, using
 * caller-supplied functions. prepareToken fetches a first token when none exists, or renews one
 * older than expireMillis; refreshToken renews it after a response. Request attributes act as
 * flags between these steps.
 */
package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.util.AttributeKey

/**
 * A custom implementation of an [AuthProvider] that manages temporary authentication tokens.
 */
class TempAuthProvider(
    name: String,
    private val refreshToken: suspend (RefreshTempTokenParams) -> TempToken?,
    private val getToken: suspend (HttpRequestBuilder) -> TempToken?,
    private val isAuthRequiredCallback: (HttpRequestBuilder) -> Boolean = { true },
    private val expireMillis: () -> Long = { Long.MAX_VALUE },
) : AuthProvider {

    // For example, the name "api" gives the key "api-auth-provider", so providers with distinct
    // names get distinct keys.
    override val key: AttributeKey<AuthProvider> = AttributeKey("${name}-auth-provider")

    override suspend fun fillRequest(request: HttpRequestBuilder) {
        // If no token is available, the request is sent without the header.
        val tokenValue = getToken(request)?.value ?: return
        request.headers[TEMP_AUTH_HEADER] = tokenValue
    }

    override val circuitBreaker: AttributeKey<Unit>
        get() = TempAuthCircuitBreaker

    override fun isAuthRequired(request: HttpRequestBuilder): Boolean {
        // Requests carrying TempTokenRefreshRequest never need auth, whatever the callback
        // returns.
        return (!request.attributes.contains(TempTokenRefreshRequest) && isAuthRequiredCallback(request))
    }

    override suspend fun refreshToken(response: HttpResponse): Boolean {
        val requestAttributes = response.request.attributes
        // prepareToken sets this flag when an expiry refresh returned null, which blocks a second
        // refresh for the same request.
        if (requestAttributes.contains(TempAuthAvoidRefreshToken)) return false
        val params = RefreshTempTokenParams(response.call.client, requestAttributes)
        val result = refreshToken.invoke(params)
        // Success only means the refresh function returned a non-null token; nothing is stored
        // here.
        return result != null
    }

    override suspend fun prepareToken(client: HttpClient, request: HttpRequestBuilder): Boolean {
        val currentToken = getToken(request)
        if (currentToken == null) {
            // get the first token
            return refreshToken.invoke(RefreshTempTokenParams(client, request.attributes)) != null
        } else if (System.currentTimeMillis() - currentToken.timestamp > expireMillis()) {
            // check the expiry of the token
            runCatching {
                // Any exception from the refresh is swallowed, and the request goes on with the
                // old token. With timestamp 1000, now 5000 and expireMillis 3000, the age is 4000
                // > 3000, so a refresh runs.
                val newToken = refreshToken.invoke(RefreshTempTokenParams(client, request.attributes))
                if (newToken == null) {
                    // if no new token could be refreshed, we avoid refreshing the token with any further request to the server.
                    request.attributes.put(TempAuthAvoidRefreshToken, Unit)
                }
            }
        }
        // Once a token exists, this returns true even if renewing it failed.
        return true
    }
}
