package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.RequestFactory
import unnamed.StatementFactory

class ProfileApi : Api() {

    suspend fun getProfile(profileId: String): ApiProfile {
        val url = "core/v1/profile/$profileId"
        val builder = RequestFactory.newRequest(url, "GetProfile")
        val response = StatementFactory.prepare(HttpMethod.Companion, builder, builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses have their body parsed; any other failure status throws at once
            // with an empty ApiError.
            if (code !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }

            // Client errors carry a JSON body describing the failure; an unreadable body yields an empty ApiError.
            val apiError = try {
                val body = response.body<JsonObject>()
                // A missing "info" field falls back to the whole body, and a missing "usages"
                // field defaults to 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (exception: Throwable) {
                // Also reached when errorCode or usages holds non-integer content, because int
                // throws rather than returning null.
                ApiError()
            }

            throw ApiFailureException(response.status, apiError)
        }

        return try {
            response.body<ApiProfile>()
        } catch (exception: JsonConvertException) {
            // Decode failures are reported, then rethrown so callers still receive them.
            sentry.capture(exception)
            throw exception
        }
    }

    companion object {
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }
}
