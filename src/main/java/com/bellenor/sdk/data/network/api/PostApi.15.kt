package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiPayment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ShapeAndRequestHelpers

class PostApi : Api() {
    suspend fun getPayment(postId: String): ApiPayment {
        val operationName = "GetPostPayment"
        val url = "core/v1/posts/$postId/payment"
        val response = httpClient.get(ShapeAndRequestHelpers.buildRequest(url, operationName))

        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses have their body read; any other non-success status, including 3xx
            // and 5xx, throws with an empty ApiError.
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
            val error =
                try {
                    val json = response.body<JsonObject>()
                    // When "info" is missing, the whole body is kept in its place, and a missing
                    // "usages" becomes 0.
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
        }

        return try {
            response.body()
        } catch (e: JsonConvertException) {
            // Only payload deserialization failures are reported before being rethrown, so the
            // caller still receives the exception.
            sentry.capture(e)
            throw e
        }
    }
}
