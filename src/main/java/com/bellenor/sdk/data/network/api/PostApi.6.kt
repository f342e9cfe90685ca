package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi(
    baseUrl: String,
    apiKey: String,
    jsonMapper: JsonMapper,
    httpClient: HttpClient,
) : Api(baseUrl, apiKey, jsonMapper, httpClient) {

    /**
     * Creates a payment post.
     * POST core/v1/posts
     */
    suspend fun createPaymentPost(
        post: EditedPaymentPost,
    ): ApiPost {
        val response = httpClient.post("core/v1/posts") {
            setApiRequestTag("CreatePaymentPost")
            setBody(toJsonObject(post))
        }

        if (!response.status.isSuccess()) {
            // Statuses outside 400..499, such as 5xx, throw with an empty ApiError and leave the
            // body unread.
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
            val error = runCatching {
                val map = response.body<JsonObject>()
                // A missing "usages" counts as 0. A non-integer value throws, and runCatching
                // turns the whole error into an empty ApiError.
                val usages = map["usages"]?.jsonPrimitive?.int ?: 0
                // When "info" is absent, the whole response object is passed in its place.
                ApiError(
                    map["errorCode"]?.jsonPrimitive?.int,
                    map["errorKey"]?.jsonPrimitive?.content,
                    map["message"]?.jsonPrimitive?.content,
                    map["info"] ?: map,
                    usages,
                )
            }.getOrDefault(ApiError())
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            // The parse failure is reported, then rethrown so callers still see it.
            sentry.capture(e)
            throw e
        }
    }
}
