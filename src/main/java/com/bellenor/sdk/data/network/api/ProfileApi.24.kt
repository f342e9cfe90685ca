package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class ProfileApi : Api() {

    companion object {
        private fun ContactPointType.toApiString(): String =
            when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
    }

    // --- Image endpoints ---

    suspend fun updateMyImage(imageUrl: String?): ApiMyProfile {
        // A null or empty URL removes the image with DELETE rather than sending an empty imageUrl
        // in a PUT.
        val httpResponse =
            if (!imageUrl.isNullOrEmpty()) {
                httpClient.put("core/v1/profile") {
                    setApiRequestTag("UpdateMyImage")
                    setBody(buildJsonObject { put("imageUrl", imageUrl) })
                }
            } else {
                httpClient.delete("core/v1/profile/image") { setApiRequestTag("DeleteMyImage") }
            }
        if (!httpResponse.status.isSuccess()) {
            // Only client errors carry a parseable error body
            if (httpResponse.status.value !in 400 until 500) {
                // Statuses outside 400–499, such as 503 or a 3xx, are thrown with an empty
                // ApiError and the body is never read.
                throw ApiFailureException(httpResponse.status, ApiError())
            }
            // Any failure reading the error body, including a non-object body, falls back to an
            // empty ApiError so the status is still thrown. Without "info" the whole body is kept;
            // "usages" defaults to 0.
            val apiError =
                try {
                    val json = httpResponse.body<JsonObject>()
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
            throw ApiFailureException(httpResponse.status, apiError)
        }
        return try {
            httpResponse.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            // A malformed success body is reported, then rethrown so the caller still sees the
            // failure.
            sentry.capture(e)
            throw e
        }
    }
}
