package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi : Api() {

    suspend fun addTaskAssignments(
        bellenorId: String,
        taskId: String,
        memberIds: Set<String>?,
        profiles: Set<ProfileReference>?
    ): ApiBellenor {
        val response = httpClient.put(buildString {
            append("core/v1/sponds/")
            append(bellenorId)
            append("/tasks/")
            append(taskId)
            append("/assignments")
        }) {
            setBody(
                taggedJson("AddBellenorTaskAssignments") {
                    // A null or empty set leaves the key out entirely, so if both sets are empty
                    // the body carries only the tag.
                    if (!memberIds.isNullOrEmpty()) {
                        put("memberIds", buildJsonArray {
                            memberIds.forEach {
                                add(it)
                            }
                        })
                    }
                    if (!profiles.isNullOrEmpty()) {
                        put("profiles", buildJsonArray {
                            profiles.forEach {
                                add(it.toJsonObject())
                            }
                        })
                    }
                }
            )
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses are read for a JSON error body. Any other non-2xx status,
            // including 1xx, 3xx and 5xx, throws with an empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON description; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent, the whole response object is kept as info. A missing
                // "usages" becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // The deserialization failure is reported, then rethrown unchanged so callers still
            // see it.
            sentry.capture(e)
            throw e
        }
    }
}
