/*
 * Looks up auth info stored under the core base URL and copies its tokens, expirations, version
 * and times into a CoreToken, returning null when nothing is stored.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.auth.plugin.CoreToken
import io.ktor.client.request.HttpRequestBuilder

internal suspend fun AuthConfig.loadCoreToken(
    builder: HttpRequestBuilder
): CoreToken? = coreAuthInfoManager.getAuthInfo(ServerConfig.coreBaseUrl)?.let {
    CoreToken(
        it.version,
        it.accessToken.token,
        it.refreshToken.token,
        it.accessToken.expiration,
        it.refreshToken.expiration,
        it.serverTime,
        it.timestamp,
    )
}
