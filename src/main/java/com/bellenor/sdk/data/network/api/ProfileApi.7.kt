package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ShapeAndRequestHelpers

class ProfileApi : Api() {

    companion object {
        /**
         * Converts a [ContactPointType] to the string that the server expects.
         */
        private fun ContactPointType.toApiString(): String {
            return when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
        }
    }

    /**
     * Throws ApiFailureException on any non-2xx status.
     */
    suspend fun getMyProfileHash(): String? {
        val builder = ShapeAndRequestHelpers.buildRequest("core/v1/profile/hash", "GetMyProfileHash")
        val response = httpClient.get(builder)

        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry an error body worth parsing
            if (response.status.value !in 400 until 500) {
                // Non-success statuses outside 4xx throw with an empty ApiError without reading
                // the body.
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any failure reading or parsing the 4xx body falls back to an empty ApiError, so
                // the caller still gets the status.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        val body = try {
            response.body<JsonObject>()
        } catch (e: JsonConvertException) {
            // Conversion failures on a successful response are reported before being rethrown;
            // other exceptions pass through unreported.
            sentry.capture(e)
            throw e
        }
        // Null when the server omits the field.
        return body["androidUserHash"]?.jsonPrimitive?.content
    }

}
