package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiInitiatedPayment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.jsonObjectBody

internal class PostApi : Api() {

    /**
     * Starts a payment for one respondent on one post.
     *
     * Endpoint: POST /core/v1/posts/{postId}/payment/respondents/{respondentId}/initiate
     *
     * The request carries the selected products; a quantity is sent only when it is positive.
     *
     * @throws ApiFailureException if the backend answers with a non-success status.
     */
    suspend fun initiatePayment(
        postId: String,
        respondentId: String,
        productMap: Map<String, Int>,
        paymentSheet: Boolean,
    ): ApiInitiatedPayment {
        val productsJson = buildJsonArray {
            for ((productId, quantity) in productMap) {
                add(
                    buildJsonObject {
                        put("id", productId)
                        // A zero or negative quantity leaves out "q", but the product is still
                        // sent with its id. For example, {"a": 2, "b": 0} becomes
                        // [{"id":"a","q":2},{"id":"b"}].
                        if (quantity > 0) put("q", quantity)
                    },
                )
            }
        }
        val path = buildString {
            append("core/v1/posts/").append(postId)
            append("/payment/respondents/").append(respondentId)
            append("/initiate")
            // When false, no paymentSheet parameter is sent at all.
            if (paymentSheet) append("?paymentSheet=true")
        }
        val response = httpClient.post(path) {
            val body = jsonObjectBody("InitiatePayment")
            body.put("products", productsJson)
            setBody(body.build())
        }
        if (!response.status.isSuccess()) {
            if (response.status.value in 400..499) {
                // Client errors carry a JSON error body; an unreadable body yields an empty error.
                val publicError = runCatching {
                    val body = response.body<JsonObject>()
                    // Without "info", params holds the whole body. A missing "usages" counts as 0.
                    // A non-integer errorCode also falls back to an empty error.
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        params = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }.getOrDefault(ApiError())
                throw ApiFailureException(response.status, publicError)
            }
            // Other non-success statuses, such as 5xx or 3xx, throw with an empty error, and the
            // body is never read.
            throw ApiFailureException(response.status, ApiError())
        }
        return try {
            response.body<ApiInitiatedPayment>()
        } catch (e: JsonConvertException) {
            // The conversion failure is reported and then rethrown, so callers still see it.
            sentry.capture(e)
            throw e
        }
    }
}
