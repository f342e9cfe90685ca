/*
 * Hands a core token refresh callback the HTTP client and the old token, plus a request-marking
 * helper.
 */
package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder

class RefreshCoreTokenParams(val client: HttpClient, val oldToken: CoreToken) {
    fun HttpRequestBuilder.markAsRefreshTokenRequest() {
        attributes.put(CoreAuthCircuitBreaker, Unit)
        attributes.put(CoreTokenRefreshRequest, Unit)
    }
}
