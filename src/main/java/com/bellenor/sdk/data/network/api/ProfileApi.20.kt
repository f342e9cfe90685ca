package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.json.JSON
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class ProfileApi : Api() {

    /**
     * Throws ApiFailureException for any non-2xx status and otherwise returns the updated profile.
     */
    suspend fun updateGroupPushSettings(
        groupId: String,
        subgroupId: String,
        pushSettings: PushSettings,
    ): ApiMyProfile {
        val client = httpClient

        val response = client.put("core/v1/profile") {
            val body = buildJsonTaggedMap("UpdateGroupPushSettings") {
                put(
                    "preferences",
                    buildJsonObject {
                        put(
                            "groupPushPreferences",
                            buildJsonObject {
                                // Settings are keyed by the subgroup id when one is given,
                                // otherwise by the group id, so an empty subgroupId targets the
                                // whole group.
                                put(
                                    if (subgroupId.isNotEmpty()) subgroupId else groupId,
                                    JSON.encodeToJsonElement(pushSettings),
                                )
                            },
                        )
                    },
                )
            }
            setBody(body)
        }

        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parseable error body; anything else gets an empty error.
            val error = if (response.status.value in 400..499) {
                try {
                    val json = response.body<JsonObject>()
                    // When "info" is absent, the whole body becomes the info; "usages" defaults to
                    // 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading or parsing the error body falls back to an empty error,
                    // so the original status is still thrown.
                    ApiError()
                }
            } else {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            // Only deserialization failures of a successful response are reported, then rethrown
            // unchanged.
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        private fun ContactPointType.toApiString() =
            when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
    }
}
