/*
 * Calls a set of HTTP endpoints through the Ktor client passed to Api: currency lookup, remote and
 * storage configuration, the server clock, and push-device registration. Each method first tags
 * its request and then sends it. On a non-2xx status, it tries to decode the body as ApiError,
 * builds one from the status description if that fails, and throws ApiFailureException. On success
 * it either decodes the body into the return type or reads it and discards it. The class keeps no
 * state of its own, so the methods can be called in any order.
 */
package com.bellenor.sdk.data.network.api

import android.os.Build
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.data.network.model.ApiCurrency
import com.bellenor.sdk.data.network.model.config.ApiRemoteConfig
import com.bellenor.sdk.data.network.model.config.ApiStorageConfig
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readBytes
import io.ktor.http.isSuccess
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

internal class UtilityApi(httpClient: HttpClient) : Api(httpClient) {
    /**
     * Request body for registerDevice, built only by createDevice.
     */
    @Serializable
    private data class Device(
        val pushToken: String,
        val type: String,
        val name: String,
        val production: Boolean
    )

    /**
     * Shape of the clock response; time arrives as text and is parsed by getServerTime.
     */
    @Serializable
    private data class ServerTime(val time: String)

    suspend fun getCurrency(code: String): ApiCurrency {
        /**
         * The code is inserted into the path text as given, so code EUR requests
         * core/v1/currencies/EUR.
         */
        val response = httpClient.get("core/v1/currencies/$code") {
            setApiRequestTag("GetCurrency")

        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                // Unreadable error body: fall back to the status description
                ApiError(null, null, response.status.description)
            }
            // Raised for any status outside 200 to 299; for a 404 with an unreadable body, the
            // error's third field holds the status description, such as Not Found.
            throw ApiFailureException(response.status, error)
        }
        return response.body()
    }

    suspend fun getRemoteConfig(): ApiRemoteConfig {
        val response = httpClient.get("core/v1/config") {
            setApiRequestTag("GetGeneralConfig")
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                // Unreadable error body: fall back to the status description
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return response.body()
    }

    suspend fun getServerTime(): Instant {
        val response = httpClient.get("core/v1/clock") {
            setApiRequestTag("GetServerTime")
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                // Unreadable error body: fall back to the status description
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        // Instant.parse expects ISO-8601 text ending in an offset or Z; malformed text throws from
        // parse rather than as ApiFailureException.
        return response.body<ServerTime>().time.let(Instant::parse)
    }

    suspend fun getStorageConfig(): ApiStorageConfig {
        val response = httpClient.get("storage/upload/restrictions") {
            setApiRequestTag("GetStorageConfig")
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                // Unreadable error body: fall back to the status description
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        return response.body()
    }

    suspend fun registerDevice(token: String, type: String) {
        // The device is built before the request so its name and production flag come from the
        // running build.
        val device = createDevice(token, type)
        val response = httpClient.post("core/v1/device") {
            setApiRequestTag("RegisterDevice")
            setBody(device)
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                // Unreadable error body: fall back to the status description
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        // Consume the response body; its content is not needed
        response.readBytes()
    }

    suspend fun unregisterDevice(token: String) {
        // The token becomes a path segment, so the same value given to registerDevice identifies
        // the device to remove.
        val response = httpClient.delete("core/v1/device/$token") {
            setApiRequestTag("UnregisterDevice")
        }
        if (!response.status.isSuccess()) {
            val error = try {
                response.body<ApiError>()
            } catch (e: Throwable) {
                // Unreadable error body: fall back to the status description
                ApiError(null, null, response.status.description)
            }
            throw ApiFailureException(response.status, error)
        }
        // Consume the response body; its content is not needed
        response.readBytes()
    }

    companion object {
        /**
         * The name joins Build.MODEL and Build.MANUFACTURER, so model M1 from maker Mk gives
         * Android M1 (Mk). The production flag mirrors BuildConfig.isProduction.
         */
        private fun createDevice(token: String, type: String) = Device(
            pushToken = token,
            type = type,
            name = "Android ${Build.MODEL} (${Build.MANUFACTURER})",
            production = BuildConfig.isProduction
        )
    }
}
