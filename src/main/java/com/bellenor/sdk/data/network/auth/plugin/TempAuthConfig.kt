/*
 * Collects the callbacks for temporary-token auth: fetching a token per request, refreshing it,
 * deciding whether a request needs auth, and supplying an expiry time. Each public function only
 * replaces its matching internal lambda, so the last call wins and unset callbacks keep their
 * defaults.
 */
package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.utils.io.KtorDsl

@KtorDsl
@Suppress("NotConstructor")
public class TempAuthConfig {
    @Suppress("MemberVisibilityCanBePrivate")
    internal var _getToken: suspend (HttpRequestBuilder) -> TempToken? = { null }

    @Suppress("MemberVisibilityCanBePrivate")
    internal var _refreshToken: suspend (RefreshTempTokenParams) -> TempToken? = { null }

    /**
     * Defaults to true, so every request counts as needing auth unless overridden.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal var _isAuthRequired: (HttpRequestBuilder) -> Boolean = { true }

    // default value is never expired
    @Suppress("MemberVisibilityCanBePrivate")
    internal var _expireMillis: () -> Long = { Long.MAX_VALUE }


    public fun expireMillis(block: () -> Long) {
        _expireMillis = block
    }

    public fun getToken(block: suspend (HttpRequestBuilder) -> TempToken?) {
        _getToken = block
    }

    public fun isAuthRequired(block: (HttpRequestBuilder) -> Boolean) {
        _isAuthRequired = block
    }

    public fun refreshToken(block: suspend (RefreshTempTokenParams) -> TempToken?) {
        _refreshToken = block
    }
}
