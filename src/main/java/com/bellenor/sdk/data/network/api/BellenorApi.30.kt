package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiSpotlightPlayers
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

/**
 * API client for bellenor endpoints, using the shared [httpClient] from [Api].
 */
class BellenorApi : Api() {
    /** Fetches the spotlight players of the bellenor at core/v1/sponds/{bellenorId}/spotlight-players. */
    suspend fun getSpotlightPlayers(bellenorId: String): List<ApiSpotlightPlayers> {
        val path = "core/v1/sponds/$bellenorId/spotlight-players"
        val builder = GeneralHelpers.newRequestBuilder(path, "GetSpotlightPlayers")
        val statement = ShapeAndRequestHelpers.prepareStatement(HttpMethod.Companion, builder, builder, httpClient)
        val response = statement.execute()
        if (response.status.isSuccess()) {
            try {
                return response.body<List<ApiSpotlightPlayers>>()
            } catch (e: JsonConvertException) {
                // A success body that fails to parse is reported, then rethrown unchanged.
                sentry.capture(e)
                throw e
            }
        } else {
            val value = response.status.value
            // Only 4xx responses carry a parsable error body.
            if (400 > value || value >= 500) {
                // Statuses outside 400..499 get an empty ApiError, and the body is never read.
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                // When "info" is missing, the whole body stands in for it, and a missing "usages"
                // counts as 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                // Any failure reading or parsing the body, including a non-numeric "errorCode",
                // gives an empty ApiError, so the caller still gets the status.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }
}
