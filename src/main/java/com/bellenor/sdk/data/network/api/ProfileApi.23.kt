package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.HttpRequestSetup

class ProfileApi : Api() {

    companion object {
        /**
         * Maps each contact point type to its API field name.
         */
        private fun ContactPointType.toApiString(): String =
            when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
    }

    /** Updates the current user's gender. */
    suspend fun updateMyGender(gender: Gender): ApiMyProfile {
        val client = httpClient
        val builder = HttpRequestBuilder()
        HttpRequestSetup.prepareUrl(HttpMethod.Companion, builder, builder, "core/v1/profile")
        val jsonBuilder = HttpRequestSetup.startJsonBody(builder, "UpdateMyGender")
        jsonBuilder.put("gender", gender.serialName)
        builder.setBody(jsonBuilder.build())
        val response = HttpRequestSetup.prepareStatement(HttpMethod.Companion, builder, builder, client).execute()

        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // Only 4xx responses have their body read; 5xx and any other non-success status throw
            // with an empty ApiError.
            if (400 > statusValue || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
            val error =
                try {
                    val json = response.body<JsonObject>()
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading the error body, such as a non-integer errorCode, gives
                    // an empty ApiError instead of hiding the HTTP failure.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }

        return try {
            response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            // A success body that can't be converted is reported, then rethrown so the caller
            // still fails.
            sentry.capture(e)
            throw e
        }
    }
}
