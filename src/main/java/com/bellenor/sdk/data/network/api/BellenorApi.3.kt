package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.match.EditedMatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal class BellenorApi(
    val httpClient: HttpClient,
) : Api() {
    /**
     * Add a recipient to a match confirmation request.
     *
     * @param bellenorId The bellenorId of the match confirmation request to modify.
     * @param recipient The recipient to add to the match confirmation request.
     * @return The updated match confirmation request.
     */
    suspend fun addMatchConfirmationRequestRecipient(
        bellenorId: String,
        recipient: EditedMatchConfirmationRecipient,
    ): MatchConfirmationRequest {
        val response = httpClient.post("core/v1/sponds/$bellenorId/matchConfirmationRequest/recipient") {
            apiRequestTag = "AddMatchConfirmationRequestRecipient"
            setBody(recipient.toJsonElement())
        }
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry an error payload worth parsing
            val error = if (response.status.value in 400..499) {
                try {
                    val json = response.body<JsonObject>()
                    // A missing "info" falls back to the whole body, and a missing "usages" counts
                    // as 0.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // A non-JSON body or a wrongly typed field ends up here, so the HTTP status is
                    // still reported, with an empty error.
                    ApiError()
                }
            } else {
                // The body of a 5xx or other non-4xx failure is never read.
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            response.body<MatchConfirmationRequest>()
        } catch (e: JsonConvertException) {
            // A success body that fails to deserialize is reported to Sentry, then rethrown so the
            // caller still sees the failure.
            sentry.capture(e)
            throw e
        }
    }
}
