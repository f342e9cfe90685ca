/*
 * Hands a chat token refresh callback the HTTP client and request URL, plus a request-marking
 * helper.
 */
package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Url

class RefreshChatTokenParams(val client: HttpClient, val requestUrl: Url) {
    /**
     * Puts two marker attributes on the request; being a member extension, it is callable only
     * within this object's scope.
     */
    fun HttpRequestBuilder.markAsRefreshTokenRequest() {
        attributes.put(ChatAuthCircuitBreaker, Unit)
        attributes.put(ChatTokenRefreshRequest, Unit)
    }
}
