package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class BellenorApi : Api() {
    /**
     * Fetches sponds from core/v1/sponds.
     */
    suspend fun getSponds(
        max: Int,
        desc: Boolean,
        groupId: String?,
        subgroupId: String?,
        prevId: String?,
        minStartTimestamp: Instant?,
        maxStartTimestamp: Instant?,
        minEndTimestamp: Instant?,
        maxEndTimestamp: Instant?,
        includeHidden: Boolean,
        excludeRepeating: Boolean,
        excludeAvailability: Boolean,
        excludeActive: Boolean,
    ): List<ApiBellenor> {
        val client = httpClient
        val builder =
            ShapeAndRequestHelpers
                .newTaggedRequest("core/v1/sponds", "GetSponds")
                .apply {
                    parameter("max", max)
                    parameter("order", if (desc) "desc" else "asc")
                    // Comments are always requested.
                    parameter("includeComments", true)
                    // Empty ids are treated like null and not sent.
                    groupId?.let { if (it.isNotEmpty()) parameter("groupId", it) }
                    subgroupId?.let { if (it.isNotEmpty()) parameter("subGroupId", it) }
                    prevId?.let { if (it.isNotEmpty()) parameter("prevId", it) }
                    // Instant.toString() gives an ISO-8601 UTC string.
                    minStartTimestamp?.let { parameter("minStartTimestamp", it.toString()) }
                    maxStartTimestamp?.let { parameter("maxStartTimestamp", it.toString()) }
                    minEndTimestamp?.let { parameter("minEndTimestamp", it.toString()) }
                    maxEndTimestamp?.let { parameter("maxEndTimestamp", it.toString()) }
                    // These flags are sent only when true; false is left out rather than sent.
                    if (includeHidden) parameter("includeHidden", true)
                    if (excludeRepeating) parameter("excludeRepeating", true)
                    if (excludeAvailability) parameter("excludeAvailability", true)
                    if (excludeActive) parameter("excludeActive", true)
                }
        val response =
            GeneralHelpers
                .prepareStatement(HttpMethod.Companion, builder, builder, client)
                .execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses carry a parseable error body.
            if (400 > value || value >= 500) {
                // Non-4xx failures, such as 5xx or 3xx, are thrown without reading the body.
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    val json = response.body<JsonObject>()
                    val errorCode = json["errorCode"]?.jsonPrimitive?.int
                    val errorKey = json["errorKey"]?.jsonPrimitive?.content
                    val message = json["message"]?.jsonPrimitive?.content
                    // Without an "info" key, the whole error object becomes the info, so no error
                    // detail is lost.
                    val info = json["info"] ?: json
                    val usages = json["usages"]?.jsonPrimitive?.int ?: 0
                    ApiError(errorCode, errorKey, message, info, usages)
                } catch (e: Throwable) {
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<List<ApiBellenor>>()
        } catch (e: JsonConvertException) {
            // Body conversion failures are reported, then rethrown to the caller.
            sentry.capture(e)
            throw e
        }
    }
}
