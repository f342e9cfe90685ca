package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.getSentry
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class BellenorApi : Api() {

    suspend fun getArChildEvents(bellenorId: String, includeComments: Boolean, addProfileInfo: Boolean): List<ApiBellenor> {
        val path = "core/v1/sponds/$bellenorId/children"
        val client = httpClient
        val builder = GeneralHelpers.newRequestBuilder(path, "GetARChildEvents")
        builder.parameter("includeComments", includeComments)
        builder.parameter("addProfileInfo", addProfileInfo)
        val response: HttpResponse =
            ShapeAndRequestHelpers.prepareStatement(HttpMethod.Companion, builder, builder, client).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses have their body parsed. 5xx, 3xx and any other non-success status
            // throw with an empty ApiError.
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
            val error = try {
                val obj = response.body<JsonObject>()
                ApiError(
                    obj["errorCode"]?.jsonPrimitive?.int,
                    obj["errorKey"]?.jsonPrimitive?.content,
                    obj["message"]?.jsonPrimitive?.content,
                    obj["info"] ?: obj,
                    obj["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // A failure while reading the body, such as a non-integer errorCode, still throws
                // with the original HTTP status.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<List<ApiBellenor>>()
        } catch (e: JsonConvertException) {
            // Deserialization failures are reported and then rethrown, so callers still see the
            // failure instead of an empty list.
            getSentry().capture(e)
            throw e
        }
    }
}
