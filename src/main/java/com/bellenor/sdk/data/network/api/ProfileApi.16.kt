package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.RequestSetup

internal class ProfileApi(
    clientProvider: HttpClientProvider,
) : Api(clientProvider) {

    /**
     * Sends the push setting for one group or subgroup and returns the updated profile. Any
     * non-success status throws ApiFailureException.
     */
    suspend fun toggleGroupPushSettings(
        groupId: String,
        subgroupId: String,
        disabled: Boolean
    ): ApiMyProfile {
        val path = "core/v1/profile"
        val builder = HttpRequestBuilder()
        RequestSetup.applyMethodAndPath(HttpMethod.Companion, builder, builder, path)
        val body = RequestSetup.startTaggedBody(builder, "ToggleGroupPushSettings").apply {
            put("preferences", buildJsonObject {
                put("groupPushPreferences", buildJsonObject {
                    // Preferences are keyed by the subgroup when one is given, else by the group
                    put(subgroupId.takeIf { it.isNotEmpty() } ?: groupId, buildJsonObject {
                        put("pushesDisabled", disabled)
                    })
                })
            })
        }.build()
        builder.setBody(body)
        val response = RequestSetup.prepareStatement(HttpMethod.Companion, builder, builder, httpClient).execute()

        if (!response.status.isSuccess()) {
            // Only 4xx responses have their body read. Other non-success codes, including 3xx and
            // 5xx, throw with an empty ApiError.
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry details in the body; an unreadable body yields an empty error
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" falls back to the whole body object, and a missing "usages"
                // defaults to 0.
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
            // Only conversion failures are reported to sentry. They are rethrown afterwards, so
            // the caller still sees the failure.
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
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
