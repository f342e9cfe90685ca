package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BellenorApi : Api() {

    /**
     * Sets the reaction on a bellenor comment, or removes it when [emoji] is null or empty.
     * Throws [ApiFailureException] on a non-success response.
     */
    suspend fun changeCommentReaction(bellenorId: String, commentId: String, emoji: String?) {
        // A null and an empty emoji both remove the reaction. The DELETE request sends no body.
        val statement = if (null == emoji || emoji.isEmpty()) {
            httpClient.prepareRequest {
                method = HttpMethod.Delete
                url("core/v1/sponds/${bellenorId}/comments/${commentId}/reaction")
                setApiRequestTag("RemoveBellenorCommentReaction")
            }
        }
        else {
            httpClient.prepareRequest {
                method = HttpMethod.Put
                url("core/v1/sponds/${bellenorId}/comments/${commentId}/reaction")
                setApiRequestTag("SetBellenorCommentReaction")
                setBody(
                    buildJsonObject {
                        // The JSON body is {"value": emoji} for the same reaction path.
                        put("value", emoji)
                    }
                )
            }
        }
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses have their body read. Any other non-success status, such as 302
            // or 503, throws with an empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
            val error = try {
                val body = response.body<JsonObject>()
                // When "info" is absent, the whole response object is used in its place. A missing
                // "usages" becomes 0, while missing code, key and message stay null.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }
}
