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

    suspend fun updateMyBirthday(dateOfBirth: String?): ApiMyProfile {
        val client = httpClient

        val request = client.put("core/v1/profile") {
            setApiRequestTag("UpdateMyBirthday")
            setBody(
                buildJsonObject {
                    // A null date is sent as an explicit JSON null, not omitted.
                    put(
                        key = "dateOfBirth",
                        value = dateOfBirth,
                    )
                }
            )
        }

        if (!request.status.isSuccess()) {
            if (request.status.value in 400..499) {
                // Client errors carry a JSON error description; fall back to an empty error if it can't be read
                val error = try {
                    val json = request.body<JsonObject>()
                    // "info" falls back to the whole body when absent, and "usages" defaults to 0.
                    // A non-integer "errorCode" or a non-primitive field throws here and discards
                    // the whole error.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (_: Throwable) {
                    null
                }

                throw ApiFailureException(
                    status = request.status,
                    error = error ?: ApiError(),
                )
            } else {
                // Other non-success statuses, such as 5xx, never read the body and always get an
                // empty ApiError.
                throw ApiFailureException(
                    status = request.status,
                    error = ApiError(),
                )
            }
        }

        // Only JSON conversion failures are reported before rethrowing; other exceptions propagate
        // unreported.
        try {
            return request.body<ApiMyProfile>()
        } catch (throwable: JsonConvertException) {
            sentry.capture(throwable)
            throw throwable
        }
    }
}
