package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.json.JSON
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.RequestOutlines

class ProfileApi(httpClient: HttpClient) : Api(httpClient) {

    suspend fun updateGlobalPushSettings(pushSettings: PushSettings): ApiMyProfile {
        val client = httpClient
        val builder = HttpRequestBuilder()
        RequestOutlines.applyMethodAndUrl(HttpMethod.Companion, builder, builder, "core/v1/profile")
        val body = RequestOutlines.newOperationBody(builder, "UpdateGlobalPushSettings")
        // The settings go nested as preferences.globalPushPreferences inside the operation body.
        body.put("preferences", buildJsonObject {
            put("globalPushPreferences", JSON.encodeToJsonElement(pushSettings))
        })
        builder.setBody(body.build())
        val response = RequestOutlines.newStatement(HttpMethod.Companion, builder, builder, client).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx statuses have their body read; 5xx and any other non-success status throw
            // at once with an empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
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

        try {
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            // A success response that fails to deserialize is reported and then rethrown, so
            // callers still see the failure.
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }
}
