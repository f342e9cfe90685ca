package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import io.ktor.util.AttributeKey
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi internal constructor(
    httpClient: HttpClient,
) : Api(httpClient) {

    /**
     * Removes a recipient from an event and returns the updated event.
     * Non-success responses become an [ApiFailureException]; for 4xx responses the
     * server's error details are parsed from the body when possible.
     */
    suspend fun removeRecipient(bellenorId: String, recipientId: String): ApiBellenor {
        val path = "core/v1/sponds/$bellenorId/recipients/$recipientId"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(path)
        // Tags the request with its operation name
        builder.attributes.put(AttributeKey<String>("operationName"), "RemoveBellenorRecipient")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            if (response.status.value in 400..499) {
                val error = try {
                    val body = response.body<JsonObject>()
                    // When "info" is absent the whole body is kept as info, and a missing "usages"
                    // counts as 0.
                    ApiError(
                        body["errorCode"]?.jsonPrimitive?.int,
                        body["errorKey"]?.jsonPrimitive?.content,
                        body["message"]?.jsonPrimitive?.content,
                        body["info"] ?: body,
                        body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading the error body, such as non-JSON content or an errorCode
                    // that is not an integer, falls back to an empty ApiError so the status is
                    // still thrown.
                    ApiError()
                }
                throw ApiFailureException(response.status, error)
            }
            // Other non-success statuses, such as 5xx, carry no parsed error details.
            throw ApiFailureException(response.status, ApiError())
        }
        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // A body that does not deserialize is reported, then rethrown to the caller.
            sentry.capture(e)
            throw e
        }
    }
}
