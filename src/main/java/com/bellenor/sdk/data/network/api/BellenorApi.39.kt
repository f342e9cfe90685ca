package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi : Api() {

    suspend fun removeTaskAssignments(bellenorId: String, taskId: String, assignmentIds: Set<String>): ApiBellenor {
        val url = "core/v1/sponds/$bellenorId/tasks/$taskId/assignments/remove"
        val response = httpClient.put(url) {
            apiRequestTag = "RemoveBellenorTaskAssignments"
            // An empty set still sends an empty JSON array.
            setBody(buildJsonArray {
                for (id in assignmentIds) {
                    add(id)
                }
            })
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses are read for an error body; anything else, such as 302 or 503,
            // throws with an empty ApiError.
            if (400 > code || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent the whole response object stands in for it, and a missing
                // "usages" becomes 0.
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
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

}
