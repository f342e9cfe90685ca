package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import unnamed.OperationSetup
import unnamed.StatementSetup
import unnamed.UrlSetup

class BellenorApi(
    httpClient: HttpClient,
) : Api(httpClient) {

    suspend fun updateHosts(bellenorId: String, profileIds: Set<String>): ApiBellenor {
        val url = "core/v1/sponds/$bellenorId"
        val builder = HttpRequestBuilder()
        UrlSetup.applyUrl(HttpMethod.Companion, builder, builder, url)
        OperationSetup.applyOperation(builder, "UpdateBellenorHosts")
        val body = buildJsonObject {
            // Profile ids {"a","b"} become {"owners":[{"id":"a"},{"id":"b"}]}; an empty set sends
            // an empty array.
            putJsonArray("owners") {
                for (profileId in profileIds) {
                    addJsonObject {
                        put("id", profileId)
                    }
                }
            }
        }
        builder.setBody(body)
        val statement = StatementSetup.prepare(HttpMethod.Companion, builder, builder, httpClient)
        val response = statement.execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses have their body read; 5xx and any other non-success status throw
            // with an empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON description; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                // A missing "info" falls back to the whole error object, and a missing "usages"
                // becomes 0. A non-integer "errorCode" throws and ends in the empty-error
                // fallback.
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

        try {
            return response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // Conversion failures are reported, then rethrown so the caller still sees the
            // failure.
            sentry.capture(e)
            throw e
        }
    }
}
