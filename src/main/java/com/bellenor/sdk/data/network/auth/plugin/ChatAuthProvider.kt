/*
 * Adds chat-token authentication as an AuthProvider. Requests to the chat API get the token's auth
 * header, and their URL is rebuilt on the token's host. Token lookup and token refresh are both
 * supplied as lambdas, which Auth.chat collects from a ChatAuthConfig. A request carrying the
 * ChatTokenRefreshRequest attribute is treated as not needing auth, so the refresh call itself can
 * go out without a token.
 */
package com.bellenor.sdk.data.network.auth.plugin

import com.bellenor.sdk.data.network.api.chatApiPath
import com.bellenor.sdk.data.network.api.isChatApiRequest
import com.bellenor.sdk.util.http.concatUrl
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey

class ChatAuthProvider(
    private val refreshToken: suspend (RefreshChatTokenParams) -> ChatToken?,
    private val getToken: suspend (HttpRequestBuilder) -> ChatToken?,
) : AuthProvider {

    override val key: AttributeKey<AuthProvider> = AttributeKey("chat-auth-provider")

    override suspend fun fillRequest(request: HttpRequestBuilder) {
        // With no token, the request is left unchanged: no header is set and the host is not
        // rewritten.
        val token = getToken.invoke(request) ?: return

        request.headers.set(CHAT_AUTH_HEADER, token.auth)
        // Chat requests are sent to the host given by the token
        request.url.takeFrom(
            concatUrl(token.url, request.chatApiPath),
        )
    }

    override val circuitBreaker: AttributeKey<Unit>
        get() = ChatAuthCircuitBreaker

    override fun isAuthRequired(request: HttpRequestBuilder) =
        request.isChatApiRequest && !request.attributes.contains(ChatTokenRefreshRequest)

    /**
     * Returns true when a token already exists or a refresh yields one. getToken is asked first,
     * so refresh runs only when it returns null.
     */
    override suspend fun prepareToken(client: HttpClient, request: HttpRequestBuilder): Boolean {
        val token = getToken(request)

        // Fall back to fetching a new token when none is available yet
        return token != null || refreshToken(RefreshChatTokenParams(client, request.url.build())) != null
    }

    override suspend fun refreshToken(response: HttpResponse): Boolean {
        // Only refresh when the failed request was actually sent with a chat token
        return if (response.request.headers[CHAT_AUTH_HEADER] != null) {
            refreshToken(
                RefreshChatTokenParams(response.call.client, response.request.url),
            ) != null
        } else {
            false
        }
    }
}

/**
 * fillRequest writes this header and refreshToken(response) checks it to tell whether a request
 * carried a chat token.
 */
private const val CHAT_AUTH_HEADER = "auth"

@PublishedApi
internal val ChatAuthCircuitBreaker = AttributeKey<Unit>("chat-auth-request")

@PublishedApi
internal val ChatTokenRefreshRequest = AttributeKey<Unit>("chat-token-refresh-request")

/**
 * Each call appends another provider, so calling it twice registers two chat providers.
 */
fun Auth.chat(block: ChatAuthConfig.() -> Unit) {
    ChatAuthConfig().apply(block).let {
        providers.add(ChatAuthProvider(it._refreshToken, it._getToken))
    }
}
