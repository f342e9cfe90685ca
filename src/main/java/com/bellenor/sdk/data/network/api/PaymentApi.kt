/*
 * Wraps the payment and subscription endpoints under /core/v1 as suspend calls on the HttpClient
 * inherited from Api. Each method builds one request with a fixed tag and either query parameters
 * or a JSON body, then passes the response to the private parseBody extension. parseBody is the
 * one place where status codes turn into ApiFailureException and response JSON turns into the
 * model types, so every public method shares its error behaviour. The class adds no state of its
 * own, so the calls need no particular order.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.data.network.model.payment.ApiPaymentSubscription
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PaymentApi(httpClient: HttpClient) : Api(httpClient) {

    suspend fun cancelSubscription(subscriptionId: String): ApiPaymentSubscription {
        return httpClient.delete("/core/v1/subscriptions/$subscriptionId") {
            apiRequestTag = "CancelSubscription"
        }.parseBody<ApiPaymentSubscription>()
    }

    suspend fun changeSubscriptionPaymentMethod(
        subscriptionId: String,
        methodId: String? = null,
        setupId: String? = null,
        intentId: String? = null,
        cardId: String? = null,
    ): ApiPaymentSubscription {
        return httpClient.put("/core/v1/subscriptions/$subscriptionId/paymentSource") {
            apiRequestTag = "ChangeSubscriptionPaymentMethod"
            setBody(
                buildJsonObject {
                    // Only non-null ids are written, so a call with just subscriptionId sends an
                    // empty JSON object {}; nothing here checks that at least one id is given.
                    methodId?.let { put("paymentMethodId", it) }
                    setupId?.let { put("setupId", it) }
                    intentId?.let { put("intentId", it) }
                    cardId?.let { put("cardId", it) }
                }
            )
        }.parseBody<ApiPaymentSubscription>()
    }

    /**
     * The annotation lists these two exceptions for callers outside Kotlin; the unannotated
     * methods go through the same parseBody and can throw the same exceptions.
     */
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun getGroupReceipts(
        groupId: String,
        maxCount: Int,
        maxTimestamp: Long? = null,
    ): List<ApiPaymentReceipt> {
        return httpClient.get("/core/v1/payments/group") {
            apiRequestTag = "GetGroupReceipts"
            parameter("groupId", groupId)
            parameter("maxCount", maxCount)
            // maxTimestamp is epoch milliseconds sent as an ISO-8601 string, e.g. 0 becomes
            // 1970-01-01T00:00:00Z; when it is null the parameter is left out entirely.
            maxTimestamp?.let { parameter("maxTimestamp", Instant.fromEpochMilliseconds(it).toString()) }
        }.parseBody<List<ApiPaymentReceipt>>()
    }

    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun getPerformedReceipts(
        maxCount: Int,
        maxTimestamp: Long? = null,
    ): List<ApiPaymentReceipt> {
        return httpClient.get("/core/v1/payments/performed") {
            apiRequestTag = "GetPerformedReceipts"
            parameter("maxCount", maxCount)
            // Same millisecond-to-ISO conversion as getGroupReceipts, with no group filter.
            maxTimestamp?.let { parameter("maxTimestamp", Instant.fromEpochMilliseconds(it).toString()) }
        }.parseBody<List<ApiPaymentReceipt>>()
    }

    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun getReceivedReceipts(
        maxCount: Int,
        maxTimestamp: Long? = null,
    ): List<ApiPaymentReceipt> {
        return httpClient.get("/core/v1/payments/received") {
            apiRequestTag = "GetReceivedReceipts"
            parameter("maxCount", maxCount)
            // Same paging parameters as getPerformedReceipts, against the received list.
            maxTimestamp?.let { parameter("maxTimestamp", Instant.fromEpochMilliseconds(it).toString()) }
        }.parseBody<List<ApiPaymentReceipt>>()
    }

    suspend fun getSubscription(subscriptionId: String): ApiPaymentSubscription {
        return httpClient.get("/core/v1/subscriptions/$subscriptionId") {
            apiRequestTag = "GetSubscription"
        }.parseBody<ApiPaymentSubscription>()
    }

    suspend fun getSubscriptions(): List<ApiPaymentSubscription> {
        return httpClient.get("/core/v1/subscriptions") {
            apiRequestTag = "GetSubscriptions"
        }.parseBody<List<ApiPaymentSubscription>>()
    }

    /**
     * The three perform methods POST to the same payment URL and differ only in the body: provider
     * is always STRIPE, and exactly one of cardId, intentId or paymentMethodId is sent.
     */
    suspend fun performPaymentWithCard(paymentId: String, cardId: String): ApiPaymentReceipt {
        return httpClient.post("/core/v1/payments/$paymentId") {
            apiRequestTag = "PerformPaymentWithCard"
            setBody(
                buildJsonObject {
                    put("provider", "STRIPE")
                    put("cardId", cardId)
                }
            )
        }.parseBody<ApiPaymentReceipt>()
    }

    suspend fun performPaymentWithIntent(
        paymentId: String,
        intentId: String,
        save: Boolean,
    ): ApiPaymentReceipt {
        return httpClient.post("/core/v1/payments/$paymentId") {
            apiRequestTag = "PerformPaymentWithIntent"
            setBody(
                buildJsonObject {
                    put("provider", "STRIPE")
                    put("intentId", intentId)
                    // save is added only when true, so this body never carries save:false, unlike
                    // performPaymentWithMethod, which always sends the flag.
                    if (save) {
                        put("save", true)
                    }
                }
            )
        }.parseBody<ApiPaymentReceipt>()
    }

    suspend fun performPaymentWithMethod(
        paymentId: String,
        methodId: String,
        save: Boolean,
    ): ApiPaymentReceipt {
        return httpClient.post("/core/v1/payments/$paymentId") {
            apiRequestTag = "PerformPaymentWithMethod"
            setBody(
                buildJsonObject {
                    put("provider", "STRIPE")
                    put("paymentMethodId", methodId)
                    put("save", save)
                }
            )
        }.parseBody<ApiPaymentReceipt>()
    }

    suspend fun retrySubscriptionPayment(
        subscriptionId: String,
        instalmentId: String,
    ): ApiPaymentSubscription {
        // POST with no body; the result is decoded as the subscription, not as a receipt.
        return httpClient.post("/core/v1/subscriptions/$subscriptionId/instalments/$instalmentId") {
            apiRequestTag = "RetrySubscriptionPayment"
        }.parseBody<ApiPaymentSubscription>()
    }

    // Turns a non-success response into ApiFailureException (4xx bodies are parsed into ApiError),
    // otherwise decodes the body and reports decoding failures to Sentry.
    private suspend inline fun <reified T> HttpResponse.parseBody(): T {
        // Any status outside 200-299 ends in ApiFailureException.
        if (!status.isSuccess()) {
            // Only 4xx bodies are read; a 503, for example, throws with an empty ApiError without
            // touching the body.
            if (status.value !in 400 until 500) {
                throw ApiFailureException(status, ApiError())
            }
            val error = try {
                // A 404 body {"errorCode":12,"message":"x"} gives ApiError(12, null, "x", the
                // whole object, 0), because info falls back to the full JSON and usages to 0.
                val json = body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A body that is not a JSON object, or a field of the wrong type, falls back to an
                // empty ApiError, so the exception still carries the status.
                ApiError()
            }
            throw ApiFailureException(status, error)
        }
        // Unit-typed calls need no body decoding
        if (Unit is T) return Unit as T
        try {
            return body<T>()
        } catch (e: JsonConvertException) {
            // Decoding failures on success responses are reported to sentry, then rethrown, so
            // callers still receive the JsonConvertException.
            sentry.capture(e)
            throw e
        }
    }
}
