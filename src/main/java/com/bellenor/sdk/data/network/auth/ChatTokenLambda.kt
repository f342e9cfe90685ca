/*
 * Looks up the chat auth info stored for ServerConfig.hostUrl and copies its url, token and
 * timestamp into a ChatToken, returning null when none is stored.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.auth.plugin.ChatToken
import io.ktor.client.request.HttpRequestBuilder

internal class ChatTokenLambda(
    private val authConfig: AuthConfig,
) {
    /**
     * The request argument is not read, so every request gets the same host-wide token.
     */
    suspend operator fun invoke(request: HttpRequestBuilder): ChatToken? =
        authConfig.chatAuthInfoManager
            .getAuthInfo(ServerConfig.hostUrl)
            ?.let { ChatToken(it.url, it.token, it.timestamp) }
}
