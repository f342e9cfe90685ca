package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi(
    httpClient: HttpClient,
) : Api(httpClient) {
    /**
     * Throws ApiFailureException for any non-2xx status.
     */
    suspend fun createPollPost(post: EditedPollPost): ApiPost {
        val response =
            httpClient.post("core/v1/posts") {
                setApiRequestTag("CreatePollPost")
                setBody(toJsonObject(post))
            }
        if (!response.status.isSuccess()) {
            // Only client errors carry a JSON error description; anything else gets an empty ApiError.
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    val errorBody = response.body<JsonObject>()
                    // When the body has no "info" key, the whole body becomes info; a missing
                    // usages count becomes 0.
                    ApiError(
                        errorCode = errorBody["errorCode"]?.jsonPrimitive?.int,
                        errorKey = errorBody["errorKey"]?.jsonPrimitive?.content,
                        message = errorBody["message"]?.jsonPrimitive?.content,
                        info = errorBody["info"] ?: errorBody,
                        usages = errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading the error body, such as a non-JSON body or a non-integer
                    // errorCode, falls back to an empty ApiError so the status still reaches the
                    // caller.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            // Only conversion failures of a successful response are reported before being rethrown
            // unchanged.
            sentry.capture(e)
            throw e
        }
    }
}
