package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class PostApi(
) : Api() {
    suspend fun createComment(
        postId: String,
        request: NewComment,
    ): ApiComment {
        // An empty parentCommentId counts as absent. For example, parent "c1" on post "p1" posts
        // to core/v1/posts/p1/comments/c1.
        val commentUrl = request.parentCommentId
            ?.takeIf { it.isNotEmpty() }
            ?.let { "core/v1/posts/$postId/comments/$it" }
            ?: "core/v1/posts/$postId/comments"
        val response = httpClient
            .post(commentUrl) {
                jsonBody("CreatePostComment") {
                        // Empty text is left out of the body, so an image-only comment carries no
                        // "text" key.
                        if (request.text.isNotEmpty()){
                            put("text", request.text)
                        }
                    request.image?.let { image ->
                        put("image", buildJsonObject {
                            put("url", image.url)
                            put("width", image.width)
                            put("height", image.height)
                        })
                    }
                        val notifications = request.hostsOnly
                        val mentions = request.mentions
                        // The "notifications" object is sent only when there is something to put
                        // in it. A hostsOnly of false is still sent, because only null is skipped.
                        if (notifications != null || !mentions.isNullOrEmpty()) {
                            put("notifications", buildJsonObject {
                                if (notifications != null) {
                                    put("hostsOnly", notifications)
                                }
                                if (!mentions.isNullOrEmpty()) {
                                    put("mentions", buildJsonArray {
                                        for (mention in mentions) {
                                            add(buildJsonObject {
                                                put("id", mention.id)
                                                // The mention type is sent as its enum constant
                                                // name.
                                                put("type", mention.type.name)
                                            })
                                        }
                                    })
                                }
                            })
                        }
                }
            }
        if (!response.status.isSuccess()) {
            // Only client errors carry a readable error body; anything else gets an empty error.
            val error = if (response.status.value in 400..499) {
                try {
                    val json = response.body<JsonObject>()
                    // Missing "info" falls back to the whole error body, and missing "usages"
                    // becomes 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // A 4xx body that is not a JSON object or has non-numeric codes still throws
                    // ApiFailureException, just with an empty ApiError.
                    ApiError()
                }
            } else {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiComment>()
        } catch (e: JsonConvertException) {
            // Only decode failures are reported before rethrowing. Other exceptions pass through
            // unreported.
            sentry.capture(e)
            throw e
        }
    }

}
