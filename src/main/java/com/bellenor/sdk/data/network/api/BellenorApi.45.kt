package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.preparePost
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

// sendMatchConfirmationRequest posts a match confirmation request and decodes
// either the confirmation or the API error.
class BellenorApi(
    httpClient: HttpClient
) : Api(httpClient) {

    suspend fun sendMatchConfirmationRequest(bellenorId: String): MatchConfirmationRequest {
        val url = "core/v1/sponds/$bellenorId/matchConfirmationRequest/send"

        val response = httpClient.preparePost(url) {
            setApiRequestTag("SendMatchConfirmationRequest")
        }.execute()

        when {
            response.status.isSuccess() -> {
                try {
                    return response.body<MatchConfirmationRequest>()
                } catch (e: JsonConvertException) {
                    // A successful status with an undecodable body is reported, then rethrown as
                    // JsonConvertException rather than ApiFailureException.
                    sentry.capture(e)
                    throw e
                }
            }

            response.status.value in 400..499 -> {
                // Manually parse the 4xx response into an ApiError
                val error = try {
                    val jsonObj = response.body<JsonObject>()
                    // A non-integer errorCode or usages makes int throw, so the whole error falls
                    // back to an empty ApiError. raw keeps "info" when present, else the full
                    // body, and usages defaults to 0.
                    ApiError(
                        errorCode = jsonObj["errorCode"]?.jsonPrimitive?.int,
                        errorKey = jsonObj["errorKey"]?.jsonPrimitive?.content,
                        userMessage = jsonObj["message"]?.jsonPrimitive?.content,
                        raw = jsonObj["info"] ?: jsonObj,
                        usages = jsonObj["usages"]?.jsonPrimitive?.int ?: 0
                    )
                } catch (e: Throwable) {
                    // Fallback to empty error if parsing fails
                    ApiError()
                }
                throw ApiFailureException(response.status, error)
            }

            else -> {
                // Statuses other than 2xx and 4xx (such as 5xx) never read the body and carry an
                // empty ApiError.
                throw ApiFailureException(response.status, ApiError())
            }
        }
    }

}
