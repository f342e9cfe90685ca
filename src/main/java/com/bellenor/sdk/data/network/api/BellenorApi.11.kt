package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi : Api() {

    suspend fun createBellenor(bellenor: EditedBellenor): ApiBellenor {
        val response = httpClient.post("core/v1/sponds") {
            setApiRequestTag(TAG_CREATE_BELLENOR)

            setBody(toJsonObject(bellenor, false))
        }

        if (!response.status.isSuccess()) {
            // Only client errors carry a parsable error body; anything else gets a default error.
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading the error body, such as a non-integer errorCode, gives an empty
            // ApiError, so the caller still gets ApiFailureException with the status.
            val error = try {
                val json = response.body<JsonObject>()
                // Without an "info" field the whole error object is kept as info; a missing
                // "usages" counts as 0.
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

        // A successful response that doesn't match ApiBellenor is reported to Sentry, then rethrown
        // to the caller.
        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        private const val TAG_CREATE_BELLENOR = "CreateBellenor"
    }
}
