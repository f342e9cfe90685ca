package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiClubPayment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.content

/**
 * API for posts
 */
class PostApi : Api() {

    // region validateClubPayment

    /**
     * Validate a club payment.
     *
     * @param postId The post id.
     * @param paymentId The payment id.
     * @return The club payment
     */
    suspend fun validateClubPayment(
        postId: String,
        paymentId: String,
    ): ApiClubPayment {
        val response = httpClient
            .post("core/v1/posts/$postId/clubPayment/validate/$paymentId") { setApiRequestTag("ValidateClubPayment") }
        if (!response.status.isSuccess()) {
            // Only client errors carry a parsable error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                response.body<JsonObject>().let {
                    // When "info" is absent, the whole error object is kept as info; a missing
                    // "usages" becomes 0.
                    ApiError(
                        errorCode = it["errorCode"]?.jsonPrimitive?.int,
                        errorKey = it["errorKey"]?.jsonPrimitive?.content,
                        message = it["message"]?.jsonPrimitive?.content,
                        info = it["info"] ?: it,
                        usages = it["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                }
            } catch (e: Throwable) {
                // Any failure reading the body, such as non-JSON content or a non-integer
                // errorCode, falls back to an empty ApiError so the caller still gets
                // ApiFailureException with the real status.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<ApiClubPayment>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            // Rethrown after reporting, so a malformed success body still fails the call.
            throw e
        }
    }

    // endregion
}
