package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.request.parameter
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class BellenorApi(
    authenticationRepository: AuthenticationRepository,
    clientEngine: HttpClientEngineFactory<*>,
) : Api(authenticationRepository, clientEngine) {

    /**
     * Returns normally only on a 2xx status and throws ApiFailureException otherwise.
     */
    public suspend fun sendBellenorNag(
        bellenorId: String,
        text: String,
        recipientIds: Set<String>,
        tasksOnly: Boolean,
    ) {
        val response = httpClient.preparePost("core/v1/sponds/$bellenorId/nag") {
            setApiRequestTag("SendBellenorNag")
            parameter("tasksOnly", tasksOnly)
            val body = buildJsonObject {
                put("text", text)
                // An empty set leaves the "recipients" key out of the body entirely rather than
                // sending an empty array.
                if (recipientIds.isNotEmpty()) {
                    putJsonArray("recipients") {
                        recipientIds.forEach { add(it) }
                    }
                }
            }
            setBody(body)
        }.execute()
        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a JSON error body worth parsing.
            if (response.status.value !in 400..499) {
                // Statuses outside 2xx and 4xx, such as 3xx or 5xx, are thrown without reading the
                // body.
                throw ApiFailureException(response.status, ApiError())
            }

            throw ApiFailureException(
                status = response.status,
                error = try {
                    val body = response.body<JsonObject>()
                    // A missing "info" key makes the whole body the info, and a missing "usages"
                    // counts as 0.
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (ignored: Throwable) {
                    // If the body cannot be read as a JSON object, or a field has the wrong type,
                    // the status is still reported, but with an empty ApiError.
                    ApiError()
                },
            )
        }
    }

}
