package com.bellenor.sdk.data.network.api

import com.google.gson.Gson
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.match.EditedMatchConfirmationRecipient
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

public class BellenorApi(
    private val client: HttpClient,
    gson: Gson,
) : Api(client, gson) {

    /**
     *  API for updating a recipient of a match confirmation request
     */
    @Suppress("MagicNumber")
    public suspend fun updateMatchConfirmationRequestRecipient(
        recipientId: String,
        recipient: EditedMatchConfirmationRecipient,
    ): MatchConfirmationRequest {
        val url = "core/v1/sponds/matchConfirmationRequest/recipient/$recipientId"
        val response = httpClient.put(url) {
            setApiRequestTag("UpdateMatchConfirmationRequestRecipient")
            setBody(recipient.toJsonElement())
        }
        if (response.status.isSuccess()) {
            try {
                return response.body()
            } catch (e: JsonConvertException) {
                // The parse failure is reported and then rethrown, so callers still see the
                // exception instead of a partial result.
                sentry.capture(e)
                throw e
            }
        } else {
            // Only 4xx bodies are read; any other non-success status gets an empty ApiError.
            when (response.status.value) {
                in 400..499 -> {
                    // Client errors carry a JSON error description; fall back to an empty error if it can't be read
                    val json = try {
                        val jsonObject = response.body<JsonObject>()
                        // A non-numeric "errorCode" or "usages" throws here, which discards every
                        // field and yields the empty ApiError below.
                        val errorCode = jsonObject["errorCode"]?.jsonPrimitive?.int
                        val errorKey = jsonObject["errorKey"]?.jsonPrimitive?.content
                        val message = jsonObject["message"]?.jsonPrimitive?.content
                        // With no "info" key, the whole error object is passed on as the info, so
                        // callers always get some detail.
                        val info = jsonObject["info"] ?: jsonObject
                        // A missing "usages" counts as zero.
                        val usages = jsonObject["usages"]?.jsonPrimitive?.int ?: 0
                        ApiError(errorCode, errorKey, message, info, usages)
                    } catch (e: Throwable) {
                        ApiError()
                    }
                    throw ApiFailureException(response.status, json)
                }

                else -> throw ApiFailureException(response.status, ApiError())
            }
        }
    }

}
