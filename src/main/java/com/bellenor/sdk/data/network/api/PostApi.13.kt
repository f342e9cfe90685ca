package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.payment.ApiClubPayment
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.getSentry
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers
import unnamed.ShapeAndRequestHelpers

class PostApi : Api() {
    /**
     * Fetches the payment info relating to the specified post/event
     *
     * @param postId The post that will have its payment information fetched
     */
    suspend fun getClubPayment(postId: String): ApiClubPayment {
        val url = "core/v1/posts/$postId/clubPayment"

        val builder = GeneralHelpers.newRequestBuilder(url, "GetClubPayment")
        val response = ShapeAndRequestHelpers
            .prepareStatement(HttpMethod.Companion, builder, builder, httpClient)
            .execute()

        if (response.status.isSuccess().not()) {
            // Any non-2xx status fails. Only 4xx bodies are read for details; other statuses, such
            // as 3xx and 5xx, get an empty ApiError.
            when (response.status.value) {
                in 400..499 -> {
                    // A 4xx body that cannot be read or parsed falls back to an empty error
                    val apiError = try {
                        val json = response.body<JsonObject>()
                        ApiError(
                            json["errorCode"]?.jsonPrimitive?.int,
                            json["errorKey"]?.jsonPrimitive?.content,
                            json["message"]?.jsonPrimitive?.content,
                            json["info"] ?: json,
                            json["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    } catch (e: Throwable) {
                        ApiError()
                    }
                    // Thrown outside the try so that the catch-all above cannot turn it into an
                    // empty error.
                    throw ApiFailureException(response.status, apiError)
                }
                else -> throw ApiFailureException(
                    response.status,
                    ApiError()
                )
            }
        }

        return try {
            response.body<ApiClubPayment>()
        } catch (e: JsonConvertException) {
            getSentry().capture(e)
            throw e
        }
    }
}
