package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi(client: HttpClient) : Api(client) {

    private val httpClient = client

    /**
     * Report a post, optionally naming the recipients of the report.
     */
    suspend fun reportPost(postId: String, reason: String, recipientIds: Collection<String>?) {
        val response = httpClient.post("core/v1/posts/$postId/report") {
            setBody(buildApiRequestJson("ReportPost", "reason", reason) {
                // Null and empty recipient lists both omit the "recipients" key, so the request
                // then carries only the reason.
                if (!recipientIds.isNullOrEmpty()) {
                    put("recipients", buildJsonArray {
                        recipientIds.forEach { add(it) }
                    })
                }
            })
        }

        if (!response.status.isSuccess()) {
            // Only 4xx responses have their body parsed; any other non-success status, such as
            // 5xx, throws with an empty ApiError.
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }

            // Client errors carry a JSON error body; an unreadable body yields an empty error.
            val errorBody = try {
                val body = response.body<JsonObject>()
                // A missing "info" field falls back to the whole response body, and a missing
                // "usages" defaults to 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, errorBody)
        }
    }

}
