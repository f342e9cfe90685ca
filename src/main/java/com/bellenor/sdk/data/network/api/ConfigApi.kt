/*
 * Fetches two configuration payloads over HTTP and turns unsuccessful responses into
 * ApiFailureException. Each method builds a tagged request with the inherited newTaggedRequest,
 * runs it on the shared httpClient, and then either decodes the typed body or maps the failure.
 * Both methods share one error path: only a 4xx body is read into an ApiError, and any other
 * non-2xx status gets an empty one.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.config.ApiRemoteConfig
import com.bellenor.sdk.data.network.model.config.ApiStorageConfig
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class ConfigApi(httpClient: HttpClient) : Api(httpClient) {
    suspend fun getRemoteConfig(): ApiRemoteConfig {
        val builder = newTaggedRequest("core/v1/config", "GetGeneralConfig")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parseable error body
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure while reading, such as a non-object body or an errorCode of "abc" that
            // fails the int conversion, falls back to an empty ApiError instead of escaping.
            val apiError = try {
                val body = response.body<JsonObject>()
                // When "info" is absent, the whole body is kept as info, and a missing "usages"
                // becomes 0.
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (error: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
        return try {
            response.body<ApiRemoteConfig>()
        } catch (error: JsonConvertException) {
            sentry.capture(error)
            throw error
        }
    }

    /**
     * Same flow as getRemoteConfig, against the storage restrictions endpoint.
     */
    suspend fun getStorageConfig(): ApiStorageConfig {
        val builder = newTaggedRequest("storage/upload/restrictions", "GetStorageConfig")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parseable error body
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val apiError = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (error: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
        return try {
            response.body<ApiStorageConfig>()
        } catch (error: JsonConvertException) {
            sentry.capture(error)
            throw error
        }
    }
}
