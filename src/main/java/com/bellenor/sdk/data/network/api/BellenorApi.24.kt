package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers

class BellenorApi(baseUrlProvider: BaseUrlProvider, authLevel: AuthLevel, authTokenProvider: TokenProvider?) :
    Api(baseUrlProvider = baseUrlProvider, authLevel = authLevel, authTokenProvider = authTokenProvider) {

    /**
     * Returns the match confirmation request details for a given Bellenor.
     */
    suspend fun getMatchConfirmationRequest(
        bellenorId: String
    ): MatchConfirmationRequest {
        val response = httpClient.get(
            GeneralHelpers.newRequestBuilder(
                "core/v1/sponds/$bellenorId/matchConfirmationRequest",
                "GetMatchConfirmationRequest"
            )
        )
        // Only 400–499 responses have their body read. Any other non-success status gets an empty
        // ApiError.
        return when {
            response.status.isSuccess() ->
                try {
                    response.body<MatchConfirmationRequest>()
                } catch (e: JsonConvertException) {
                    // The parse failure is reported and then rethrown, so callers still see it
                    // instead of getting a partial result.
                    sentry.capture(e)
                    throw e
                }
            (400.rangeUntil(500)).contains(response.status.value) ->
                throw ApiFailureException(
                    response.status,
                    // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
                    runCatching {
                        val json = response.body<JsonObject>()
                        // Any field of the wrong type, such as a non-integer errorCode, throws,
                        // and runCatching then replaces the whole error with an empty ApiError.
                        // Without an "info" field, the whole body becomes the info, and a missing
                        // usages count becomes 0.
                        ApiError(
                            json["errorCode"]?.jsonPrimitive?.int,
                            json["errorKey"]?.jsonPrimitive?.content,
                            json["message"]?.jsonPrimitive?.content,
                            json["info"] ?: json,
                            json["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    }.getOrElse { ApiError() })
            else -> throw ApiFailureException(response.status, ApiError())
        }
    }
}
