package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi : Api() {
    suspend fun getPost(postId: String): ApiPost {
        val response = httpClient.get("core/v1/posts/$postId") {
            parameter("includeComments", true)
        }

        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parsable error body
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // Without an "info" key the whole body becomes info, and a missing "usages"
                // becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                // A body that is not JSON or has a non-integer errorCode yields an empty ApiError,
                // so the failure status is still thrown.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            // Conversion failures are reported, then rethrown to the caller.
            sentry.capture(e)
            throw e
        }
    }
}
