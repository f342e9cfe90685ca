package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

@Suppress("TooManyFunctions")
class BellenorApi : Api() {
    @Suppress("CyclomaticComplexMethod")
    suspend fun clearMatchScore(bellenorId: String): ApiBellenor {
        val path = "core/v1/sponds/$bellenorId/matchUpdate"
        val operation = "ClearMatchScore"
        val response = httpClient.preparePost {
            url(path)
            setOperationName(operation)
            // Sending scoresSet false is what clears the score.
            setBody(buildJsonObject { put("scoresSet", false) })
        }.execute()

        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses carry a parseable error body
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure reading or parsing the error body becomes an empty ApiError, so the
            // caller still gets ApiFailureException with the real status.
            val error = try {
                val json = response.body<JsonObject>()
                // Without an "info" field, the whole error body is kept as info. A missing
                // "usages" becomes 0.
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

        return try {
            response.body<ApiBellenor>()
        } catch (e: JsonConvertException) {
            // A success body that fails to convert to ApiBellenor is reported to Sentry, then
            // rethrown unchanged.
            sentry.capture(e)
            throw e
        }
    }
}
