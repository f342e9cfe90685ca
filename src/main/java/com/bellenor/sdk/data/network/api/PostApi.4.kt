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

    /**
     * Set or clear the reaction on a post.
     *
     * @param emoji Empty or null clears the reaction. Otherwise sends `{"value": emoji}`.
     */
    suspend fun changePostReaction(postId: String, emoji: String?) {
        val response =
            if (emoji.isNullOrEmpty()) {
                httpClient.delete("core/v1/posts/$postId/reaction") {
                    setApiRequestTag("RemovePostReaction")
                }
            } else {
                httpClient.put("core/v1/posts/$postId/reaction") {
                    setApiRequestTag("SetPostReaction")
                    setBody(buildJsonObject { put("value", emoji) })
                }
            }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx bodies are parsed. 5xx and other non-success statuses throw with an empty
            // ApiError without reading the body.
            if (value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry error details in the body; fall back to an empty error if unreadable.
            val error =
                try {
                    val body = response.body<JsonObject>()
                    // If "info" is absent, the whole body is used as info. A missing "usages"
                    // becomes 0, and other missing fields stay null.
                    ApiError(
                        body["errorCode"]?.jsonPrimitive?.int,
                        body["errorKey"]?.jsonPrimitive?.content,
                        body["message"]?.jsonPrimitive?.content,
                        body["info"] ?: body,
                        body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // A body that isn't a JSON object, or a non-integer "errorCode" or "usages",
                    // ends up here.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
    }

}
