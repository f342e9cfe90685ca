package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiUpcomingBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.time.atStartOfDay
import com.bellenor.sdk.util.time.now
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.typeInfo
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toInstant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

public class BellenorApi : Api() {

    /**
     * Any non-2xx status is thrown as ApiFailureException rather than returned.
     */
    suspend fun getUpcomingSponds(includeDeclined: Boolean): List<ApiUpcomingBellenor> {
        val zone = SystemUtil.currentTimeZone()
        // Only sponds ending from the start of today (local time) onwards
        val minEndTimestamp = LocalDate.now(zone).atStartOfDay().toInstant(zone)
        val client = httpClient
        val builder = GeneralHelpers.newTaggedRequest("core/v1/sponds/upcoming", "GetUpcomingSponds")
        builder.parameter("minEndTimestamp", minEndTimestamp.toString())
        // The parameter is sent only when true; otherwise it is left out rather than sent as
        // false.
        if (includeDeclined) {
            builder.parameter("includeDeclined", true)
        }
        val statement = ShapeAndRequestHelpers.prepareStatement(HttpMethod.Companion, builder, builder, client)
        val response: HttpResponse = statement.execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parseable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
                // A missing "info" falls back to the whole error body, and a missing "usages"
                // falls back to 0.
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any failure reading the error body still throws with the 4xx status, just with
                // an empty ApiError.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.call.bodyNullable(typeInfo<List<ApiUpcomingBellenor>>()) as List<ApiUpcomingBellenor>
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }
}
