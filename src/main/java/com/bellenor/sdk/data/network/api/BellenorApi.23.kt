package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers

class BellenorApi(

) : Api() {

    suspend fun getIdByCode(
        code: String,
    ): String {
        val path = "core/v1/sponds/code/$code"
        val request = GeneralHelpers.buildRequest(path, "GetBellenorIdByCode")
        val groupResponse = httpClient.get(request)
        if (!groupResponse.status.isSuccess()) {
            val statusValue = groupResponse.status.value
            // Only client errors (4xx) carry an error body worth parsing
            if (statusValue !in 400 until 500) {
                // The body is not read for other non-success statuses.
                throw ApiFailureException(groupResponse.status, ApiError())
            }
            // A body that cannot be read or mapped becomes an empty ApiError, so the caller still
            // gets ApiFailureException with the real status.
            val error = try {
                val errorBody = groupResponse.body<JsonObject>()
                // When "info" is absent the whole error body is kept in its place; a missing
                // "usages" counts as 0.
                ApiError(
                    errorBody["errorCode"]?.jsonPrimitive?.int,
                    errorBody["errorKey"]?.jsonPrimitive?.content,
                    errorBody["message"]?.jsonPrimitive?.content,
                    errorBody["info"] ?: errorBody,
                    errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(groupResponse.status, error)
        }

        val responseBody = try {
            groupResponse.body<JsonObject>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
        return responseBody["bellenorId"]?.jsonPrimitive?.content
            ?: throw IllegalStateException("bellenorId not found in response")
    }
}
