package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.auth.plugin.CoreToken
import com.bellenor.sdk.data.network.auth.plugin.RefreshCoreTokenParams

private suspend fun AuthConfig.refreshCoreToken(
    params: RefreshCoreTokenParams
): CoreToken? {
    if (params.oldToken.version >= 2) {
        // Tokens created after introducing version are returned unchanged.
        return params.oldToken
    }
    // Only tokens below version 2 are refreshed against the core base URL.
    return AuthConfig.refreshToken(params, coreAuthInfoManager, ServerConfig.coreBaseUrl, true)
}
