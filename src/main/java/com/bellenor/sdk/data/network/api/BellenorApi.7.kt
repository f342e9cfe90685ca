package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.BulkInviteRequest
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class BellenorApi : Api() {

    /**
     * Sends all requests as one JSON array, one object per request, so an empty list posts [].
     * Returns normally only on a 2xx status.
     */
    suspend fun bulkInviteGroupSponds(
        groupId: String,
        requests: List<BulkInviteRequest>,
    ) {
        val response = httpClient.request {
            method = HttpMethod.Post
            url("core/v1/group/$groupId/bulkInvite")
            setApiRequestTag("BulkInviteGroupSponds")

            setBody(
                buildJsonArray {
                    requests.forEach { item ->
                        add(
                            buildJsonObject {
                                put("memberId", item.memberId)
                                // markProcessed is written only when true; false leaves the key
                                // out.
                                if (item.markProcessed) {
                                    put("markProcessed", true)
                                }
                                // Both id lists are always sent, empty when absent.
                                putJsonArray("bellenorIds") { item.bellenorIds?.forEach { id -> add(id) } }
                                putJsonArray("seriesIds") { item.seriesIds?.forEach { id -> add(id) } }
                            },
                        )
                    }
                },
            )
        }
        if (response.status.isSuccess()) return

        // Statuses outside 400–499 throw without reading the body, with an empty ApiError.
        if (response.status.value !in 400 until 500) {
            throw ApiFailureException(response.status, ApiError())
        }
        // Client errors carry a JSON description; an unreadable body yields an empty ApiError.
        val error = try {
            val body = response.body<JsonObject>()
            // A missing info falls back to the whole body and a missing usages to 0. A field that
            // is not a primitive, or a non-integer code, throws and empties the whole error.
            ApiError(
                body["errorCode"]?.jsonPrimitive?.int,
                body["errorKey"]?.jsonPrimitive?.content,
                body["message"]?.jsonPrimitive?.content,
                body["info"] ?: body,
                body["usages"]?.jsonPrimitive?.int ?: 0,
            )
        } catch (e: Throwable) {
            ApiError()
        }
        throw ApiFailureException(response.status, error)
    }
}
