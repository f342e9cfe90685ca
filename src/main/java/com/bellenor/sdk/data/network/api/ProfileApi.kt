package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

import unnamed.CallbackAdapters
import unnamed.MiscHelpers

class ProfileApi(
    httpClient: HttpClient,
) : Api(httpClient) {
    suspend fun getProfile(): ApiMyProfile =
        whenTagged(MY_FULL_PROFILE_ENDPOINT) {
            get()
        }
            .execute()
            .body()

    suspend fun get(userId: String): ApiMyProfile =
        tagged(MY_FULL_PROFILE_ENDPOINT)
            .get("core/v1/profiles/details/$userId")
            .execute()
            .body()

    suspend fun setDateOfBirth(dateOfBirth: LocalDate): ApiMyProfile =
        JsonObject(mapOf("dateOfBirth" to JsonPrimitive(dateOfBirth.toString())))
            .let { payload ->
                whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile", body = payload) }
            }
            .execute()
            .body()

    suspend fun getContactPoint(
        type: ContactPointType,
        value: String,
    ): ApiContactPoint =
        whenTagged(MY_FULL_PROFILE_ENDPOINT) {
            get("core/v1/profile/contact-points/${type.toApiString()}", mapOf("identifier" to value))
        }.execute()
            .body()

    suspend fun sendVerificationCode(
        contactPoint: ApiContactPoint,
        loginIfAccountExists: Boolean,
    ) {
        JsonObject(
            buildMap {
                put(
                    "value",
                    JsonObject(
                        mapOf(
                            when (contactPoint.type) {
                                // Any type other than EMAIL or PHONE throws before a request is
                                // built.
                                ContactPointType.EMAIL -> "emailAddress" to contactPoint.value
                                ContactPointType.PHONE -> "phoneNumber" to contactPoint.value
                                else -> CallbackAdapters.throwNoWhenBranchMatched()
                            }.let { (key, value) ->
                                key to JsonPrimitive(value)
                            },
                        ),
                    ),
                )
                // Sent beside "value" in the same body, not nested inside it.
                put("loginIfAccountExists", JsonPrimitive(loginIfAccountExists))
            },
        ).let { payload ->
            whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile/contact-points/send-verification-code", body = payload) }
        }.execute()
    }

    suspend fun confirmContactPoint(
        contactPoint: ApiContactPoint,
        code: String,
        oneTimeToken: String,
    ) {
        JsonObject(
            mapOf(
                "value" to
                    JsonObject(
                        mapOf(
                            when (contactPoint.type) {
                                ContactPointType.EMAIL -> "emailAddress" to contactPoint.value
                                ContactPointType.PHONE -> "phoneNumber" to contactPoint.value
                                else -> CallbackAdapters.throwNoWhenBranchMatched()
                            }.let { (key, value) ->
                                key to JsonPrimitive(value)
                            },
                        ),
                    ),
                "verificationCode" to JsonPrimitive(code),
                "oneTimeLoginToken" to JsonPrimitive(oneTimeToken),
            ),
        ).let { payload ->
            whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile/contact-points/confirm", body = payload) }
        }.execute()
    }

    suspend fun confirmNewContactPoint(
        currentContactPoint: ApiContactPoint,
        issuedMagicLinkToken: String,
        verificationCode: String,
        oneTimeLoginToken: String,
    ): ApiContactPointChangeRequest {
        // The identifier comes from the current contact point, not the new one being confirmed.
        val jsonPrimitive = JsonPrimitive(currentContactPoint.value)
        return JsonObject(
            mapOf(
                "currentContactPoint" to
                    JsonObject(
                        mapOf(
                            when (currentContactPoint.type) {
                                ContactPointType.PHONE -> "phoneNumber"
                                ContactPointType.EMAIL -> "emailAddress"
                                else -> CallbackAdapters.throwNoWhenBranchMatched()
                            } to jsonPrimitive,
                        ),
                    ),
                "issuedMagicLinkToken" to JsonPrimitive(issuedMagicLinkToken),
                "verificationCode" to JsonPrimitive(verificationCode),
                "oneTimeLoginToken" to JsonPrimitive(oneTimeLoginToken),
            ),
        ).let { payload ->
            whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile/contact-points/confirm-new", body = payload) }
        }.execute()
            .body()
    }

    suspend fun setName(
        firstName: String?,
        lastName: String?,
    ): ApiMyProfile =
        buildMap {
            // A null name is left out of the body rather than sent as null; with both null the
            // body is an empty object.
            firstName?.let { put("firstName", JsonPrimitive(it)) }
            lastName?.let { put("lastName", JsonPrimitive(it)) }
        }.let { payload -> JsonObject(payload) }
            .let { payload ->
                whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile", body = payload) }
            }
            .execute()
            .body()

    suspend fun setLanguage(languageKey: String): ApiMyProfile =
        JsonObject(mapOf("languageKey" to JsonPrimitive(languageKey)))
            .let { payload ->
                whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile", body = payload) }
            }
            .execute()
            .body()

    suspend fun acceptTermsAndPrivacy(tosVersion: Int): ApiMyProfile {
        val builder = HttpRequestBuilder()
        // The same builder is passed as both arguments; the URL is resolved against
        // "core/v1/profile".
        MiscHelpers.applyUrl(HttpMethod.Companion, builder, builder, "core/v1/profile")
        val payload = MiscHelpers.startJsonBody(builder, "UpdateProfile")
        // tosVersion is sent as a JSON number, not a string.
        payload.put("tosVersion", tosVersion)
        builder.setBody(payload.build())
        val response = MiscHelpers.buildStatement(HttpMethod.Companion, builder, builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // Only 4xx responses are read for an error body; 5xx and any other non-success status
            // throw at once with an empty ApiError.
            if (400 > statusValue || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error =
                try {
                    // Any failure to read or parse the error JSON falls through to the catch, so a
                    // malformed 4xx body still yields ApiFailureException with the original
                    // status.
                    val json = response.body<JsonObject>()
                    // Missing fields become null, "info" falls back to the whole error object, and
                    // "usages" defaults to 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Catches every Throwable, including cancellation raised while reading the
                    // body; the status is kept but the details are lost.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        /**
         * These keys must match the ones used for the "value" objects in the request bodies; this
         * when has no else, so a new ContactPointType fails to compile here.
         */
        private fun ContactPointType.toApiString(): String =
            when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
    }
}
