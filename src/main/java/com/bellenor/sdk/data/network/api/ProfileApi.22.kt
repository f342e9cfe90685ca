package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ProfileApi : Api() {
    companion object {
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    suspend fun updateMyCountry(iso3CountryCode: String): ApiMyProfile {
        // Only the length is checked, so any three characters pass; a wrong length throws before
        // any request is sent.
        require(iso3CountryCode.length == 3) { "invalid country code, should be alpha3 code" }
        val response = httpClient.put("core/v1/profile") {
            setApiRequestTag("UpdateMyCountry")
            setBody(buildJsonObject {
                put("countryCode", iso3CountryCode)
            })
        }
        if (response.status.isSuccess()) {
            return try {
                response.body<ApiMyProfile>()
            } catch (e: JsonConvertException) {
                // Reported, then rethrown so the caller still sees the parse failure.
                sentry.capture(e)
                throw e
            }
        } else {
            if (response.status.value in 400 until 500) {
                // Client errors carry a JSON error body; fall back to an empty error if it can't be read
                val error = try {
                    val body = response.body<JsonObject>()
                    // When the body has no "info" key the whole body becomes info, and a missing
                    // "usages" counts as 0.
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0
                    )
                } catch (e: Throwable) {
                    // A body field of the wrong JSON type also lands here, so the status is still
                    // reported.
                    ApiError()
                }
                throw ApiFailureException(response.status, error)
            } else {
                // Codes outside 4xx never have their body read.
                throw ApiFailureException(response.status, ApiError())
            }
        }
    }

}
