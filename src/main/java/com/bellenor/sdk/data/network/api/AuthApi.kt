/*
 * Wraps the account and login endpoints under core/v1/auth2 as suspend calls on one Ktor
 * HttpClient, keeping no other state between calls. Each method builds a POST or PUT request, in
 * most cases with a JSON body built from its arguments, sends it, and then sorts the reply by
 * status. A 2xx reply is decoded into the method's result. A 4xx reply is read as a JsonObject and
 * turned into an ApiError. Any other status gets an empty ApiError, and both failure kinds end in
 * ApiFailureException carrying the status. A 2xx body that fails to convert is passed to
 * sentry.capture and then rethrown, so callers still see the JsonConvertException.
 */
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
import com.bellenor.sdk.data.network.auth.plugin.markAsCoreAuthRequest
import com.bellenor.sdk.data.network.model.auth.Api2faToken
import com.bellenor.sdk.data.network.model.auth.ApiLoginRequest
import com.bellenor.sdk.data.network.model.auth.ApiLoginResponse
import com.bellenor.sdk.data.network.model.auth.ApiRegistrationRequest
import com.bellenor.sdk.data.network.model.auth.ApiRegistrationResponse
import com.bellenor.sdk.data.network.model.auth.ApiVerification
import com.bellenor.sdk.util.json.JSON
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.preparePost
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.putJsonObject
import io.ktor.client.request.url

/**
 * Methods take plain strings, UserIdentifier values or prepared request models, and return decoded
 * models or throw. No HttpResponse object is returned to the caller.
 */
internal class AuthApi(httpClient: HttpClient) : Api(httpClient) {

    companion object {
        /**
         * Adds the identifier to a JSON body under a key chosen by its runtime type: a PhoneNumber
         * goes under phoneNumber and an Email under email. Inside buildJsonObject blocks, a
         * one-argument put(identifier) resolves to this helper, while two-argument put calls still
         * reach the library put.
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
        // Assembled by hand on a fresh HttpRequestBuilder and sent through HttpStatement. Method,
        // URL, tag and body must all be set on the builder before execute reads it.
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("core/v1/auth2/login/update")
        // This call shares its endpoint with changePasswordByToken but proves identity with the
        // current password instead of a token.
        builder.apiRequestTag = "ChangePassword"
        // Body example: oldPassword "a1" and newPassword "b2" send
        // {"currentPassword":"a1","password":"b2"}.
        builder.setBody(buildJsonObject {
            put("currentPassword", oldPassword)
            put("password", newPassword)
        })
        // The body is not read yet, so the status can be checked before deciding how to read it.
        val response = HttpStatement(builder, httpClient).execute()

        // isSuccess covers only 200 to 299, so 1xx and 3xx statuses also land here. Trace: 302
        // fails the 400 to 499 test and throws with an empty ApiError, while 422 falls through to
        // body parsing.
        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error = try {
                // Any failure while reading or converting the body discards every field, not just
                // the bad one. Examples are a non-primitive field or a non-integer errorCode such
                // as "E12". A missing info key stores the whole body as info, and a missing usages
                // key becomes 0.
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // ApiError with no arguments is the empty error used whenever no readable
                // description exists.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        // The body is read only after the status checks, so a conversion error here always comes
        // from a 2xx reply. It is reported to sentry and rethrown unchanged; other exceptions pass
        // straight through.
        try {
            return response.body<ApiLoginTokens>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Sets a new password using a password token rather than the current password, on the same
     * update endpoint. The body carries a method field set to ChangePassword together with
     * passwordToken and password. No request tag is set here.
     */
    suspend fun changePasswordByToken(token: String, password: String): ApiLoginTokens {
        val response = httpClient.post("core/v1/auth2/login/update") {
            setBody(
                buildJsonObject {
                    put("method", "ChangePassword")
                    put("passwordToken", token)
                    put("password", password)
                }
            )
        }
        // Same status split as changePasswordByPassword: non-4xx failures throw without reading
        // the body.
        if (!response.status.isSuccess()) {
            val value = response.status.value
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
        return try {
            response.body<ApiLoginTokens>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Sends a POST with no body and returns the Api2faToken from a 2xx reply. Unlike the other
     * methods it checks success first and returns early, so the failure branches below run only
     * for non-2xx statuses.
     */
    suspend fun disable2fa(): Api2faToken {
        val response =
            HttpStatement(
                builder =
                    HttpRequestBuilder().apply {
                        url("core/v1/auth2/2fa/disable")
                        setApiRequestTag("Disable2fa")
                        method = HttpMethod.Post
                    },
                client = httpClient,
            ).execute()

        if (response.status.isSuccess()) {
            try {
                // The target type is inferred from the return type, so this decodes Api2faToken.
                return response.body()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        }

        // 400..499 is the same range the other methods test; a 500 or a 304 throws here without
        // touching the body.
        if (response.status.value !in 400..499) {
            throw ApiFailureException(status = response.status, error = ApiError())
        }

        // The catch uses an unnamed parameter, so the cause is dropped and only the empty ApiError
        // remains.
        val error =
            try {
                response.body<JsonObject>().let { data ->
                    ApiError(
                        errorCode = data["errorCode"]?.jsonPrimitive?.int,
                        errorKey = data["errorKey"]?.jsonPrimitive?.content,
                        message = data["message"]?.jsonPrimitive?.content,
                        info = data["info"] ?: data,
                        usages = data["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }
            } catch (_: Throwable) {
                ApiError()
            }

        throw ApiFailureException(status = response.status, error = error)
    }

    /**
     * Sends the phone number as a plain string under phoneNumber, not through the UserIdentifier
     * helper, and expects an Api2faToken in return.
     */
    suspend fun enable2fa(phoneNumber: String): Api2faToken {
        val response = httpClient.post("core/v1/auth2/2fa/enable") {
            setApiRequestTag("Enable2fa")
            setBody(
                buildJsonObject {
                    put("phoneNumber", phoneNumber)
                }
            )
        }
        // 4xx replies are parsed for an error description; other failures throw with an empty
        // ApiError.
        if (!response.status.isSuccess()) {
            val value = response.status.value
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
            return response.body<Api2faToken>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Logs in via `POST core/v1/auth2/login`. The request is marked as a core auth request.
     * A 4xx response is parsed into an [ApiError]; any other failure status yields a default one.
     */
    suspend fun login(request: ApiLoginRequest): ApiLoginResponse {
        // Besides the serialized ApiLoginRequest, this sends the device's default time zone ID in
        // X-Bellenor-Timezone, for example Europe/Berlin. Of the methods here, only login applies
        // markAsCoreAuthRequest.
        val response = httpClient.post("core/v1/auth2/login") {
            apiRequestTag = "Login"
            header("X-Bellenor-Timezone", TimeZone.currentSystemDefault().id)
            setBody(request)
            markAsCoreAuthRequest()
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // value !in 400 until 500 is the same test as below 400 or at least 500 used
            // elsewhere.
            if (value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiLoginResponse>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Logs out the current user.
     *
     * @param deviceId The ID of the device to log out, sent only when not null.
     * @throws ApiFailureException If the request to the API fails.
     */
    suspend fun logout(deviceId: String?) {
        // Returns on any 2xx status without reading the body. With a null deviceId the body is
        // still sent, as an empty JSON object {}; with deviceId "d1" it is {"deviceId":"d1"}.
        val client = httpClient
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("core/v1/auth2/logout")
        builder.apiRequestTag = "Logout"
        builder.setBody(buildJsonObject {
            deviceId?.let { put("deviceId", it) }
        })
        val response = HttpStatement(builder, client).execute()
        if (response.status.isSuccess()) return

        val value = response.status.value
        if (400 > value || value >= 500) {
            throw ApiFailureException(response.status, ApiError())
        }
        // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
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

    /**
     * Starts a password reset for a phone or email identifier and returns the verification the
     * server attaches, or null when there is none.
     */
    suspend fun requestPasswordReset(identifier: UserIdentifier): ApiVerification? {
        // preparePost builds an HttpStatement that execute then sends, giving the same response
        // handling as a direct post.
        val result = httpClient.preparePost("core/v1/auth2/login/reset") {
            apiRequestTag = "RequestPasswordReset"
            setBody(buildJsonObject {
                put(identifier)
            })
        }.execute()
        if (!result.status.isSuccess()) {
            // 400..<500 is the open-ended range form, equal to 400..499.
            if (result.status.value !in 400..<500) throw ApiFailureException(result.status, ApiError())
            // Client errors carry a JSON error description; an unreadable one becomes an empty error.
            val error = try {
                val data = result.body<JsonObject>()
                ApiError(
                    data["errorCode"]?.jsonPrimitive?.int,
                    data["errorKey"]?.jsonPrimitive?.content,
                    data["message"]?.jsonPrimitive?.content,
                    data["info"] ?: data,
                    data["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(result.status, error)
        }
        // The success body is read as a generic JsonObject rather than a model, so only the
        // verification field is used and any other fields are ignored.
        val data = try {
            result.body<JsonObject>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
        // A missing verification key returns null without decoding, and a JSON null under the key
        // also yields null because the target type is nullable. Decoding here uses the shared JSON
        // instance rather than the client's body conversion.
        return data["verification"]?.let { JSON.decodeFromJsonElement<ApiVerification?>(it) }
    }

    /**
     * Submits a registration request model with the same time zone header as login and returns the
     * server's ApiRegistrationResponse.
     */
    suspend fun requestRegistration(request: ApiRegistrationRequest): ApiRegistrationResponse {
        val response = httpClient.post("core/v1/auth2/login/create") {
            apiRequestTag = "RequestRegistration"

            header("X-Bellenor-Timezone", TimeZone.currentSystemDefault().id)
            setBody(request)
        }

        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // Only client errors (4xx) carry a JSON error body; anything else gets an empty error.
            if (statusValue < 400 || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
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

        return try {
            response.body<ApiRegistrationResponse>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Asks the server to resend a two-factor code for the given token and returns the new
     * Api2faToken.
     */
    public suspend fun resend2fa(token: String): Api2faToken {
        val response = httpClient.post("core/v1/auth2/2fa/resend") {
            setApiRequestTag("Resend2fa")
            setBody(
                buildJsonObject {
                    put("token", token)
                }
            )
        }
        if (!response.status.isSuccess()) {
            // Only 4xx responses are parsed for a JSON error body; anything unreadable falls back to an empty error.
            val apiError = if (response.status.value !in 400..499) {
                ApiError()
            } else {
                runCatching {
                    val root = response.body<JsonObject>()
                    ApiError(
                        errorCode = root["errorCode"]?.jsonPrimitive?.int,
                        errorKey = root["errorKey"]?.jsonPrimitive?.content,
                        message = root["message"]?.jsonPrimitive?.content,
                        info = root["info"] ?: root,
                        usages = root["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }.getOrDefault(ApiError())
            }
            throw ApiFailureException(
                response.status,
                apiError,
            )
        }
        return try {
            // Decodes into Api2faToken, inferred from the return type.
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Completes a two-factor step by posting the token together with the entered code and returns
     * the resulting login tokens.
     */
    suspend fun verify2fa(
        token: String,
        code: String,
    ): ApiLoginTokens {
        val response = httpClient.post("core/v1/auth2/2fa/verify") {
            apiRequestTag = "Verify2fa"
            setBody(
                buildJsonObject {
                    put("token", token)
                    put("code", code)
                }
            )
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // A 5xx or other non-4xx failure throws at once with an empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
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
        return try {
            response.body<ApiLoginTokens>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Finishes a password reset with a PUT to the login endpoint and returns the login response.
     * The token and code go into one of three body shapes, chosen by is2fa and by whether token is
     * empty.
     */
    suspend fun verifyPasswordReset(
        identifier: UserIdentifier,
        is2fa: Boolean,
        token: String,
        code: String,
        password: String?,
    ): ApiLoginResponse {
        val client = httpClient
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        builder.url("core/v1/auth2/login")
        builder.apiRequestTag = "VerifyPasswordReset"
        val body = buildJsonObject {
            put(identifier)
            // A null or empty password leaves the password key out entirely.
            if (!password.isNullOrEmpty()) {
                put("password", password)
            }
            // Trace with an email identifier: is2fa true gives {email,
            // twoFactorVerification:{token, code}}. is2fa false with token "" and code "123456"
            // gives {email, resetCode:"123456"}. is2fa false with token "t" gives {email,
            // verification:{token:"t", code}}. is2fa wins even when token is empty.
            if (is2fa) {
                put("twoFactorVerification", buildJsonObject {
                    put("token", token)
                    put("code", code)
                })
            } else if (token.isEmpty()) {
                put("resetCode", code)
            } else {
                put("verification", buildJsonObject {
                    put("token", token)
                    put("code", code)
                })
            }
        }
        builder.setBody(body)
        val statement = HttpStatement(builder, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry an error description in the body; fall back to an empty error if it can't be read.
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
            return response.body<ApiLoginResponse>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Confirms a registration and returns the exact 2xx status alongside the decoded
     * ApiLoginResponse, so the caller can tell apart success codes such as 200 and 201.
     */
    suspend fun verifyRegistration(identifier: UserIdentifier, is2fa: Boolean, token: String, code: String): Pair<HttpStatusCode, ApiLoginResponse> {
        val httpResponse = httpClient.post("core/v1/auth2/login/verify") {
            setApiRequestTag("VerifyRegistration")

            // Sends the same time zone header as login and requestRegistration.
            header("X-Bellenor-Timezone", TimeZone.currentSystemDefault().id)

            // Same three-way choice as verifyPasswordReset, except that the empty-token case sends
            // the code under verificationCode instead of resetCode.
            val obj = buildJsonObject {
                put(identifier)
                if (is2fa) {
                    putJsonObject("twoFactorVerification") {
                        put("token", token)
                        put("code", code)
                    }
                } else {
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
        // The when ends in an else branch, so every status either returns or throws and no value
        // falls out of the function.
        when {
            status.isSuccess() -> {
                try {
                    return status to httpResponse.body<ApiLoginResponse>()
                } catch (e: JsonConvertException) {
                    sentry.capture(e)
                    throw e
                }
            }
            // Only client errors carry an error payload; anything unreadable falls back to an empty ApiError.
            status.value in 400..499 -> {
                // The ApiError is built inside the argument list, so a parse failure still reaches
                // this throw, with an empty ApiError.
                throw ApiFailureException(
                    status,
                    try {
                        val content = httpResponse.body<JsonObject>()
                        // Named arguments let info come before message here without changing which
                        // field each value fills.
                        ApiError(
                            errorCode = content["errorCode"]?.jsonPrimitive?.int,
                            errorKey = content["errorKey"]?.jsonPrimitive?.content,
                            info = (content["info"] ?: content),
                            message = content["message"]?.jsonPrimitive?.content,
                            usages = content["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    } catch (e: Throwable) {
                        ApiError()
                    },
                )
            }
            else -> {
                throw ApiFailureException(status, ApiError())
            }
        }
    }
}
