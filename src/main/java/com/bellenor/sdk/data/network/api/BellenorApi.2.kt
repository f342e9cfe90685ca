package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.post
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi(
    engine: HttpClientEngine? = null,
    baseUrl: String? = null,
    activeGroupStore: ActiveGroupStore? = null,
) : Api(engine, baseUrl, activeGroupStore) {
    /**
     * Accepts the host role of a bellenor, for the given profile when one is set.
     * A client-error response body is turned into an [ApiError].
     */
    suspend fun acceptHost(
        bellenorId: String,
        profileId: String?,
    ) {
        // A null or empty profileId both select the path without a profile segment.
        val path =
            if (profileId.isNullOrEmpty()) {
                "core/v1/sponds/$bellenorId/acceptHost"
            } else {
                "core/v1/sponds/$bellenorId/acceptHost/$profileId"
            }
        val response = httpClient.post(path) {
            apiRequestTag = "AcceptBellenorHost"
        }
        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // Only 4xx responses have their body parsed; 3xx, 5xx and other non-success codes
            // throw with an empty ApiError.
            if (statusValue < 400 || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure while reading or parsing the body falls back to an empty error
            val apiError =
                try {
                    val json = response.body<JsonObject>()
                    // A non-integer or non-primitive value here throws, so the whole error falls
                    // back to empty.
                    val errorCode = json["errorCode"]?.jsonPrimitive?.int
                    val errorKey = json["errorKey"]?.jsonPrimitive?.content
                    val message = json["message"]?.jsonPrimitive?.content
                    // When the body has no "info" field, the whole body is kept as info.
                    val info = json["info"] ?: json
                    // A missing "usages" field counts as zero.
                    val usages = json["usages"]?.jsonPrimitive?.int ?: 0
                    ApiError(errorCode, errorKey, message, info, usages)
                } catch (e: Throwable) {
                    ApiError()
                }
            throw ApiFailureException(response.status, apiError)
        }
    }

}
