package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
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

// Fetches the current user's profile and turns an error response into an ApiFailureException.
internal class ProfileApi : Api() {

    suspend fun getMyProfile(): ApiMyProfile {
        return httpClient.get("core/v1/profile") {
            tag { "GetMyProfile" }
        }.run {
            if (status.isSuccess()) {
                try {
                    body()
                } catch (cause: JsonConvertException) {
                    // A malformed success body is reported and then rethrown, so callers still see
                    // the failure.
                    sentry.capture(cause)
                    throw cause
                }
            } else if (status.value !in 400 until 500) {
                // Only client errors carry an error body worth parsing.
                throw ApiFailureException(status, ApiError())
            } else throw ApiFailureException(
                status,
                try {
                    // A 4xx body is read as a loose JSON object, so missing fields stay null.
                    // Without an "info" key, the whole body becomes info, and usages defaults to
                    // 0.
                    body<JsonObject>().let {
                        ApiError(
                            errorCode = it["errorCode"]?.jsonPrimitive?.int,
                            errorKey = it["errorKey"]?.jsonPrimitive?.content,
                            message = it["message"]?.jsonPrimitive?.content,
                            info = it["info"] ?: it,
                            usages = it["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    }
                } catch (_: Throwable) {
                    // An unreadable or non-object error body still yields ApiFailureException with
                    // the real status, just with an empty ApiError.
                    ApiError()
                }
            )
        }
    }

    companion object {
        // Maps a contact point type to its name in the API.
        private fun ContactPointType.toApiString(): String = when (this) {
            // The when has no else, so a new ContactPointType won't compile until it is mapped
            // here.
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }
}
