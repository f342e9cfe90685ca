/*
 * Finds the temp auth info for the request's storage context in the shared temp manager and wraps
 * its token and timestamp in a TempToken, returning null when missing.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.network.api.storageContext
import com.bellenor.sdk.data.network.auth.plugin.TempToken
import io.ktor.client.request.HttpRequestBuilder

internal class TempTokenFromStorageLambda(
    private val authConfig: AuthConfig,
) {
    suspend operator fun invoke(request: HttpRequestBuilder): TempToken? =
        authConfig.tempAuthInfoManager
            .getAuthInfo(AuthConfig.keyOfStorageToken(request.storageContext))
            ?.let { TempToken(it.token, it.timestamp) }
}
