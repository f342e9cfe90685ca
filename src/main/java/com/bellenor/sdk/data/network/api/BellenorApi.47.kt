package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.bodyNullable
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.RequestBuilders
import unnamed.RequestUrls

class BellenorApi : Api() {

    /**
     * Returns normally on any 2xx status. Every other status throws ApiFailureException.
     */
    suspend fun sendWebLinkToScheduleEvents(
        email: String,
        groupId: String?,
        subgroupId: String?,
    ) {
        val client = httpClient
        val builder = HttpRequestBuilder()
        RequestUrls.applyPath(HttpMethod.Companion, builder, builder, "core/v1/link/bulkSpond")
        val json = RequestBuilders.jsonBody(builder, "SendWebLinkToScheduleEvents", "email", email)
        if (groupId != null) {
            json.put("groupId", groupId)
        }
        // The wire key is "subGroupId", capital G. Null ids are left out of the body.
        if (subgroupId != null) {
            json.put("subGroupId", subgroupId)
        }
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val body = json.build()
        builder.setBody(body)
        val response = RequestBuilders.statement(HttpMethod.Companion, builder, builder, client).execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors (4xx) carry a parseable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val errorJson = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
                val errorCode = errorJson["errorCode"]?.jsonPrimitive?.int
                val errorKey = errorJson["errorKey"]?.jsonPrimitive?.content
                val message = errorJson["message"]?.jsonPrimitive?.content
                // When "info" is absent, the whole error object is passed as info.
                val info = errorJson["info"] ?: errorJson
                // A missing usage count becomes 0.
                val usages = errorJson["usages"]?.jsonPrimitive?.int ?: 0
                ApiError(errorCode, errorKey, message, info, usages)
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }
}
