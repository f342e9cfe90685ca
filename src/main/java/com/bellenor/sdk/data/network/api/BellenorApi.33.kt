package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi : Api() {
    /**
     * Hides a cancelled Bellenor. A failed response is turned into an
     * [ApiFailureException]; for 4xx responses the error body is parsed
     * into an [ApiError], otherwise an empty [ApiError] is used.
     */
    suspend fun hideCancelledBellenor(bellenorId: String) {
        val response = httpClient.put("core/v1/sponds/$bellenorId/hide") {
            setApiRequestTag("HideCancelledBellenor")
            setBody(buildJsonObject { })
        }

        if (response.status.isSuccess()) return
        val code = response.status.value
        val error =
            if (code in 400..499) {
                // Any failure while reading or parsing, such as a non-JSON body or a non-integer
                // errorCode, discards every field and falls back to an empty ApiError.
                try {
                    val body = response.body<JsonObject>()
                    // Without an "info" key the whole body becomes info; a missing usages count is
                    // 0.
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            } else {
                // Non-4xx failures are thrown without reading the body.
                ApiError()
            }
        throw ApiFailureException(response.status, error)
    }
}
