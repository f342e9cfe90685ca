package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class CampaignApi : Api() {
    // Approves the campaign. A 4xx response is decoded into an ApiError; any other failure gets an empty one.
    @Suppress("LocalVariableName")
    suspend fun approveCampaign(campaignId: String): Campaign {
        val _resourcePath = "frc/v1/campaign/$campaignId/approve"

        val _response = httpClient.request {
            url(_resourcePath)
            setApiRequestTag("ApproveCampaign")
            method = HttpMethod.Put
        }
        when (_response.status.value) {
            in 200..299 -> {
                // Malformed success bodies are reported to Sentry and then rethrown, so the caller
                // still gets the decode failure.
                return try {
                    _response.body()
                } catch (_exception: JsonConvertException) {
                    sentry.capture(_exception)
                    throw _exception
                }
            } in 400..499 -> {
            // Any failure reading the error body, such as non-JSON text or a non-integer
            // errorCode, falls back to an empty ApiError, and the status is still thrown.
            val _error = try {
                _response.body<JsonObject>().let {
                    // Without an "info" field, the whole body becomes info. A missing usages value
                    // counts as 0.
                    ApiError(
                        it["errorCode"]?.jsonPrimitive?.int,
                        it["errorKey"]?.jsonPrimitive?.content,
                        it["message"]?.jsonPrimitive?.content,
                        it["info"] ?: it,
                        it["usages"]?.jsonPrimitive?.int ?: 0
                    )
                }
            } catch (_: Throwable) {
                ApiError()
            }

            throw ApiFailureException(
                _response.status,
                _error
            )
        } else -> {
            // 1xx, 3xx and 5xx statuses throw without reading the body.
            throw ApiFailureException(
                _response.status,
                ApiError()
            )
        }
        }
    }
}
