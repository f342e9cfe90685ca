package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class PostApi : Api() {

    suspend fun votePollBlank(postId: String, membershipId: String, isVoted: Boolean): ApiPost {
        val path = "core/v1/posts/$postId/poll/vote/blank/$membershipId"
        val response = httpClient.put(path) {
            // isVoted is sent as the "value" field of the tagged body.
            setBody(newTaggedJsonBuilder(endpoint = "VotePollBlank").apply { put("value", isVoted) }.build())
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses have their body read; 5xx and any other non-success codes fail
            // with an empty ApiError.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
                // Absent fields become null, a missing "info" falls back to the whole body, and
                // "usages" defaults to 0.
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
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            // A body that can't be decoded as ApiPost is reported and still rethrown to the
            // caller.
            sentry.capture(e)
            throw e
        }
    }
}
