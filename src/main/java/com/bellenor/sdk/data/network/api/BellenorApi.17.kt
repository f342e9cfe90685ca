package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.content.ProgressListener
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import unnamed.RequestJsonHelpers

class BellenorApi : Api() {

    /**
     * Edits the text of an existing comment.
     *
     * [mentions] are sent as a `notifications.mentions` block only when the list is non-empty;
     * for `null` or an empty list the notifications field is left out.
     */
    suspend fun editComment(
        bellenorId: String,
        commentId: String,
        newText: String,
        mentions: List<Mention>?,
    ): ApiComment {
        val response = httpClient.put("core/v1/sponds/$bellenorId/comments/$commentId") {
            val body = RequestJsonHelpers.startOperationBody(this, "EditBellenorComment", "text", newText)
            if (!mentions.isNullOrEmpty()) {
                body.putJsonObject("notifications") {
                    putJsonArray("mentions") {
                        for (mention in mentions) {
                            add(
                                buildJsonObject {
                                    put("id", mention.id)
                                    put("type", mention.type.name)
                                },
                            )
                        }
                    }
                }
            }
            // The suppression permits calling build(), which the builder does not expose publicly.
            setBody(@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") body.build())
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a JSON error body; anything else gets an empty ApiError.
            if (400 > code || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // A body that cannot be read or parsed still ends in ApiFailureException with the real
            // status, just with an empty ApiError.
            val error = try {
                val json = response.body<JsonObject>()
                // Without an "info" field the whole error object is kept as info, and a missing
                // "usages" counts as 0, so {"errorCode":12} yields code 12 and info holding that
                // object.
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
            return response.body<ApiComment>()
        } catch (e: JsonConvertException) {
            // A response that does not match ApiComment is reported to Sentry and then rethrown,
            // so the caller still sees the failure.
            sentry.capture(e)
            throw e
        }
    }

    suspend fun exportBellenor(bellenorId: String, destFile: File, progressListener: ProgressListener?) {
        // The export is written to destFile; a null progressListener means no progress is
        // reported.
        download(
            HttpMethod.Get,
            "core/v1/sponds/" + bellenorId + "/export",
            destFile,
            progressListener,
        )
    }
}
