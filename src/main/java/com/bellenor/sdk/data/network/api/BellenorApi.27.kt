package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi internal constructor(
    clientProvider: HttpClientProvider,
) : Api(clientProvider) {

    /**
     * GET /core/v1/payments/bellenor — list payment receipts for the given bellenor.
     */
    suspend fun getBellenorPaymentReceipts(bellenorId: String): List<ApiPaymentReceipt> {
        val response = httpClient.get {
            url("core/v1/payments/bellenor")
            setApiRequestTag("GetBellenorPaymentReceipts")
            parameter("bellenorId", bellenorId)
        }

        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parseable error body.
            if (response.status.value !in 400..499) {
                // Other statuses, e.g. 3xx or 5xx, throw without reading the body.
                throw ApiFailureException(response.status, ApiError())
            }
            // Any parse failure, such as a non-JSON body or a non-numeric errorCode, falls back to
            // an empty ApiError, so a 4xx always ends in ApiFailureException.
            val error = try {
                val json = response.body<JsonObject>()
                // Without an info key the whole body becomes info, and missing usages becomes 0.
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

        try {
            return response.body<List<ApiPaymentReceipt>>()
        } catch (e: JsonConvertException) {
            // A decoding failure is reported, then rethrown as JsonConvertException rather than
            // wrapped in ApiFailureException.
            sentry.capture(e)
            throw e
        }
    }
}
