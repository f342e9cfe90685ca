package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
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

/**
 * Needed because the error-body parse catches Throwable.
 */
@Suppress("TooGenericExceptionCaught")
class PostApi(httpClient: HttpClient) : Api(httpClient) {

    suspend fun getMatchPollPosts(bellenorId: String): List<ApiPost> {
        val response = httpClient.get {
            url("core/v1/posts")
            setApiRequestTag("GetMatchPollPosts")
            parameter("bellenorId", bellenorId)
        }
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parsable error body
            val error = if (response.status.value in 400..499) {
                try {
                    val json: JsonObject = response.body()
                    // When the body has no "info" key, the whole body is kept as info; usages
                    // defaults to 0.
                    ApiError(
                        errorCode = json["errorCode"]?.jsonPrimitive?.int,
                        errorKey = json["errorKey"]?.jsonPrimitive?.content,
                        message = json["message"]?.jsonPrimitive?.content,
                        info = json["info"] ?: json,
                        usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading the error body, such as a non-object body or a
                    // non-integer errorCode, falls back to an empty ApiError so the HTTP status is
                    // still thrown.
                    ApiError()
                }
            } else {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            // Rethrown after capture, so callers still see the deserialization failure.
            sentry.capture(e)
            throw e
        }
    }

}
