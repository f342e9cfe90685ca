package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPostSeen
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi(
    private val httpClient: HttpClient,
) : Api() {
    companion object {
        internal const val KEY_POST_ID = "id"
    }

    suspend fun getPostSeen(postId: String): ApiPostSeen {
        val response = httpClient.get {
            url("core/v1/seen/posts")
            setApiRequestTag("GetPostSeen")
            parameter(KEY_POST_ID, postId)
        }
        val responseStatus = response.status
        if (responseStatus.isSuccess()) {
            val posts = try {
                response.body<List<ApiPostSeen>>()
            } catch (e: JsonConvertException) {
                // Decode failures are reported and then rethrown, so callers still get the
                // original exception.
                sentry.capture(e)
                throw e
            }
            // An empty array throws NoSuchElementException here, and only the first entry is
            // returned even if the server sends several.
            return posts.first()
        } else if (responseStatus.value in 400..499) {
            // Client errors carry a JSON error body; fall back to an empty error if it cannot be read.
            val error = try {
                val json = response.body<JsonObject>()
                // When "info" is absent the whole body becomes the info, and a missing "usages"
                // counts as 0.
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
        } else {
            // Any other non-success status, such as 5xx, is raised without reading the body.
            throw ApiFailureException(responseStatus, ApiError())
        }
    }
}
