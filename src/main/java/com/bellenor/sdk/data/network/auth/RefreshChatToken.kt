/*
 * Refreshes the chat token by posting an empty JSON object flagged as a refresh request, then
 * saves the returned auth info and returns a ChatToken built from its URL and auth. A non-success
 * status becomes an ApiFailureException. A 401 is turned into a null result, and any other failure
 * propagates. The two private helpers parse the success body and the error body.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.network.api.apiRequestTag
import com.bellenor.sdk.data.network.auth.plugin.ChatToken
import com.bellenor.sdk.data.network.auth.plugin.RefreshChatTokenParams
import com.bellenor.sdk.data.network.model.auth.ApiChatAuthInfo
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal suspend fun RefreshChatTokenParams.refreshChatToken(
    authInfoManager: ChatAuthInfoManager,
    key: String
): ChatToken? {
    val authInfo = try {
        // Make a token refresh request that is different from normal requests
        val tokenResponse = client.post("core/v1/chat/") {
            apiRequestTag = "RefreshChatToken"
            setBody("{}")
            markAsRefreshTokenRequest()
        }
        if (!tokenResponse.status.isSuccess()) {
            // Only a 4xx body is parsed for error details. A 5xx such as 503 gets an empty
            // ApiError, with the status kept in the exception.
            val error = if (tokenResponse.status.value in 400..499) {
                tokenResponse.readApiError()
            } else {
                ApiError()
            }
            throw ApiFailureException(tokenResponse.status, error)
        }
        tokenResponse.readChatAuthInfo()
    } catch (error: ApiFailureException) {
        // A JsonConvertException from readChatAuthInfo is not caught here and reaches the caller.
        if (error.status == HttpStatusCode.Unauthorized) {
            // Expired or unauthorized token
            AuthConfig.logger.error { "Unauthorized to refresh chat token" }
            return null
        }
        throw error
    }
    // The auth info is saved on the IO dispatcher before the token is returned.
    withContext(Dispatchers.IO) {
        setChatAuthInfo(authInfoManager, key, authInfo)
    }
    return ChatToken(authInfo.url, authInfo.auth)
}

private suspend inline fun HttpResponse.readChatAuthInfo(): ApiChatAuthInfo = try {
    body()
} catch (e: JsonConvertException) {
    // The failure is reported and then rethrown, so the caller still sees the original exception.
    sentry.capture(e)
    throw e
}

/**
 * Parse the API error response from the server.
 * Falls back to an empty error when the body cannot be read or parsed.
 */
private suspend inline fun HttpResponse.readApiError(): ApiError = try {
    val json: JsonObject = body()
    val errorCode: Int? = json["errorCode"]?.jsonPrimitive?.int
    val errorKey: String? = json["errorKey"]?.jsonPrimitive?.content
    val message: String? = json["message"]?.jsonPrimitive?.content
    // When there is no "info" key, info falls back to the whole body, and usages defaults to 0.
    val info: JsonElement = json["info"] ?: json
    val usages = json["usages"]?.jsonPrimitive?.int ?: 0
    ApiError(errorCode, errorKey, message, info, usages)
} catch (e: Throwable) {
    ApiError()
}
