/*
 * Requests new core login tokens from the server and turns the response into a CoreToken. The
 * top-level function picks the exchange or refresh endpoint from the exchange flag and posts the
 * old token. It maps every non-success status to ApiFailureException and returns null only for 401
 * or 404. On success it passes the tokens to refreshTokenAuthInfo with the manager and base URL.
 * The AuthConfig extension skips the network for version 2 and later tokens and otherwise calls
 * AuthConfig.refreshToken.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.api.apiRequestTag
import com.bellenor.sdk.data.network.auth.plugin.CoreToken
import com.bellenor.sdk.data.network.auth.plugin.RefreshCoreTokenParams
import com.bellenor.sdk.data.network.model.auth.ApiLoginTokens
import com.bellenor.sdk.data.network.model.auth.ApiRefreshLoginRequest
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.CoreAuthInfo
import com.bellenor.sdk.platform.mixpanel
import com.bellenor.sdk.platform.sentry

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal suspend fun refreshCoreToken(
    exchange: Boolean,
    params: RefreshCoreTokenParams,
    authInfoManager: CoreAuthInfoManager,
    baseUrl: String,
): CoreToken? {
    // Only ApiFailureException is caught below, so parse errors, network errors and any other
    // exception reach the caller.
    val authTokens: ApiLoginTokens = try {
        val refreshPath = if (exchange) "/core/v1/auth2/login/exchangeToken" else "/core/v1/auth2/login/refresh"
        val client = params.client
        val refreshResponse = client.request {
            method = HttpMethod.Post
            url(refreshPath)
            apiRequestTag = if (exchange) "ExchangeToken" else "RefreshCoreToken"
            // The refresh token is sent when it is non-empty; otherwise the access token is sent
            // in its place.
            setBody(
                ApiRefreshLoginRequest(
                    value = params.oldToken.refreshToken.ifEmpty { params.oldToken.accessToken },
                ),
            )
            with(params) { markAsRefreshTokenRequest() }
            method = HttpMethod.Post
        }
        if (refreshResponse.status.isSuccess()) {
            // A 2xx body that cannot be converted to ApiLoginTokens is reported to Sentry and
            // rethrown, so it escapes the outer catch.
            try {
                refreshResponse.body<ApiLoginTokens>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else if (refreshResponse.status.value in 400..499) {
            val error: ApiError = try {
                val json = refreshResponse.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (@Suppress("SwallowedException") e: Throwable) {
                // A body that is not a JSON object, or a field of the wrong type, falls back to an
                // empty ApiError, so the status is still thrown.
                ApiError()
            }
            throw ApiFailureException(refreshResponse.status, error)
        } else {
            // Any other non-2xx status, such as 5xx, carries an empty ApiError.
            throw ApiFailureException(refreshResponse.status, ApiError())
        }
    } catch (e: ApiFailureException) {
        // A 403, for instance, is rethrown rather than turned into null.
        if (e.status == HttpStatusCode.Unauthorized || e.status == HttpStatusCode.NotFound) {
            AuthConfig.logger.error { "Fail to refresh core token" }
            return null
        }
        throw e
    }
    // Every field of the returned CoreToken comes from this result, computed on the IO dispatcher.
    val authInfo: CoreAuthInfo = withContext(Dispatchers.IO) {
        refreshTokenAuthInfo(authTokens, authInfoManager, baseUrl)
    }
    // The event is sent only for exchanges that got a successful response.
    if (exchange) {
        mixpanel.trackEvent("Exchange refresh token")
    }
    return CoreToken(
        version = authInfo.version,
        accessToken = authInfo.accessToken.token,
        refreshToken = authInfo.refreshToken.token,
        accessExpiration = authInfo.accessToken.expiration,
        refreshExpiration = authInfo.refreshToken.expiration,
        serverTime = authInfo.serverTime,
    )
}

/**
 * Exchange of a core token: tokens of version 2 and later are kept as they are.
 */
internal suspend fun AuthConfig.refreshCoreToken(
    params: RefreshCoreTokenParams
): CoreToken? {
    if (params.oldToken.version >= 2) {
        // Tokens created after introducing version are returned unchanged.
        return params.oldToken
    }
    // Older tokens go to AuthConfig.refreshToken with the core auth manager, the core base URL and
    // true.
    return AuthConfig.refreshToken(params, coreAuthInfoManager, ServerConfig.coreBaseUrl, true)
}
