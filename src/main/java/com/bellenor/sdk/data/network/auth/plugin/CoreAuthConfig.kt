package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.utils.io.KtorDsl

/**
 * Marks a DSL receiver, so nested blocks cannot implicitly reach an outer receiver's members.
 */
@KtorDsl
public class CoreAuthConfig {

    /**
     * Each setter replaces the block, so only the last call is kept.
     */
    internal var _getToken: suspend (HttpRequestBuilder) -> CoreToken? = { null }

    internal var _refreshToken: suspend (RefreshCoreTokenParams) -> CoreToken? = { null }

    internal var _exchangeToken: suspend (RefreshCoreTokenParams) -> CoreToken? = { null }

    internal var _isAuthRequired: (HttpRequestBuilder) -> Boolean = { true }

    internal var _getServerTime: suspend (HttpClient) -> Long? = { null }

    /**
     * Sets the per-request token callback. By default it returns null.
     */
    public fun getToken(block: suspend (HttpRequestBuilder) -> CoreToken?) {
        _getToken = block
    }

    /**
     * Sets the callback used to refresh the token.
     *
     * By default it returns null.
     */
    public fun refreshToken(block: suspend (RefreshCoreTokenParams) -> CoreToken?) {
        _refreshToken = block
    }

    /**
     * Sets the check whether a request needs authentication.
     *
     * By default every request does.
     */
    public fun isAuthRequired(block: (HttpRequestBuilder) -> Boolean) {
        _isAuthRequired = block
    }

    /**
     * Sets the exchange callback, which gets the same params as refresh. By default it returns
     * null.
     */
    public fun exchangeToken(block: suspend (RefreshCoreTokenParams) -> CoreToken?) {
        _exchangeToken = block
    }

    /**
     * Sets the callback used to get the server time.
     */
    public fun getServerTime(block: suspend (HttpClient) -> Long?) {
        _getServerTime = block
    }
}
