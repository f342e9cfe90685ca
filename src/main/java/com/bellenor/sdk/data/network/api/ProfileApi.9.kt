package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiProfileGroupCounts
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ShapeAndRequestHelpers

class ProfileApi : Api() {

    companion object {
        private fun ContactPointType.toApiString() = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    suspend fun getProfileGroupCounts(): ApiProfileGroupCounts {
        val request = ShapeAndRequestHelpers.newTaggedRequest("core/v1/profile/hasGroups", "GetProfileGroupCounts")
        val response = httpClient.get(request)

        return if (response.status.isSuccess()) {
            try {
                response.body<ApiProfileGroupCounts>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                // Rethrown after reporting so callers still see the parse failure.
                throw e
            }
        } else {
            // Statuses outside 400..499 throw with this empty ApiError.
            var error = ApiError()
            // Only client errors carry a parseable error body
            if (response.status.value in 400..499) {
                error = try {
                    val rawBody: JsonObject = response.body<JsonObject>()
                    // When the body has no "info" key, the whole body becomes info; usages
                    // defaults to 0.
                    ApiError(
                        errorCode = rawBody["errorCode"]?.jsonPrimitive?.int,
                        errorKey = rawBody["errorKey"]?.jsonPrimitive?.content,
                        message = rawBody["message"]?.jsonPrimitive?.content,
                        info = rawBody["info"] ?: rawBody,
                        usages = rawBody["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (_: Throwable) {
                    // A non-JSON body or a non-integer errorCode lands here, so the HTTP status is
                    // still reported with an empty ApiError.
                    ApiError()
                }
            }
            throw ApiFailureException(response.status, error)
        }
    }

}
