/*
 * Hands a temporary token refresh callback the HTTP client and attributes, plus a request-marking
 * helper.
 */
package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.Attributes

public class RefreshTempTokenParams(public val client: HttpClient, public val attributes: Attributes) {
    /**
     * Inside this extension, attributes resolves to the request builder's, not the class property,
     * because the extension receiver takes precedence.
     */
    public fun HttpRequestBuilder.markAsRefreshTokenRequest() {
        attributes.put(TempAuthCircuitBreaker, Unit)
        attributes.put(TempTokenRefreshRequest, Unit)
    }
}
