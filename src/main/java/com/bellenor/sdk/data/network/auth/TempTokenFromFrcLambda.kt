/*
 * Reads the temp auth info stored under the fixed key "frc" and wraps its token and timestamp in a
 * TempToken, or returns null when absent; the request is ignored.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.network.auth.plugin.TempToken
import io.ktor.client.request.HttpRequestBuilder

internal class TempTokenFromFrcLambda(
    private val authConfig: AuthConfig,
) {
    suspend operator fun invoke(request: HttpRequestBuilder): TempToken? =
        authConfig.tempAuthInfoManager
            .getAuthInfo("frc")
            ?.let { TempToken(it.token, it.timestamp) }
}
