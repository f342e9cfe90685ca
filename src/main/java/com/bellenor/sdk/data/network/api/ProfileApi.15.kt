package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.GeneralHelpers

class ProfileApi(
    private val apiClient: Api.Dependencies
) : Api(apiClient) {

    companion object {

        /**
         * Names these contact point types take in request fields.
         */
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    // Switches cashback promotions on or off; a refused request is turned into an
    // ApiFailureException built from the server's error body.
    suspend fun toggleCashbackPromotions(disabled: Boolean): ApiMyProfile {
        val client = httpClient
        val builder = HttpRequestBuilder()
        GeneralHelpers.setUpRequest(HttpMethod.Companion, builder, builder, "core/v1/profile")
        GeneralHelpers.startJsonBody(builder, "ToggleCashbackPromotions")
        val body = buildJsonObject {
            put("cashbackPromoDisabled", disabled)
        }
        builder.setBody(body)
        val response = GeneralHelpers.createStatement(HttpMethod.Companion, builder, builder, client).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a readable error body
            if (code < 400 || code >= 500) {
                // A non-success status outside 400–499, such as 503, gets an empty ApiError
                // without reading the body.
                throw ApiFailureException(response.status, ApiError())
            }
            // If the body is not a JSON object, or errorCode or usages is not an integer, the
            // whole error falls back to an empty ApiError, so the status code is still thrown.
            val error = try {
                val json = response.body<JsonObject>()
                // A missing info field is replaced by the whole response object, and a missing
                // usages field counts as 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            // Deserialization failures are reported and then rethrown, so callers still see them.
            sentry.capture(e)
            throw e
        }
    }
}
