package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.weather.ApiWeather
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.getSentry
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class BellenorApi : Api() {

    suspend fun fetchWeather(
        latitude: String?,
        longitude: String?,
        startTimestamp: Long? = null,
        endTimestamp: Long? = null,
    ): ApiWeather? {
        // Missing or empty coordinates return null without sending any request.
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            return null
        }
        val call = httpClient.prepareGet {
            url("core/v1/weatherpredictions")
            setApiRequestTag("FetchWeather")
            parameter("latitude", latitude)
            parameter("longitude", longitude)
            // Unset timestamps are left out of the query entirely.
            if (startTimestamp != null) {
                parameter("startTimestamp", startTimestamp)
            }
            if (endTimestamp != null) {
                parameter("endTimestamp", endTimestamp)
            }
        }
        val response = call.execute()
        if (!response.status.isSuccess()) {
            when (response.status.value) {
                // Client errors carry a JSON error body; an unreadable body yields an empty ApiError.
                in 400..499 -> {
                    val error: ApiError =
                        runCatching {
                            val json = response.body<JsonObject>()
                            // A non-integer errorCode or usages throws inside runCatching, so one
                            // bad field discards every parsed field and yields the empty ApiError;
                            // a missing "info" falls back to the whole body.
                            ApiError(
                                errorCode = json["errorCode"]?.jsonPrimitive?.int,
                                errorKey = json["errorKey"]?.jsonPrimitive?.content,
                                message = json["message"]?.jsonPrimitive?.content,
                                info = json["info"] ?: json,
                                usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                            )
                        }.getOrDefault(ApiError())
                    throw ApiFailureException(status = response.status, error = error)
                }

                else -> {
                    // isSuccess covers only 2xx, so 1xx, 3xx and 5xx responses all end here
                    // without reading the body.
                    throw ApiFailureException(status = response.status, error = ApiError())
                }
            }
        } else {
            var exception: JsonConvertException?
            try {
                return response.body<ApiWeather?>()
            } catch (e: JsonConvertException) {
                exception = e
                // A response that cannot be decoded into ApiWeather is reported to Sentry, then
                // the same exception is rethrown.
                getSentry().capture(exception as Throwable)
            }
            throw exception as Throwable
        }
    }
}
