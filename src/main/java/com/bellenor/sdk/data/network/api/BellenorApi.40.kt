package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

public class BellenorApi internal constructor(
    private val httpClient: HttpClient,
) : Api() {
    /** Removes one or more tasks from a Bellenor. */
    public suspend fun removeTasks(bellenorId: String, taskIds: Set<String>): ApiBellenor {
        val response = httpClient.post("core/v1/sponds/$bellenorId/tasks/remove") {
            apiRequestTag = "RemoveBellenorTasks"
            // The task ids go as a plain JSON array of strings; an empty set sends [].
            setBody(buildJsonArray {
                for (taskId in taskIds) {
                    add(taskId)
                }
            })
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses have their body read; 5xx and any other non-success status throw
            // with an empty ApiError.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                // When the body has no "info" field, the whole object is kept as info; a missing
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
        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // A body that doesn't match ApiBellenor is reported to Sentry and then rethrown, so
            // callers still see the failure.
            sentry.capture(e)
            throw e
        }
    }
}
