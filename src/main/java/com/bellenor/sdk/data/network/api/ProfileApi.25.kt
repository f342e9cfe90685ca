package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ProfileApi(
    private val httpClient: HttpClient,
) : Api() {
    suspend fun updateMyName(
        firstName: String,
        lastName: String,
    ): ApiMyProfile {
        // Only both names empty is rejected, with IllegalArgumentException before any request.
        require(firstName.isNotEmpty() || lastName.isNotEmpty()) {
            "empty name"
        }
        val response = httpClient.put("core/v1/profile") {
            apiRequestJson(operation = "UpdateMyName") {
                put("firstName", firstName)
                put("lastName", lastName)
            }
        }
        if (!response.status.isSuccess()) {
            // Only client errors carry a JSON error body; anything else gets an empty ApiError.
            val value = response.status.value
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // Without an "info" field, the whole error body is kept as the info, and a missing
                // "usages" counts as 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A body that isn't JSON, or has a non-numeric errorCode, still ends in
                // ApiFailureException with the real status and an empty ApiError.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            // A success body that doesn't decode is reported, then rethrown unchanged.
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        private fun ContactPointType.toApiString(): String {
            return when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
        }
    }
}
