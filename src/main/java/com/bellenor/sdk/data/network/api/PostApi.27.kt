package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.preparePut
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi(
    private val httpClient: HttpClient,
) : Api() {
    suspend fun updatePaymentPost(postId: String, post: EditedPaymentPost): ApiPost {
        val response = httpClient
            .preparePut("core/v1/posts/$postId") {
                setApiRequestTag("UpdatePaymentPost")
                val jsonBody = post.toJsonObject()
                setBody(jsonBody)
            }.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx replies carry an error body worth parsing
            if (value < 400 || value >= 500) {
                // Non-4xx failures, such as 5xx or 3xx, carry only the status and an empty
                // ApiError.
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent, the whole error body is kept as info; usages defaults to
                // 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any failure reading or parsing the error body still ends in ApiFailureException
                // with the HTTP status, never in a parse error.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            // Decode failures are reported to sentry, then rethrown so the caller still sees them.
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        private val postApiJsonParser = Json {
            ignoreUnknownKeys = true
        }

        /**
         * Returns null when encoding throws SerializationException or yields anything other than a
         * JSON object.
         */
        fun EditedPaymentPost.toJsonObject(): JsonObject? {
            val jsonElement = try {
                postApiJsonParser.encodeToJsonElement(this)
            } catch (ignored: SerializationException) {
                return null
            }
            if (jsonElement !is JsonObject) {
                return null
            }
            return jsonElement
        }
    }
}
