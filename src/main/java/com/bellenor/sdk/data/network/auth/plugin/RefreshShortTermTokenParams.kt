/*
 * Gives a refresh callback the HTTP client and attributes, plus a helper to tag its own request.
 */
package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.Attributes

class RefreshShortTermTokenParams(
    val client: HttpClient,
    val attributes: Attributes
) {

    /**
     * Inside this extension, attributes resolves to the request builder's own map, not this
     * class's property; both keys are stored with Unit as markers.
     */
    fun HttpRequestBuilder.markAsRefreshTokenRequest() {
        attributes.put(ShortTermAuthCircuitBreaker, Unit)
        attributes.put(ShortTermRefreshTokenRequest, Unit)
    }
}
