package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi : Api() {

    suspend fun updatePostSubgroups(
        postId: String,
        subgroupIds: Collection<String>,
    ): ApiPost {
        val response = httpClient.put("core/v1/posts/$postId") {
            setApiRequestTag("UpdatePostSubgroups")
            header("X-Bellenor-SendUpdate", false)
            setBody(
                buildJsonObject {
                    // An empty collection sends an empty array; duplicates are sent as given.
                    put("subGroupIds", buildJsonArray { subgroupIds.forEach { add(it) } })
                },
            )
        }
        if (!response.status.isSuccess()) {
            // Only client errors are parsed for error details; anything else gets an empty error.
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading the error body, such as non-JSON content or a non-integer
            // errorCode, yields an empty ApiError so the status still reaches the caller.
            val apiError = try {
                val body = response.body<JsonObject>()
                // Without an "info" key the whole body is kept as info; a missing usages value
                // counts as 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
        return try {
            response.body<ApiPost>()
        } catch (e: JsonConvertException) {
            // A 2xx response whose body doesn't parse is reported, then rethrown to the caller.
            sentry.capture(e)
            throw e
        }
    }

}
