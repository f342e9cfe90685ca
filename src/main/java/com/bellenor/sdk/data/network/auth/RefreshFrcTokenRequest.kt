/*
 * Fetches a fresh fundraising token with a GET marked as a refresh request, saves it through the
 * auth info manager, and returns it as a TempToken. Any non-success status becomes an
 * ApiFailureException, whose body is parsed into an ApiError only for 4xx. A 401 is logged and
 * yields null, while other failures propagate. A token body that fails to deserialize is reported
 * to sentry before being rethrown.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.apiRequestTag
import com.bellenor.sdk.data.network.auth.plugin.RefreshTempTokenParams
import com.bellenor.sdk.data.network.auth.plugin.TempToken
import com.bellenor.sdk.data.network.model.auth.ApiTempToken
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry

import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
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

internal suspend fun refreshFrcTokenRequest(
    params: RefreshTempTokenParams,
    authInfoManager: TempAuthInfoManager,
): TempToken? {
    return try {
        val response = params.client
            .prepareRequest {
                url("core/v1/profile/fundraisingToken")
                apiRequestTag = "RefreshFrcToken"
                // Runs in the params scope so its member extension can apply to this request
                // builder.
                with(params) { markAsRefreshTokenRequest() }
                method = HttpMethod.Get
            }.execute()

        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry an error body worth parsing
            if (response.status.value !in 400..499)
                // For example, a 500 is thrown with an empty ApiError and no body read.
                throw ApiFailureException(response.status, ApiError())

            // A body that is not JSON, or has a field of the wrong type, falls back to an empty
            // ApiError so the original status still surfaces; "info" defaults to the whole object.
            val error = runCatching {
                with(response.body<JsonObject>()) {
                    ApiError(
                        errorCode = this["errorCode"]?.jsonPrimitive?.int,
                        errorKey = this["errorKey"]?.jsonPrimitive?.content,
                        message = this["message"]?.jsonPrimitive?.content,
                        info = this["info"] ?: this,
                        usages = this["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }
            }.getOrDefault(ApiError())
            throw ApiFailureException(response.status, error)
        }

        val token = try {
            response.body<ApiTempToken>()
        } catch (error: JsonConvertException) {
            sentry.capture(error)
            throw error
        }
        // The save runs on the IO dispatcher and completes before the token is returned.
        withContext(Dispatchers.IO) {
            FrcAuthInfoSaver(authInfoManager, token).save()
        }
        TempToken(token.value)
    } catch (error: ApiFailureException) {
        // This also catches the exceptions thrown above; only 401 becomes null, so a 403 still
        // propagates.
        if (error.status == HttpStatusCode.Unauthorized) {
            AuthConfig.logger.error(::getUnauthorizedMessage)
            null
        } else {
            throw error
        }
    }
}

private fun getUnauthorizedMessage(): String = "Unauthorized to refresh FRC token"
