/*
 * Attaches a bearer access token to outgoing requests and renews it as an AuthProvider. Before a
 * request, prepareToken exchanges a token that lacks expiration times. It refreshes a token whose
 * access expiry has passed but whose refresh expiry has not, judged by server time or by an
 * estimate from the token's own timestamps. Request attributes carry state: fillRequest stores the
 * token it used, and a do-not-refresh flag makes the response-side refreshToken return false.
 */
package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.util.AttributeKey

class CoreAuthProvider(
    private val exchangeToken: suspend (params: RefreshCoreTokenParams) -> CoreToken?,
    private val refreshToken: suspend (params: RefreshCoreTokenParams) -> CoreToken?,
    private val getToken: suspend (request: HttpRequestBuilder) -> CoreToken?,
    private val isAuthRequiredCallback: (HttpRequestBuilder) -> Boolean = {
        true
    },
    private val getServerTime: suspend (client: HttpClient) -> Long? = {
        null
    },
) : AuthProvider {
    override val key: AttributeKey<AuthProvider> = AttributeKey("core-auth-provider")

    override val circuitBreaker: AttributeKey<Unit> = CoreAuthCircuitBreaker

    override suspend fun fillRequest(request: HttpRequestBuilder) {
        val token = getToken(request) ?: return

        request.headers.set(HttpHeaders.Authorization, "Bearer ${token.accessToken}")
        request.attributes.put(CoreAuthToken, token)
    }

    // Requests that carry the circuit-breaker or refresh-request attribute are skipped; otherwise
    // the callback decides, and it defaults to true.
    override fun isAuthRequired(request: HttpRequestBuilder): Boolean =
        !request.attributes.contains(CoreAuthCircuitBreaker) &&
            !request.attributes.contains(CoreTokenRefreshRequest) &&
            isAuthRequiredCallback(request)

    override suspend fun prepareToken(client: HttpClient, request: HttpRequestBuilder): Boolean {
        val token = getToken(request) ?: return false
        val accessExpiration = token.accessExpiration
        val refreshExpiration = token.refreshExpiration

        // If expiration times are missing, exchange the token
        if (accessExpiration == null || refreshExpiration == null) {
            val newToken = exchangeToken(RefreshCoreTokenParams(client, token))

            if (newToken == null) {
                // In this case we don't want to refresh this token in any case
                request.attributes.put(CoreAuthAvoidRefreshToken, Unit)
            }

            // Returns true even if the exchange fails, because the flag only blocks a later
            // refresh.
            return true
        }

        val currentServerTime = getServerTime(client)

        if (currentServerTime != null) {
            // We know the current server time
            when {
                // Refresh expiry is checked first: with access 100 and refresh 500, a server time
                // of 300 refreshes, while 600 only flags the request.
                currentServerTime >= refreshExpiration -> request.attributes.put(
                    CoreAuthAvoidRefreshToken,
                    Unit,
                )

                currentServerTime >= accessExpiration -> refreshToken(client, request, token)
            }
        } else {
            // If we don't know the current server time use the time of the latest request to estimate it
            val tokenServerTime = token.serverTime ?: return true

            // Without server time, the expiry offsets from the token's recorded server time are
            // compared with the local time elapsed since token.timestamp.
            val accessExpirationDeltaTime = accessExpiration - tokenServerTime
            val refreshExpirationDeltaTime = refreshExpiration - tokenServerTime
            val tokenLifeTime = System.currentTimeMillis() - token.timestamp

            // With access 1000, refresh 5000 and serverTime 0, 2000 ms elapsed lies in 1000..<5000
            // and triggers a refresh; 6000 ms does nothing.
            if (tokenLifeTime in accessExpirationDeltaTime..<refreshExpirationDeltaTime) {
                // Any failure while refreshing is ignored here
                runCatching {
                    refreshToken(client, request, token)
                }
            }
        }

        return true
    }

    override suspend fun refreshToken(response: HttpResponse): Boolean {
        val attributes = response.request.attributes

        if (attributes.contains(CoreAuthAvoidRefreshToken)) return false

        val token = attributes.getOrNull(CoreAuthToken) ?: return false
        val client = response.call.client

        // The new token is not stored here; success only means the callback returned non-null.
        return refreshToken(RefreshCoreTokenParams(client, token)) != null
    }

    private suspend fun refreshToken(
        client: HttpClient,
        request: HttpRequestBuilder,
        token: CoreToken,
    ) {
        val coreToken = refreshToken(RefreshCoreTokenParams(client, token))

        // A failed refresh flags the request so the response-side refreshToken returns false.
        if (coreToken == null) {
            request.attributes.put(CoreAuthAvoidRefreshToken, Unit)
        }
    }
}
