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
import unnamed.GeneralHelpers

internal class ProfileApi : Api() {
    suspend fun togglePartnerPromotions(disabled: Boolean): ApiMyProfile {
        val response = httpClient.put("core/v1/profile") {
            GeneralHelpers.nameRequest(this, "TogglePartnerPromotions")
            setBody(buildJsonObject {
                put("partnerPromoDisabled", disabled)
            })
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a structured error body
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading the error body, such as a non-JSON body or a non-numeric
            // errorCode, falls back to an empty ApiError, so callers always get
            // ApiFailureException with the real status.
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent the whole error body is kept as info; a missing "usages"
                // becomes 0.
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
        return try {
            response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            // A 2xx body that doesn't map to ApiMyProfile is reported, then rethrown unchanged to
            // the caller.
            sentry.capture(e)
            throw e
        }
    }

    private companion object {
        private fun ContactPointType.toApiString(): String {
            return when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
        }
    }
}
