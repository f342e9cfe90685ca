package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PostApi : Api() {

    /**
     * Sends {"value": true}. Any status outside 200..299 throws ApiFailureException instead of
     * returning.
     */
    suspend fun mutePost(postId: String) {
        val response = httpClient.put {
            url("core/v1/posts/$postId/muted")
            tag("MutePost")
            setBody(buildJsonObject {
                 put("value", true)
            })
        }

        if (!response.status.isSuccess()) {
            // Only statuses 400 through 499 have their body parsed; other failing statuses carry
            // an empty ApiError.
            if (response.status.value in 400..<500) {
                // Any parse failure, such as a non-JSON body or a non-integer "errorCode" or
                // "usages", discards every field and yields an empty ApiError. "info" falls back
                // to the whole error object when absent.
                val errorResponse = runCatching {
                    response.body<JsonObject>().let { errObj ->
                        ApiError(
                            errorCode = errObj["errorCode"]?.jsonPrimitive?.int,
                            errorKey = errObj["errorKey"]?.jsonPrimitive?.content,
                            message = errObj["message"]?.jsonPrimitive?.content,
                            info = errObj["info"] ?: errObj,
                            usages = errObj["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    }
                }.getOrDefault(ApiError())
                throw ApiFailureException(response.status, errorResponse)
            } else {
                throw ApiFailureException(response.status, ApiError())
            }
        }

    }

    /**
     * Errors are handled as in mutePost; a failing status throws ApiFailureException.
     */
    suspend fun removePaymentRespondent(postId: String, memberId: String) {
        val response: HttpResponse = httpClient.delete {
            url("core/v1/posts/$postId/payment/respondents/$memberId")
            tag("RemovePaymentRespondent")
        }

        if (!response.status.isSuccess()) {
            if (response.status.value in 400..<500) {
                val errorResponse = runCatching {
                    response.body<JsonObject>().let { errObj ->
                        ApiError(
                            errorCode = errObj["errorCode"]?.jsonPrimitive?.int,
                            errorKey = errObj["errorKey"]?.jsonPrimitive?.content,
                            message = errObj["message"]?.jsonPrimitive?.content,
                            info = errObj["info"] ?: errObj,
                            usages = errObj["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    }
                }.getOrDefault(ApiError())
                throw ApiFailureException(response.status, errorResponse)
            } else {
                throw ApiFailureException(response.status, ApiError())
            }
        }
    }
}
