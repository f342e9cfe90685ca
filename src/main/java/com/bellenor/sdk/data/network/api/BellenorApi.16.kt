package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BellenorApi(
    httpClient: HttpClient,
) : Api(httpClient) {

    // Disables the automatic reminder for a bellenor and turns an HTTP failure into an ApiFailureException.
    suspend fun disableAutoReminder(bellenorId: String) {
        val response = httpClient.post("core/v1/sponds/$bellenorId") {
            setApiRequestTag("DisableAutoReminder")
            setBody(buildJsonObject {
                put("autoReminderType", "DISABLED")
            })
        }
        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // Only client errors carry a parseable error body.
            if (400 > statusValue || statusValue >= 500) {
                // Non-success 3xx and 5xx responses end here without the body being read.
                throw ApiFailureException(response.status, ApiError())
            }
            val apiError = try {
                val json = response.body<JsonObject>()
                // When the body has no "info" field, the whole body is kept as info, and a missing
                // "usages" becomes 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any read or parse failure, such as a non-JSON body or a non-integer errorCode,
                // gives an empty ApiError, so the status is still reported.
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
    }
}
