package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PostApi : Api() {

    suspend fun changeCommentReaction(postId: String, commentId: String, emoji: String?) {
        // A null or empty emoji removes the reaction with DELETE. Any other value sets it with PUT
        // and {"value": emoji}.
        val response = if (emoji.isNullOrEmpty()) {
            httpClient
                .delete("core/v1/posts/$postId/comments/$commentId/reaction") {
                    setApiRequestTag("RemovePostCommentReaction")
                }
        } else {
            val body = buildJsonObject {
                put("value", emoji)
            }

            httpClient
                .put("core/v1/posts/$postId/comments/$commentId/reaction") {
                    setApiRequestTag("SetPostCommentReaction")
                    setBody(body)
                }
        }

        // A successful response returns without reading the body.
        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // Only 4xx responses have their body read. 5xx and any other non-success code, such as
            // 3xx, throw with an empty ApiError.
            if (400 > statusValue || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error payload; an unreadable payload yields an empty ApiError.
            val error = try {
                val json = response.body<JsonObject>()
                // Missing fields stay null, except info, which falls back to the whole payload,
                // and usages, which defaults to 0.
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

}
