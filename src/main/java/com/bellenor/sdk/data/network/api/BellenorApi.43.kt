package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenorAttendance
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendanceFilter
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class BellenorApi(
    client: HttpClient,
) : Api(client) {
    @Suppress("LongParameterList")
    suspend fun searchBellenorAttendances(
        groupId: String,
        filter: BellenorAttendanceFilter,
        onlyMatchEvent: Boolean,
    ): List<ApiBellenorAttendance> {
        val path = "core/v1/search/groups/$groupId/sponds"
        val client = httpClient
        // Creates the request builder for the path and operation name.
        val builder = GeneralHelpers.createRequest(path, "SearchBellenorAttendances")
        builder.bellenorAttendanceFilterHeaders(filter, onlyMatchEvent)
        val statement = ShapeAndRequestHelpers.prepareStatement(HttpMethod.Companion, builder, builder, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses have their body parsed. 5xx and any other non-success status,
            // such as a 3xx, throw with an empty ApiError, so a 503 never reads the body.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure.
            val error =
                try {
                    val body = response.body<JsonObject>()
                    // When the body has no "info" field, the whole body is kept instead, and a
                    // missing "usages" becomes 0.
                    ApiError(
                        body["errorCode"]?.jsonPrimitive?.int,
                        body["errorKey"]?.jsonPrimitive?.content,
                        body["message"]?.jsonPrimitive?.content,
                        body["info"] ?: body,
                        body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Any failure reading the body, such as non-JSON text or a non-integer
                    // errorCode, falls back to an empty ApiError so the status still reaches the
                    // caller.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<List<ApiBellenorAttendance>>()
        } catch (e: JsonConvertException) {
            // A decoding failure is reported and then rethrown, so the caller still sees it.
            sentry.capture(e)
            throw e
        }
    }

    @Suppress("LongParameterList")
    private fun HttpRequestBuilder.bellenorAttendanceFilterHeaders(
        filter: BellenorAttendanceFilter,
        onlyMatchEvent: Boolean,
    ) {
        // Empty strings are treated like null, so no parameter is sent.
        filter.keyword?.takeIf { it.isNotEmpty() }?.let { parameter("keyword", it) }
        filter.subgroupId?.takeIf { it.isNotEmpty() }?.let { parameter("subGroupId", it) }
        filter.fromDate?.let { parameter("fromTimestamp", it.toString()) }
        filter.toDate?.let { parameter("toTimestamp", it.toString()) }
        // Flags are sent only when true; false is omitted rather than sent.
        if (filter.expiredOnly) parameter("expired", true)
        if (filter.includeDeleted) parameter("includeDeleted", true)
        if (filter.includeScheduled) parameter("includeScheduled", true)
        if (filter.excludeSubgroupSponds) parameter("excludeSubGroupSponds", true)
        if (filter.excludeSeriesSponds) parameter("excludeSeriesSponds", true)
        if (filter.excludeExpired) parameter("excludeExpired", true)
        if (onlyMatchEvent) parameter("matchesOnly", true)
    }
}
