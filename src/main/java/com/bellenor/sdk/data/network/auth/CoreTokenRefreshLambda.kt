/*
 * Refreshes the core token by delegating to AuthConfig.refreshToken with the core auth info
 * manager and ServerConfig.coreBaseUrl, passing its nullable result straight through.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.auth.plugin.CoreToken
import com.bellenor.sdk.data.network.auth.plugin.RefreshCoreTokenParams

internal class CoreTokenRefreshLambda(
    private val authConfig: AuthConfig,
) {
    suspend operator fun invoke(params: RefreshCoreTokenParams): CoreToken? =
        AuthConfig.refreshToken(
            params,
            authConfig.coreAuthInfoManager,
            ServerConfig.coreBaseUrl,
        )
}
