/*
 * Attaches a short-term token to outgoing requests and refreshes it through a caller-supplied
 * function. fillRequest asks getToken for the request's token and adds it under
 * SHORT_TERM_AUTH_HEADER unless there is no token or it is older than expireMillis().
 * isAuthRequired exempts requests tagged with ShortTermRefreshTokenRequest, so the refresh calls
 * themselves are not authenticated. refreshToken and prepareToken both build
 * RefreshShortTermTokenParams from a client and attributes and return true when the refresh
 * function yields a non-null token.
 */
package com.bellenor.sdk.data.network.auth.plugin

import com.bellenor.sdk.data.network.auth.ShortTermToken
import com.bellenor.sdk.util.time.currentEpochMilliseconds
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.util.AttributeKey

class ShortTermAuthProvider(
    name: String,
    private val refreshToken: suspend (RefreshShortTermTokenParams) -> ShortTermToken?,
    private val getToken: suspend (HttpRequestBuilder) -> ShortTermToken?,
    private val isAuthRequiredCallback: (HttpRequestBuilder) -> Boolean = { true },
    private val expireMillis: () -> Long = { Long.MAX_VALUE },
) : AuthProvider {

    // The key is derived from name, so the name "api" gives "api-auth-provider".
    override val key: AttributeKey<AuthProvider> = AttributeKey("$name-auth-provider")

    override val circuitBreaker: AttributeKey<Unit>
        get() = ShortTermAuthCircuitBreaker

    override suspend fun fillRequest(request: HttpRequestBuilder) {
        val token = getToken(request) ?: return
        // Age of the token; too old tokens are not used
        val expireMillis = currentEpochMilliseconds() - token.timestamp
        // The local age shadows the property, so `this.` is needed to reach the limit. For
        // example, with a timestamp of 1000, a current time of 6000 and a limit of 4000, the age
        // is 5000 and no header is added. The default of Long.MAX_VALUE never skips a token.
        if (expireMillis > this.expireMillis.invoke()) {
            return
        }
        request.headers {
            // Removing the old value first leaves exactly one header value rather than appending a
            // second one.
            if (contains(SHORT_TERM_AUTH_HEADER)) {
                remove(SHORT_TERM_AUTH_HEADER)
            }
            append(SHORT_TERM_AUTH_HEADER, token.value)
        }
    }

    // Requests that refresh the token itself never need auth
    override fun isAuthRequired(request: HttpRequestBuilder): Boolean {
        return request.attributes.contains(ShortTermRefreshTokenRequest) == false &&
                isAuthRequiredCallback(request)
    }

    // This path uses the client and attributes of the response's call, while prepareToken takes
    // them from the caller.
    override suspend fun refreshToken(response: HttpResponse): Boolean {
        val params = RefreshShortTermTokenParams(
            client = response.call.client,
            attributes = response.call.attributes,
        )
        return refreshToken.invoke(params) != null
    }

    override suspend fun prepareToken(
        client: HttpClient,
        request: HttpRequestBuilder,
    ): Boolean {
        val params = RefreshShortTermTokenParams(
            client = client,
            attributes = request.attributes,
        )
        return refreshToken.invoke(params) != null
    }
}
