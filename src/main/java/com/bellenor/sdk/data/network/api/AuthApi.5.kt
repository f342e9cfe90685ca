package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.auth.plugin.markAsCoreAuthRequest
import com.bellenor.sdk.data.network.model.auth.ApiLoginRequest
import com.bellenor.sdk.data.network.model.auth.ApiLoginResponse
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

class AuthApi(httpClient: HttpClient) : Api(httpClient) {

    /**
     * Logs in via `POST core/v1/auth2/login`. The request is marked as a core auth request.
     * A 4xx response is parsed into an [ApiError]; any other failure status yields a default one.
     */
    suspend fun login(request: ApiLoginRequest): ApiLoginResponse {
        val response = httpClient.post("core/v1/auth2/login") {
            apiRequestTag = "Login"
            // Sends the device's system time zone ID with the login.
            header("X-Bellenor-Timezone", TimeZone.currentSystemDefault().id)
            setBody(request)
            markAsCoreAuthRequest()
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx bodies are read. A 5xx or any other non-success status throws a default
            // ApiError without touching the body.
            if (value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                // When "info" is absent, the whole body is kept as info, and a missing "usages"
                // becomes 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // If the body is not JSON or a field has the wrong type, such as a non-integer
                // errorCode, the status is still thrown with a default ApiError.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiLoginResponse>()
        } catch (e: JsonConvertException) {
            // Only decode failures of a success body are reported before rethrowing.
            sentry.capture(e)
            throw e
        }
    }


    companion object {
        private fun JsonObjectBuilder.put(identifier: UserIdentifier) {
            when (identifier) {
                is PhoneNumber -> put("phoneNumber", identifier.value)
                is Email -> put("email", identifier.value)
            }
        }
    }
}
