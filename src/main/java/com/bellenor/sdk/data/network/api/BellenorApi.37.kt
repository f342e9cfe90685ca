package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi(
) : Api() {
    /**
     * Throws ApiFailureException for any non-2xx status.
     */
    suspend fun removeMatchConfirmationRequestRecipient(
        recipientId: String,
    ): MatchConfirmationRequest {
        val url = "core/v1/sponds/matchConfirmationRequest/recipient/$recipientId"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(url)
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only client errors carry a parsable error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                // When "info" is absent the whole body is kept; a missing "usages" becomes 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any parse failure, such as a non-JSON body or a non-integer errorCode, falls
                // back to an empty ApiError so the status is still thrown.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            // Decode failures are reported, then rethrown unchanged to the caller.
            sentry.capture(e)
            throw e
        }
    }
}
