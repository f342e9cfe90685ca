/*
 * Fetches a new temporary token from url with the client in params, saves it under key through
 * authInfoManager and returns it. A 401 response yields null, while other failures reach the
 * caller as ApiFailureException or JsonConvertException.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.network.api.apiRequestTag
import com.bellenor.sdk.data.network.auth.plugin.RefreshTempTokenParams
import com.bellenor.sdk.data.network.auth.plugin.TempToken
import com.bellenor.sdk.data.network.model.auth.ApiTempToken
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal suspend inline fun refreshStorageTokenOrNull(
    params: RefreshTempTokenParams,
    url: String,
    tag: String,
    authInfoManager: TempAuthInfoManager,
    key: String,
): TempToken? {
    val tempToken = try {
        val response = params.client.get(url) {
            apiRequestTag = tag
            with(params) { markAsRefreshTokenRequest() }
        }
        if (response.status.isSuccess()) {
            try {
                response.body<ApiTempToken>()
            } catch (e: JsonConvertException) {
                // An unreadable success body is reported to sentry and rethrown; the
                // ApiFailureException handler below does not catch it.
                sentry.capture(e)
                throw e
            }
        } else {
            if (response.status.value in 400..499) {
                // Client errors carry a JSON error body; fall back to an empty error if it can't be read
                val apiError = try {
                    val json = response.body<JsonObject>()
                    // When info is absent the whole JSON object is kept as info; a missing usages
                    // count becomes 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any read or parse failure falls back to an empty ApiError, so the HTTP
                    // status is still thrown.
                    ApiError()
                }
                throw ApiFailureException(response.status, apiError)
            } else {
                // Non-success codes outside 400..499, such as 503, carry no parsed body.
                throw ApiFailureException(response.status, ApiError())
            }
        }
    } catch (e: ApiFailureException) {
        // Only 401 is swallowed and returns null; a 403 or 500 is rethrown.
        if (e.status == HttpStatusCode.Unauthorized) {
            AuthConfig.logger.error { "Unauthorized to refresh storage token" }
            return null
        }
        throw e
    }
    // Saving happens only after a successful parse, so a failed refresh never overwrites the
    // stored token.
    withContext(Dispatchers.IO) {
        authInfoManager.setAuthInfo(key, tempToken)
    }
    // The returned TempToken is built from the fetched token's value alone.
    return TempToken(tempToken.value)
}
