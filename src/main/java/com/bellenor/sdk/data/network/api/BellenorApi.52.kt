package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiEventPaymentDetails
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.getSentry
import com.bellenor.sdk.util.json.getJSON
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BellenorApi : Api() {
    /**
     * Updates the payment details of a bellenor. Without details, a payment with an amount of 0 is sent.
     */
    suspend fun updatePaymentDetails(
        bellenorId: String,
        payment: ApiEventPaymentDetails?,
    ): ApiBellenor {
        val response =
            httpClient.post("core/v1/sponds/$bellenorId") {
                json(operationName = "UpdateBellenorPayment") {
                    if (payment != null) {
                        put("payment", getJSON().encodeToJsonElement(ApiEventPaymentDetails.serializer(), payment))
                    } else {
                        // A null payment is sent as {"amount": 0}, not omitted.
                        put("payment", buildJsonObject { put("amount", 0) })
                    }
                }
            }
        // The status is checked before decoding, so an error body is never parsed as ApiBellenor.
        if (!response.status.isSuccess()) {
            throw ApiFailureException(
                status = response.status,
                error =
                    // Only client errors carry an error body; anything unreadable falls back to an empty error.
                    if (response.status.value !in 400..499) {
                        ApiError()
                    } else {
                        // Any failure while reading the body or its fields, such as a non-object
                        // body or a non-integer errorCode, yields an empty ApiError so the status
                        // still reaches the caller.
                        runCatching {
                            // With no "info" key, the whole body becomes info, and usages defaults
                            // to 0.
                            response.body<JsonObject>().let { json ->
                                ApiError(
                                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                                    message = json["message"]?.jsonPrimitive?.content,
                                    info = json["info"] ?: json,
                                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                                )
                            }
                        }.getOrElse { ApiError() }
                    },
            )
        }
        // Only a JsonConvertException is reported to Sentry, and it is rethrown so the caller
        // still sees the decode failure.
        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            getSentry().capture(e)
            throw e
        }
    }

}
