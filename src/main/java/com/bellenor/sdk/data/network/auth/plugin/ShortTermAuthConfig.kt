/*
 * Collects the callbacks a short-term auth plugin uses: reading the current token, refreshing it,
 * deciding which requests need auth, and the expiry span. Each setter replaces its stored lambda,
 * so the last call wins.
 */
package com.bellenor.sdk.data.network.auth.plugin

import com.bellenor.sdk.data.network.auth.ShortTermToken
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.utils.io.KtorDsl

@KtorDsl
class ShortTermAuthConfig {

    /**
     * Returns null by default, meaning no token is available.
     */
    internal var _getToken: suspend (HttpRequestBuilder) -> ShortTermToken? = {
        null
    }
    internal var _refreshToken: suspend (RefreshShortTermTokenParams) -> ShortTermToken? = {
        null
    }
    /**
     * Treats every request as needing auth by default.
     */
    internal var _isAuthRequired: (HttpRequestBuilder) -> Boolean = {
        true
    }
    internal var _expireMillis: () -> Long = {
        Long.MAX_VALUE
    }

    fun expireMillis(block: () -> Long) {
        _expireMillis = block
    }

    fun getToken(block: suspend (HttpRequestBuilder) -> ShortTermToken?) {
        _getToken = block
    }

    fun isAuthRequired(block: (HttpRequestBuilder) -> Boolean) {
        _isAuthRequired = block
    }

    /**
     * The block receives RefreshShortTermTokenParams as its receiver, so it can call client and
     * markAsRefreshTokenRequest directly.
     */
    fun refreshToken(block: suspend RefreshShortTermTokenParams.() -> ShortTermToken?) {
        _refreshToken = block
    }
}
