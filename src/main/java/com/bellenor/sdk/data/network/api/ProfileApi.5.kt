package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class ProfileApi(httpClient: HttpClient) : Api(httpClient) {

    companion object {
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    suspend fun getFundraisingAvailability(): FundraisingAvailability {
        val response = httpClient.get("core/v1/profile/fundraising") {
            withRequestTag("GetFundraisingAvailability")
        }
        if (!response.status.isSuccess()) {
            // The range is 400 to 499 inclusive; 5xx and other non-success statuses throw without
            // reading the body.
            if (response.status.value in 400..<500) {
                // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
                val error = try {
                    val json = response.body<JsonObject>()
                    // When "info" is absent, the whole body becomes the info, and a missing
                    // "usages" counts as 0. A non-numeric "errorCode" throws here and ends in the
                    // empty error below.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, error)
            }
            throw ApiFailureException(response.status, ApiError())
        }
        try {
            return response.body<FundraisingAvailability>()
        } catch (e: JsonConvertException) {
            // The exception is reported, then rethrown unchanged, so callers still see the
            // conversion failure.
            sentry.capture(e)
            throw e
        }
    }
}
