package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi : Api() {

    /**
     * Update a plain post.
     */
    suspend fun updatePlainPost(postId: String, post: EditedPlainPost): ApiPost {
        return httpClient.put("core/v1/posts/$postId") {
            setApiRequestTag("UpdatePlainPost")
            setBody(toJsonObject(post))
        }.get()
    }

    companion object {
        /**
         * Return the response with the body deserialized as [T].
         * Throws a [ApiFailureException] if the response is not 2xx.
         */
        private suspend inline fun <reified T> HttpResponse.get(): T {
            if (!status.isSuccess()) {
                val apiError =
                    if (status.value in (400..499)) {
                        // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
                        try {
                            val json = body<JsonObject>()
                            // A field of the wrong type throws here, and the catch below then
                            // drops every field, not just that one.
                            val code = json["errorCode"]?.jsonPrimitive?.int
                            val key = json["errorKey"]?.jsonPrimitive?.content
                            val msg = json["message"]?.jsonPrimitive?.content
                            // A missing "info" field makes the whole error object the info, so the
                            // details are never null.
                            val info = json["info"] ?: json
                            // A missing usage count is 0.
                            val usages = json["usages"]?.jsonPrimitive?.int ?: 0
                            ApiError(code, key, msg, info, usages)
                        } catch (_: Throwable) {
                            ApiError()
                        }
                    } else {
                        // Non-4xx failures such as 5xx are thrown without reading the body.
                        ApiError()
                    }
                throw ApiFailureException(status, apiError)
            }

            return try {
                body<T>()
            } catch (e: JsonConvertException) {
                // Deserialization failures are reported to Sentry and still rethrown, so callers
                // see the original exception.
                sentry.capture(e)
                throw e
            }
        }
    }
}
