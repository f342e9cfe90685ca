package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.platform.getSentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.content.ProgressListener
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class PostApi(
    httpClient: HttpClient
) : Api(httpClient) {
    suspend fun editComment(
        postId: String,
        commentId: String,
        newText: String,
        mentions: List<Mention>?,
    ): ApiComment {
        val response = httpClient.put("core/v1/posts/$postId/comments/$commentId") {
            setBody(
                buildApiRequestJson("EditPostComment") {
                    put("text", newText)
                    // Null and empty mentions are treated alike, so no "notifications" object is
                    // sent at all.
                    if (!mentions.isNullOrEmpty()) {
                        putJsonObject("notifications") {
                            putJsonArray("mentions") {
                                for (mention in mentions) {
                                    addJsonObject {
                                        put("id", mention.id)
                                        put("type", mention.type.name)
                                    }
                                }
                            }
                        }
                    }
                },
            )
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry an error description in the body.
            if (400 > code || code >= 500) {
                // Server errors, and any non-success status outside 400–499, are thrown with an
                // empty ApiError and the body is never read.
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // When the body has no "info" key, the whole body is kept as the info, and a
                // missing "usages" counts as 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A body that is not JSON, or has a non-integer code, still ends in the
                // status-bearing exception below rather than a parse error.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiComment>()
        } catch (e: JsonConvertException) {
            // A success body that fails to decode is reported, then rethrown so the caller still
            // sees the failure.
            getSentry().capture(e)
            throw e
        }
    }

    suspend fun exportPayment(
        postId: String,
        destFile: File,
        progressListener: ProgressListener?,
    ) {
        download(
            HttpMethod.Get,
            "core/v1/posts/$postId/payment/export",
            destFile,
            progressListener,
        )
    }

    suspend fun exportPoll(
        postId: String,
        destFile: File,
        progressListener: ProgressListener?,
    ) {
        download(HttpMethod.Get, "core/v1/posts/$postId/poll/export", destFile, progressListener)
    }
}
