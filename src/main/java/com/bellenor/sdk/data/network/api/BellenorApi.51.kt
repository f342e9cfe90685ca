package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.MiscHelpers

internal class BellenorApi : Api() {

    /**
     * Returns the updated bellenor, or throws ApiFailureException on any non-2xx status.
     */
    suspend fun updateMatchScore(
        bellenorId: String,
        teamScore: Int,
        opponentScore: Int,
        scoresPublic: Boolean,
        scoresFinal: Boolean,
    ): ApiBellenor {
        val response = httpClient.post("core/v1/sponds/$bellenorId/matchUpdate") {
            MiscHelpers.tagRequest(this, "UpdateMatchScore")
            setBody(buildJsonObject {
                put("teamScore", teamScore)
                put("opponentScore", opponentScore)
                put("scoresPublic", scoresPublic)
                put("scoresFinal", scoresFinal)
            })
        }
        if (!response.status.isSuccess()) {
            // Only client errors are expected to carry a readable error body.
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            // A body that isn't a JSON object, or has mistyped fields, yields an empty ApiError so
            // the status still reaches the caller. Without an info field, the whole body is kept
            // as info.
            val error: ApiError = try {
                val json = response.body<JsonObject>()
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
        // A 2xx body that can't be decoded as ApiBellenor is reported to Sentry, then rethrown so the
        // caller still fails.
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

}
