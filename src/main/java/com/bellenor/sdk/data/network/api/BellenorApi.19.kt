package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.bellenor.match.ApiMatchResultImage
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import unnamed.GeneralHelpers

internal class BellenorApi(
    private val baseUrl: String,
    private val publicBaseUrl: String,
    private val authTokenStorage: AuthTokenStorage,
    private val sdkPreferences: SdkPreferences,
    private val coroutineScope: CoroutineScope,
    private val transferCallFactory: TransferCallFactory,
    private val onSessionExpired: () -> Unit,
    mockEngine: MockEngine? = null,
) : Api(
    baseUrl = baseUrl,
    publicBaseUrl = publicBaseUrl,
    authTokenStorage = authTokenStorage,
    sdkPreferences = sdkPreferences,
    coroutineScope = coroutineScope,
    onSessionExpired = onSessionExpired,
    transferCallFactory = transferCallFactory,
    mockEngine = mockEngine,
) {
    /**
     * Sends a PUT and returns the parsed image on a 2xx status. Throws ApiFailureException on any
     * other status.
     */
    suspend fun generateMatchResultImage(bellenorId: String, version: Int): ApiMatchResultImage {
        val url = "core/v1/sponds/$bellenorId/shareMatchResults?version=$version"
        val client = httpClient
        val builder = HttpRequestBuilder()
        GeneralHelpers.applyRequestUrl(HttpMethod.Companion, builder, builder, url)
        builder.setApiRequestTag("GenerateMatchResultImage")
        builder.method = HttpMethod.Put
        val response = HttpStatement(builder, client).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parseable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val body = response.body<JsonObject>()
                val errorCode = body["errorCode"]?.jsonPrimitive?.int
                val errorKey = body["errorKey"]?.jsonPrimitive?.content
                val message = body["message"]?.jsonPrimitive?.content
                // Without an "info" key, the whole error body is passed as info.
                val info = body["info"] ?: body
                // A missing "usages" field counts as 0.
                val usages = body["usages"]?.jsonPrimitive?.int ?: 0
                ApiError(errorCode, errorKey, message, info, usages)
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<ApiMatchResultImage>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

}
