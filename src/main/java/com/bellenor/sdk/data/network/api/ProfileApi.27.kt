package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.json.JSON
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.RequestHelpers

class ProfileApi : Api() {

    companion object {

        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    /**
     * Returns the profile from a 2xx response. Any other status throws ApiFailureException; only
     * 4xx responses carry details read from the body, others an empty ApiError.
     */
    suspend fun updateOptionalSettings(settings: OptionalSettings): ApiMyProfile {
        val response = httpClient.put("core/v1/profile") {
            val jsonBody = RequestHelpers.jsonBodyBuilder(this, "UpdateOptionalSettings")
            jsonBody.put("optionalSettings", JSON.encodeToJsonElement(settings))
            setBody(jsonBody.build())
        }

        if (response.status.isSuccess()) {
            return try {
                response.body<ApiMyProfile>()
            } catch (e: JsonConvertException) {
                // Reported before rethrowing so a 2xx body that fails to parse is logged, yet the
                // caller still gets the same exception.
                sentry.capture(e)
                throw e
            }
        } else return when (response.status.value) {
            in 400..499 -> {
                // Client errors carry a JSON error body; an unreadable one yields an empty ApiError.
                val error = runCatching {
                    val jsonObject = response.body<JsonObject>()
                    // When the body has no "info" field, the whole error object is kept as info; a
                    // missing "usages" counts as 0, while absent code, key and message stay null.
                    ApiError(
                        errorCode = jsonObject["errorCode"]?.jsonPrimitive?.int,
                        errorKey = jsonObject["errorKey"]?.jsonPrimitive?.content,
                        message = jsonObject["message"]?.jsonPrimitive?.content,
                        info = jsonObject["info"] ?: jsonObject,
                        usages = jsonObject["usages"]?.jsonPrimitive?.int ?: 0
                    )
                }.getOrElse { ApiError() }

                throw ApiFailureException(response.status, error)
            }
            else -> throw ApiFailureException(response.status, ApiError())
        }
    }

}
