package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.jsonBodyBuilder

class ProfileApi() : Api() {

    suspend fun verifyContactPoint(
        type: ContactPointType,
        address: String,
        code: String,
        token: String?,
    ) {
        val response: HttpResponse =
            httpClient.post("core/v1/contactPoints/verify") {
                setBody(
                    jsonBodyBuilder("VerifyContactPoint")
                        .apply {
                            // The address goes under "emailAddress" or "phoneNumber", depending on
                            // the type.
                            put(type.toApiString(), address)
                            // With a token the code is sent inside a nested verification object.
                            if (token.isNullOrEmpty()) {
                                put("verificationCode", code)
                            } else {
                                put(
                                    "verification",
                                    buildJsonObject {
                                        put("code", code)
                                        put("token", token)
                                    },
                                )
                            }
                        }
                        .build(),
                )
            }
        try {
            // Only 2xx returns normally. 5xx and any other status, such as 1xx, 3xx or 600 and
            // above, throw with an empty ApiError.
            when (response.status) {
                in HttpStatusCode.OK..<HttpStatusCode.MultipleChoices -> Unit
                in HttpStatusCode.BadRequest..<HttpStatusCode.InternalServerError -> {
                    // Any failure while reading or mapping the body, such as a non-JSON body or a
                    // non-integer errorCode, falls back to an empty ApiError, so a 4xx always
                    // throws with its status.
                    val error =
                        runCatching { response.body<JsonObject>() }
                            .mapCatching { apiError ->
                                apiError.run {
                                    ApiError(
                                        errorCode =
                                            get("errorCode")
                                                ?.jsonPrimitive
                                                ?.int,
                                        errorKey =
                                            get("errorKey")
                                                ?.jsonPrimitive
                                                ?.content,
                                        message =
                                            get("message")
                                                ?.jsonPrimitive
                                                ?.content,
                                        info = get("info") ?: apiError,
                                        usages =
                                            get("usages")
                                                ?.jsonPrimitive
                                                ?.int ?: 0,
                                    )
                                }
                            }
                            .getOrDefault(ApiError())
                    throw ApiFailureException(response.status, error)
                }
                in HttpStatusCode.InternalServerError..HttpStatusCode.fromValue(599) ->
                    throw ApiFailureException(response.status, ApiError())
                else -> throw ApiFailureException(response.status, ApiError())
            }
        } catch (e: JsonConvertException) {
            // The conversion failure is reported and then rethrown, so callers still see it.
            sentry.capture(e)
            throw e
        }
    }

    companion object {

        /**
         * The returned string is used as a JSON field name in the request body.
         */
        private fun ContactPointType.toApiString(): String =
            when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
    }
}
