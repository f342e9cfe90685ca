/*
 * Refreshes the chat token through AuthConfig.refreshToken against ServerConfig.hostUrl, but only
 * when a core token already exists.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.auth.plugin.ChatToken
import com.bellenor.sdk.data.network.auth.plugin.RefreshChatTokenParams

internal class RefreshChatTokenLambda(
    private val authConfig: AuthConfig,
) {
    /**
     * Unlike the nullable refresh lambdas, this one never returns null and throws
     * IllegalStateException naming params.requestUrl instead.
     */
    suspend operator fun invoke(params: RefreshChatTokenParams): ChatToken =
        if (!authConfig.hasCoreToken()) {
            // Without a core token no refresh is attempted, so this null falls through to error()
            // below.
            null
        } else {
            AuthConfig
                .refreshToken(
                    params,
                    authConfig.chatAuthInfoManager,
                    ServerConfig.hostUrl,
                )
        } ?: error("Fail to refresh token for ${params.requestUrl}")
}
