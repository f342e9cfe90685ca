package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class PostApi : Api() {

    /**
     * Returns only on 2xx; any other status throws ApiFailureException.
     */
    suspend fun cancelInitiatedClubPayment(postId: String, paymentId: String) {
        val result = httpClient.post("core/v1/posts/$postId/clubPayment/cancel/$paymentId") {
            setApiRequestTag("CancelInitiatedClubPayment")
        }
        if (result.status.isSuccess()) {
            return
        }
        // Only 4xx responses have their JSON error body parsed
        if (result.status.value !in 400 until 500) {
            // Non-2xx statuses outside 4xx, such as 5xx, never have their body read.
            throw ApiFailureException(result.status, ApiError())
        }
        // A body that is not a JSON object, or a non-integer errorCode or usages, discards every
        // field and leaves an empty ApiError; the status is still thrown.
        val apiError = try {
            with(result.call.body<JsonObject>()) {
                // Without an "info" key, the whole body object becomes info; a missing usages
                // counts as 0.
                ApiError(
                    get("errorCode")?.jsonPrimitive?.int,
                    get("errorKey")?.jsonPrimitive?.content,
                    get("message")?.jsonPrimitive?.content,
                    get("info") ?: this,
                    get("usages")?.jsonPrimitive?.int ?: 0
                )
            }
        } catch (_: Throwable) {
            ApiError()
        }
        throw ApiFailureException(result.status, apiError)
    }

    /**
     * Same status and error-body handling as cancelInitiatedClubPayment.
     */
    suspend fun cancelInitiatedPayment(postId: String, respondentId: String, paymentId: String) {
        val result = httpClient.post("core/v1/posts/$postId/payment/respondents/$respondentId/cancel/$paymentId") {
            setApiRequestTag("CancelInitiatedPayment")
        }
        if (result.status.isSuccess()) {
            return
        }
        // Only 4xx responses have their JSON error body parsed
        if (result.status.value !in 400 until 500) {
            throw ApiFailureException(result.status, ApiError())
        }
        val apiError = try {
            with(result.call.body<JsonObject>()) {
                ApiError(
                    get("errorCode")?.jsonPrimitive?.int,
                    get("errorKey")?.jsonPrimitive?.content,
                    get("message")?.jsonPrimitive?.content,
                    get("info") ?: this,
                    get("usages")?.jsonPrimitive?.int ?: 0
                )
            }
        } catch (_: Throwable) {
            ApiError()
        }
        throw ApiFailureException(result.status, apiError)
    }

}
