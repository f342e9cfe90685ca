package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi : Api() {

    /**
     * Returns normally only on a 2xx status; otherwise throws ApiFailureException.
     */
    suspend fun markPostsAsRead(postIds: Collection<String>): Unit {
        val response = httpClient.post("core/v1/posts/markAsRead") {
            apiRequestTag = "MarkPostsAsRead"
            // The body is a bare JSON array of ids in the collection's iteration order. An empty
            // collection sends [].
            setBody(
                buildJsonArray {
                    for (postId in postIds) {
                        add(postId)
                    }
                }
            )
        }
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value
            // Only 4xx responses have their body parsed. Any other non-2xx status, including 3xx
            // and 5xx, throws with an empty ApiError without reading the body.
            if (statusCode < 400 || statusCode >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" falls back to the whole error object, and a missing "usages"
                // becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                // Any failure while reading or converting the body lands here, such as a
                // non-object body or a non-integer "errorCode".
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }

    /**
     * Same request and error handling as markPostsAsRead, with a different endpoint and tag.
     */
    suspend fun markPostsAsSeen(postIds: Collection<String>): Unit {
        val response = httpClient.post("core/v1/seen/posts") {
            apiRequestTag = "MarkPostsAsSeen"
            setBody(
                buildJsonArray {
                    for (postId in postIds) {
                        add(postId)
                    }
                }
            )
        }
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value
            if (statusCode < 400 || statusCode >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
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
    }

}
