package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/**
 * API client for post-related operations.
 */
internal class PostApi : Api() {
    /**
     * Deletes a post.
     * Silently ignores 404 errors.
     *
     * @param postId The post ID to delete.
     * @throws ApiFailureException For non-404 errors.
     */
    suspend fun deletePost(postId: String) {
        try {
            val url = "core/v1/posts/$postId"
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Delete
            builder.url(url)
            builder.setApiRequestTag("DeletePost")
            builder.method = HttpMethod.Delete
            val response = HttpStatement(builder, httpClient).execute()
            if (response.status.isSuccess()) return
            val value = response.status.value
            // Only 4xx responses have their body read; other non-success statuses fail at once
            // with an empty error.
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                // Without an "info" field the whole body is kept as info, and a missing "usages"
                // counts as 0.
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
            // A 404 thrown here is caught and swallowed below.
            throw ApiFailureException(response.status, error)
        } catch (e: ApiFailureException) {
            // A 404 means the post is already gone, so the delete counts as done; every other
            // failure status is rethrown.
            if (e.status != HttpStatusCode.NotFound) throw e
        }
    }
}
