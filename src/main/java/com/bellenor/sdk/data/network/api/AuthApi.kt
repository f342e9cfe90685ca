package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.auth.ApiLoginTokens
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.PathBuilderUtils
import unnamed.UtilityHelpers

public class AuthApi(httpClient: HttpClient) : Api(httpClient) {

    companion object {
        /**
         * Writes one key chosen by the identifier's type, "phoneNumber" or "email", holding its
         * value.
         */
        private fun JsonObjectBuilder.put(identifier: UserIdentifier) {
            when (identifier) {
                is PhoneNumber -> put("phoneNumber", identifier.value)
                is Email -> put("email", identifier.value)
            }
        }
    }

    /**
     * Change the password, requires current password
     *
     * - Parameter oldPassword: The current password.
     * - Parameter newPassword: The new password.
     * - returns: The new login tokens.
     */
    public suspend fun changePasswordByPassword(oldPassword: String, newPassword: String): ApiLoginTokens {
        val builder = HttpRequestBuilder()
        PathBuilderUtils.setMethodAndPath(HttpMethod.Companion, builder, builder, "core/v1/auth2/login/update")
        val body = UtilityHelpers.json(builder, "ChangePassword", "currentPassword", oldPassword)
        body.put("password", newPassword)
        builder.setBody(body.build())
        val response = UtilityHelpers.statement(HttpMethod.Companion, builder, builder, httpClient).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses are read for an error body; 1xx, 3xx and 5xx statuses throw
            // straight away with an empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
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

        try {
            return response.body<ApiLoginTokens>()
        } catch (e: JsonConvertException) {
            // A success body that fails to convert is reported first and then rethrown, so the
            // caller still receives the exception.
            sentry.capture(e)
            throw e
        }
    }

}
