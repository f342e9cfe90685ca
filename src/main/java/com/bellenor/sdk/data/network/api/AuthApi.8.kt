package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.auth.ApiRegistrationRequest
import com.bellenor.sdk.data.network.model.auth.ApiRegistrationResponse
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AuthApi(
    private val httpClient: HttpClient,
) : Api(httpClient) {
    suspend fun requestRegistration(request: ApiRegistrationRequest): ApiRegistrationResponse {
        val response = httpClient.post("core/v1/auth2/login/create") {
            apiRequestTag = "RequestRegistration"

            // The server receives the device's zone ID, so results can depend on device settings.
            header("X-Bellenor-Timezone", TimeZone.currentSystemDefault().id)
            setBody(request)
        }

        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // Only client errors (4xx) carry a JSON error body; anything else gets an empty error.
            if (statusValue < 400 || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // A body that is missing or doesn't parse must not replace the HTTP failure, so it
            // falls back to an empty ApiError and ApiFailureException is still thrown.
            val error = try {
                val json = response.body<JsonObject>()
                // Without an "info" field the whole error object is kept as info; a missing
                // "usages" counts as 0.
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

        // Decoding failures are reported to sentry, then rethrown so callers still see the
        // original exception.
        return try {
            response.body<ApiRegistrationResponse>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        /**
         * The JSON field name is chosen by identifier type: "phoneNumber" or "email".
         */
        private fun JsonObjectBuilder.put(identifier: UserIdentifier) {
            when (identifier) {
                is PhoneNumber -> put("phoneNumber", identifier.value)
                is Email -> put("email", identifier.value)
            }
        }
    }
}
