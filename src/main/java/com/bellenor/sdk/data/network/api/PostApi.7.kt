package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi : Api() {
    // posts
    suspend fun createPlainPost(post: EditedPlainPost): ApiPost {
        val response = httpClient.post("core/v1/posts") {
            apiRequestTag = "CreatePlainPost"
            setBody(toJsonObject(post))
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses are read for an error body; 5xx and any other non-success status,
            // such as 3xx, throw with an empty ApiError.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" falls back to the whole body, and a missing "usages" counts as
                // 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A body that fails to read or parse still ends in ApiFailureException with the
                // real status.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            // A success body that fails to decode is reported to Sentry, then rethrown to the
            // caller.
            sentry.capture(e)
            throw e
        }
    }
}
