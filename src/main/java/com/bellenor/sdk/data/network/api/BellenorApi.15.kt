package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal class BellenorApi(
    tokenManager: TokenManager,
    httpClient: HttpClient,
) : Api(tokenManager, httpClient) {
    private companion object {
        private const val PATH_SPONDS = "core/v1/sponds/"
        private const val PATH_TASKS_TEMPLATES = "core/v1/tasks/templates/"
        private const val PATH_TASKS_TEMPLATES_REMOVE = "/remove"

        private const val TAG_DELETE_BELLENOR = "DeleteBellenor"
        private const val TAG_DELETE_TASK_TEMPLATES = "DeleteTaskTemplates"

        private object Query {
            const val QUIET = "quiet"
            const val REASON = "reason"
        }
    }

    suspend fun deleteBellenor(
        bellenorId: String,
        quiet: Boolean,
        reason: String?,
    ) {
        val response = httpClient.delete("$PATH_SPONDS$bellenorId") {
            setApiRequestTag(TAG_DELETE_BELLENOR)

            parameter(Query.QUIET, quiet)
            // The quiet flag is always sent, but a reason is attached only for a non-quiet delete
            // with a non-blank reason, so a reason passed with quiet=true is dropped.
            if (!quiet && !reason.isNullOrEmpty()) {
                parameter(Query.REASON, reason)
            }
        }
        if (response.status.isSuccess()) {
            return
        }
        // Only 4xx responses are expected to carry a JSON error body
        if (response.status.value !in 400 until 500) {
            throw ApiFailureException(response.status, ApiError())
        }
        // Any parse failure, such as a non-JSON body or a non-integer errorCode, falls back to an
        // empty ApiError, so the call still throws.
        val error = try {
            val json = response.body<JsonObject>()
            // When "info" is absent, the whole error object stands in for it, and a missing usages
            // count becomes 0.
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

    suspend fun deleteTaskTemplates(
        groupId: String,
        templateIds: Set<String>,
    ) {
        // With groupId "g1" this is "core/v1/tasks/templates/g1/remove".
        val response = httpClient.put("$PATH_TASKS_TEMPLATES$groupId$PATH_TASKS_TEMPLATES_REMOVE") {
            setApiRequestTag(TAG_DELETE_TASK_TEMPLATES)
            // The body is a JSON array of the ids, and an empty set sends [].
            setBody(buildJsonArray { templateIds.forEach { add(it) } })
        }
        if (response.status.isSuccess()) {
            return
        }
        // Only 4xx responses are expected to carry a JSON error body
        if (response.status.value !in 400 until 500) {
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
}
