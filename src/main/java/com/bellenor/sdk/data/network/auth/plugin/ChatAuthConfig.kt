/*
 * DSL config that holds the two suspend callbacks for chat tokens. Each returns null until
 * getToken or refreshToken replaces it.
 */
package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.utils.io.KtorDsl

@KtorDsl
class ChatAuthConfig {
    internal var _refreshToken: suspend (RefreshChatTokenParams) -> ChatToken? = { null }
    internal var _getToken: suspend (HttpRequestBuilder) -> ChatToken? = { null }

    fun getToken(block: suspend (request: HttpRequestBuilder) -> ChatToken?) {
        // Each call replaces the previous block, so only the last one is kept.
        _getToken = block
    }

    /**
     * 配置 [ChatToken] 如何刷新。
     */
    fun refreshToken(block: suspend RefreshChatTokenParams.() -> ChatToken?) {
        _refreshToken = block
    }
}
