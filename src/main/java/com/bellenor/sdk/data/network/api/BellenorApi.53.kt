package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi : Api() {

    suspend fun updateBellenor(bellenorId: String, bellenor: EditedBellenor, clearResponses: Boolean, notifyRecipients: Boolean): ApiBellenor {
        val response = httpClient.post("core/v1/sponds/$bellenorId") {
            setApiRequestTag("UpdateBellenor")
            header("X-Bellenor-ClearResponses", clearResponses.toString())
            header("X-Bellenor-SendUpdate", notifyRecipients.toString())
            setBody(bellenor.toJsonObject(isUpdate = true))
        }
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value
            // Only client errors (4xx) carry an error body worth parsing
            if (400 > statusCode || statusCode >= 500) {
                // Redirects (3xx) and server errors both throw here without reading the body.
                throw ApiFailureException(response.status, ApiError())
            }

            val error = try {
                val body = response.body<JsonObject>()
                // When "info" is absent, the whole body becomes the info; "usages" defaults to 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                // Any failure while reading the error body, such as non-JSON text or an
                // "errorCode" that is not a number, falls back to an empty ApiError, so the caller
                // still gets ApiFailureException with the real status.
                ApiError()
            }

            throw ApiFailureException(response.status, error)
        } else {
            try {
                return response.body<ApiBellenor>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                // Only conversion errors are reported; rethrowing keeps the failure visible to the
                // caller.
                throw e
            }
        }
    }
}
