package com.bellenor.sdk.data.network.api

import android.os.Build
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareDelete
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * API client for device registration endpoints.
 *
 * Handles push notification token registration.
 *
 * Backend endpoints:
 * - POST core/v1/device - Register device push token
 * - DELETE core/v1/device/{pushToken} - Unregister device
 */
class DeviceApi(httpClient: HttpClient) : Api(httpClient) {

    /**
     * Registers a device push token for push notifications.
     *
     * @param token Push token
     * @param type Platform identifier
     *
     * @throws ApiFailureException if registration fails
     */
    suspend fun registerDevice(token: String, type: String) {
        val response = httpClient.preparePost("core/v1/device") {
            // Tags the request with its operation name
            apiRequestTag = "RegisterDevice"
            setBody(
                buildJsonObject {
                    put("pushToken", token)
                    put("type", type)
                    // Sent as "Android <model> (<manufacturer>)".
                    put("name", "Android ${Build.MODEL} (${Build.MANUFACTURER})")
                    put("production", BuildConfig.isProduction)
                }
            )
        }.execute()
        // Any 2xx counts as registered; the success body is never read.
        if (response.status.isSuccess()) return
        // Only client errors carry a JSON error body
        if (response.status.value !in 400..499) {
            // 3xx and 5xx responses throw without reading the body.
            throw ApiFailureException(response.status, ApiError())
        }
        val error = try {
            val json = response.body<JsonObject>()
            // A missing "info" falls back to the whole error body, so details are never lost; a
            // missing "usages" becomes 0 and a missing code or key stays null.
            ApiError(
                json["errorCode"]?.jsonPrimitive?.int,
                json["errorKey"]?.jsonPrimitive?.content,
                json["message"]?.jsonPrimitive?.content,
                json["info"] ?: json,
                json["usages"]?.jsonPrimitive?.int ?: 0
            )
        } catch (e: Throwable) {
            // Non-JSON bodies, non-primitive fields or a non-integer "errorCode" end here, so the
            // caller still gets the HTTP status.
            ApiError()
        }
        throw ApiFailureException(response.status, error)
    }

    /**
     * Unregisters a device push token.
     *
     * @param token Push token to unregister
     *
     * @throws ApiFailureException if unregistration fails
     */
    suspend fun unregisterDevice(token: String) {
        // The token goes into the path exactly as passed.
        val response = httpClient.prepareDelete("core/v1/device/$token") {
            // Tags the request with its operation name
            apiRequestTag = "UnregisterDevice"
        }.execute()
        if (response.status.isSuccess()) return
        // Only client errors carry a JSON error body
        if (response.status.value !in 400..499) {
            throw ApiFailureException(response.status, ApiError())
        }
        val error = try {
            val json = response.body<JsonObject>()
            // Same mapping as in registerDevice; keep both in step.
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
        // Every non-2xx response ends in this exception.
        throw ApiFailureException(response.status, error)
    }
}
