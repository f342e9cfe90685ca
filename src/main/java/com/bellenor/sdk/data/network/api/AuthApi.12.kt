package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.auth.ApiLoginResponse
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class AuthApi : Api() {

    suspend fun verifyRegistration(identifier: UserIdentifier, is2fa: Boolean, token: String, code: String): Pair<HttpStatusCode, ApiLoginResponse> {
        val httpResponse = httpClient.post("core/v1/auth2/login/verify") {
            setApiRequestTag("VerifyRegistration")

            // The zone id is taken from the device default on every call.
            header("X-Bellenor-Timezone", TimeZone.currentSystemDefault().id)

            val obj = buildJsonObject {
                put(identifier)
                if (is2fa) {
                    putJsonObject("twoFactorVerification") {
                        put("token", token)
                        put("code", code)
                    }
                } else {
                    // Without a token the code goes at the top level as "verificationCode". With a
                    // token, token and code are nested under "verification". The 2FA path always
                    // nests them under "twoFactorVerification", even when the token is empty.
                    if (token.isEmpty()) {
                        put("verificationCode", code)
                    } else {
                        putJsonObject("verification") {
                            put("token", token)
                            put("code", code)
                        }
                    }
                }
            }

            setBody(obj)
        }
        val status = httpResponse.status
        when {
            status.isSuccess() -> {
                try {
                    return status to httpResponse.body<ApiLoginResponse>()
                } catch (e: JsonConvertException) {
                    // A success body that fails to convert is reported to Sentry and rethrown, so
                    // callers never get a partial response.
                    sentry.capture(e)
                    throw e
                }
            }
            // Only client errors carry an error payload; anything unreadable falls back to an empty ApiError.
            status.value in 400..499 -> {
                throw ApiFailureException(
                    status,
                    try {
                        val content = httpResponse.body<JsonObject>()
                        // When "info" is missing, the whole error object becomes info. A missing
                        // "usages" counts as 0.
                        ApiError(
                            errorCode = content["errorCode"]?.jsonPrimitive?.int,
                            errorKey = content["errorKey"]?.jsonPrimitive?.content,
                            info = (content["info"] ?: content),
                            message = content["message"]?.jsonPrimitive?.content,
                            usages = content["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    } catch (e: Throwable) {
                        // Any failure to read or convert the error body still throws
                        // ApiFailureException with the real status, just with an empty ApiError.
                        ApiError()
                    },
                )
            }
            else -> {
                // Other non-2xx statuses, such as 5xx, are thrown without reading the body.
                throw ApiFailureException(status, ApiError())
            }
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
